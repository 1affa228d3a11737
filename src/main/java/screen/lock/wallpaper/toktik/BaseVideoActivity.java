/*
 * Base for video screens: pause, resume and destroy are passed on to videoView, and back goes to
 * the player first.
 */
package screen.lock.wallpaper.toktik;

import screen.lock.wallpaper.base.BaseActivity;
import xyz.doikki.videoplayer.player.VideoView;

// 视频页基类：随 Activity 暂停、恢复、释放播放器
public abstract class BaseVideoActivity<T extends VideoView> extends BaseActivity {
    /**
     * Must be non-null by onResume, since the lifecycle methods call it without a check.
     */
    protected T videoView;

    protected abstract int getTitleRes();

    @Override
    protected void initView() {
        onInitView();
    }

    protected void onInitView() {
    }

    protected void initBaseView() {
        setTitle(getTitleRes());
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    protected void doOnBackPressed() {
        // Closes the activity only if the player did not consume back.
        if (!videoView.onBackPressed()) {
            super.doOnBackPressed();
        }
    }
}

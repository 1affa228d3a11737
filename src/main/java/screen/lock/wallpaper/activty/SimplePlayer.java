/*
 * Plays one video whose title and URL come from the "title" and "url" Intent extras. The title
 * shows both in the top bar and on a TxVideoPlayerController attached to the NiceVideoPlayer.
 * initData sets up the player and starts playback at once. onDestroy calls f_2.a().b() before the
 * activity is torn down, and a back press is first offered to the player.
 */
package screen.lock.wallpaper.activty;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.base.BaseActivity;

public class SimplePlayer extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(222);
        videoPlayer.l(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.o();
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), while the activity is still in place.
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // A back press finishes the activity only when the player field is null or b() returns
        // false; otherwise it goes to c() and the screen stays open.
        if (videoPlayer == null || !videoPlayer.b()) {
            super.doOnBackPressed();
        } else {
            videoPlayer.c();
        }
    }
}

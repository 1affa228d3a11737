/*
 * Cover image that also acts as a player control component, so the player reports play states to
 * it; every other callback does nothing.
 */
package screen.lock.wallpaper.toktik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

// 视频封面：开始播放时隐藏，播放器重置时显示
public class TikTokView extends ImageView implements IControlComponent {

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Hidden once the video is playing so frames show; states other than playing and idle
        // leave it as it is.
        if (playState == VideoView.STATE_PLAYING) {
            setVisibility(GONE);
        } else if (playState == VideoView.STATE_IDLE) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        // Returns this, so the cover itself is the component's view.
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}

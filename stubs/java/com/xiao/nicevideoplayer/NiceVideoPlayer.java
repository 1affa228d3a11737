// Stand-in for the NiceVideoPlayer library (not served by any registry): a player view over
// the platform VideoView, with the controller on top and a full-screen mode.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final FrameLayout container;
    private final VideoView videoView;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        container.addView(videoView);
        addView(container);
    }

    // 只有系统 MediaPlayer 一种内核
    public void setPlayerType(int type) {
    }

    // setUp
    public void l(String url, Map<String, String> headers) {
        videoView.setVideoURI(Uri.parse(url), headers);
    }

    public void setController(NiceVideoPlayerController controller) {
        if (container.getChildCount() > 1) container.removeViewAt(1);
        container.addView(controller);
    }

    // enterFullScreen: 播放区铺满整个内容区, 隐藏状态栏
    public void o() {
        if (fullScreen) return;
        // Needs the view's own context to be an Activity, while NiceVideoPlayer unwraps a
        // ContextWrapper to find the Activity.
        Activity activity = (Activity) getContext();
        // Keeps the current screen orientation, unlike NiceVideoPlayer, which also turns the
        // activity to landscape and hides the action bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(container);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        fullScreen = true;
    }

    public void start() {
        f_2 manager = f_2.a();
        if (manager.current != this) manager.b();
        manager.current = this;
        videoView.start();
    }

    // isFullScreen
    public boolean b() {
        return fullScreen;
    }

    // exitFullScreen
    public boolean c() {
        if (!fullScreen) return false;
        Activity activity = (Activity) getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container);
        fullScreen = false;
        return true;
    }

    void release() {
        c();
        videoView.stopPlayback();
    }
}

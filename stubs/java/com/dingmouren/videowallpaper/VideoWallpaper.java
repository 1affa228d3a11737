// Stand-in for the dingmouren VideoWallpaper library (not served by any registry): a live wallpaper
// that loops the chosen video, muted.
package com.dingmouren.videowallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class VideoWallpaper extends WallpaperService {
    private static final String PREFS = "video_wallpaper";

    // setToWallPaper: 记下视频路径, 打开系统的动态壁纸预览
    public void b(Context context, String videoPath) {
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("path", videoPath).apply();
        context.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaper.class)));
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            private MediaPlayer player;

            @Override
            public void onSurfaceCreated(SurfaceHolder holder) {
                player = new MediaPlayer();
                try {
                    player.setDataSource(getSharedPreferences(PREFS, MODE_PRIVATE).getString("path", null));
                    player.setSurface(holder.getSurface());
                    player.setLooping(true);
                    player.setVolume(0, 0);
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    // 视频不可用时壁纸保持空白
                    player.release();
                    player = null;
                }
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (player == null) return;
                if (visible) player.start();
                else player.pause();
            }

            @Override
            public void onSurfaceDestroyed(SurfaceHolder holder) {
                if (player != null) player.release();
                player = null;
            }
        };
    }
}

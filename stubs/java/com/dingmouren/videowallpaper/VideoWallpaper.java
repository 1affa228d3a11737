// Stand-in for the dingmouren VideoWallpaper library (not served by any registry): keeps the chosen
// video and hands the live wallpaper to the system's picker; its engine draws nothing.
package com.dingmouren.videowallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

public class VideoWallpaper extends WallpaperService {
    private static final String PREFS = "video_wallpaper";

    // setToWallPaper: 记下视频路径, 打开系统的动态壁纸预览
    public void b(Context context, String videoPath) {
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("path", videoPath).apply();
        context.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaper.class)));
    }

    // 渲染交给设备: 这里只是一个空白的引擎
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}

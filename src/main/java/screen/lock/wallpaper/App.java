/*
 * Process-wide setup: on start it keeps itself in a static field, initialises LitePal and the ad
 * SDK, and builds the video download folder path.
 */
package screen.lock.wallpaper;

import android.app.Application;
import android.content.Context;

import java.io.File;

import org.litepal.LitePal;

import screen.lock.wallpaper.ads.AdSdkInitializer;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext and getInstance return null until this line runs.
        instance = this;
        LitePal.initialize(this);
        AdSdkInitializer.init(() -> { });
    }

    public static Context getContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    // 视频下载目录，以 / 结尾
    public String getVideoDir() {
        File dir = new File(getExternalFilesDir(null), "video");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}

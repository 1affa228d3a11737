/*
 * Singleton that downloads the videos after the current one into the video folder, one at a time
 * on a single worker thread. onScrollIdle queues a job for up to two neighbours in the scroll
 * direction, onScrolling sets a shared flag that stops it, and getPlayUrl gives the local file
 * once a download finished, else the remote URL.
 */
package screen.lock.wallpaper.toktik;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import screen.lock.wallpaper.App;
import screen.lock.wallpaper.entity.TiktokBean;

// 预加载相邻视频到视频目录；滑动时暂停，停下后继续
public class TikTokPlayHelper {
    private static final int PRELOAD_COUNT = 2;
    private static TikTokPlayHelper instance;

    private final List<TiktokBean> videos;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Read by the worker thread, so volatile makes a change from the UI thread visible at once.
     */
    private volatile boolean paused;

    private TikTokPlayHelper(Context context) {
        // The list is loaded once, with the Context given on the first getInstance call.
        videos = WallpaperRepository.getVideos(context);
    }

    public static synchronized TikTokPlayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TikTokPlayHelper(context);
        }
        return instance;
    }

    // 与下载时相同的文件名：url 最后一段
    private static File localFile(String url) {
        return new File(App.getInstance().getVideoDir() + url.substring(url.lastIndexOf("/") + 1));
    }

    public String getPlayUrl(String url) {
        File file = localFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    public void onScrolling(int position, boolean reverse) {
        paused = true;
    }

    public void onScrollIdle(int position, boolean reverse) {
        paused = false;
        executor.execute(() -> {
            for (int i = 1; i <= PRELOAD_COUNT && !paused; i++) {
                // Neighbours in the scroll direction: position 5 with reverse gives 4 and 3,
                // otherwise 6 and 7.
                int p = reverse ? position - i : position + i;
                if (p >= 0 && p < videos.size()) {
                    download(videos.get(p).videoPlayUrl);
                }
            }
        });
    }

    private void download(String url) {
        File file = localFile(url);
        // Written under a .part name and renamed only when complete, so getPlayUrl never sees a
        // half-written file.
        File tmp = new File(file.getPath() + ".part");
        if (file.exists()) return;
        boolean done = false;
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n = 0;
            while (!paused && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // True only when read hit end of stream; if the pause flag stopped the loop first, the
            // partial file is deleted below.
            done = n == -1;
        } catch (IOException ignored) {
        }
        if (done) {
            tmp.renameTo(file);
        } else {
            tmp.delete();
        }
    }
}

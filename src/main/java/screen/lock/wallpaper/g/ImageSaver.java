/*
 * Saves an image to the app's Pictures folder on a new background thread, fetching http URLs and
 * copying local paths, then reports the saved path or a failure on the UI thread.
 */
package screen.lock.wallpaper.g;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImageSaver {
    // 后台下载（本地路径则复制）到 Pictures 目录，主线程回调
    public static class ImageSaveHelper {
        public static void save(Activity activity, String url, SaveCallback callback) {
            new Thread(() -> {
                try {
                    // The file name is the text after the last slash, e.g. a/b/c.jpg gives c.jpg;
                    // a file of that name already there is overwritten.
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), url.substring(url.lastIndexOf('/') + 1));
                    try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url)) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    activity.runOnUiThread(() -> callback.onSuccess(file.getPath()));
                } catch (Exception e) {
                    activity.runOnUiThread(callback::onFailure);
                }
            }).start();
        }
    }
}

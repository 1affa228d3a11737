/*
 * Turns a view into a bitmap, and writes a bitmap as a JPEG file under the app's Pictures folder.
 */
package screen.lock.wallpaper.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class BitmapUtils {

    // 把 View 画到同尺寸的位图上
    public static Bitmap captureView(View view) {
        // Sized from the view's current width and height, so the view must be laid out; a 0 in
        // either makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // 以 JPEG 存入应用的 Pictures 目录，返回绝对路径
    public static String saveBitmap(Context context, Bitmap bitmap) {
        try {
            // createTempFile adds a unique part between diy_ and .jpg, so each call gets a new
            // file.
            File file = File.createTempFile("diy_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // An IO failure is rethrown unchecked, so callers see an exception rather than a null
            // path.
            throw new UncheckedIOException(e);
        }
    }
}

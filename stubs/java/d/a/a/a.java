// Stand-in for a small "set as wallpaper" helper (not served by any registry).
package d.a.a;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class a {
    // 把 path 处的图片交给系统的"设为壁纸"
    public static void a(Context context, String path, String authority) {
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA)
                .setDataAndType(FileProvider.getUriForFile(context, authority, new File(path)), "image/*")
                .putExtra("mimeType", "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "设为壁纸"));
    }
}

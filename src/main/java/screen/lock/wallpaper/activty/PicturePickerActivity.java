/*
 * Launches the system image picker as soon as it opens, copies the chosen image into the app's
 * Pictures folder, and finishes with its path as the picturePath extra; a cancel, an empty result
 * or a read error finishes without setting a result.
 */
package screen.lock.wallpaper.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.base.BaseActivity;

// 调起系统选图，把选中的图片复制到应用目录，返回 "picturePath"；取消则 RESULT_CANCELED
public class PicturePickerActivity extends BaseActivity {
    /**
     * Registered as a field initialiser so registration happens before the activity starts, as the
     * activity result API requires.
     */
    private final ActivityResultLauncher<Intent> picker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after re-creation the picker launched earlier still delivers its
        // result, so launching again would open it twice.
        if (savedInstanceState == null) {
            picker.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }
    }

    private void onPicked(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null && data.getData() != null) {
            // The current time in milliseconds keeps names distinct between picks; the .jpg suffix
            // is fixed whatever the source format.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns a count below 1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra("picturePath", file.getAbsolutePath()));
            } catch (IOException ignored) {
                // 读不到图片：按取消处理
            }
        }
        finish();
    }
}

/*
 * Robolectric tests for the home tab and the image preview, with the network routed through the
 * local server by Web.start. The preview is built directly with only an imgList extra. Its
 * download and set-wallpaper buttons are then clicked, and Web.await polls until the background
 * work is done.
 */
package screen.lock.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import screen.lock.wallpaper.activty.ImgDetailActivity;
import screen.lock.wallpaper.activty.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Web.start();
    }

    @Test
    public void tappingAWallpaperOpensThePreviewOfItsTab() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The first R.id.list in the launcher's window is tapped at index 1; the intent must carry
        // that list's two URLs in order.
        Web.tap(launcher.findViewById(R.id.list), 1);

        Intent preview = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(Arrays.asList("http://img.bizhi.example/tiankong/1_s.jpg", "http://img.bizhi.example/tiankong/2_s.jpg"),
                preview.getStringArrayListExtra("imgList"));
    }

    private ImgDetailActivity preview(String... urls) {
        Intent intent = new Intent().putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(urls)));
        return Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
    }

    @Test
    public void downloadSavesTheImageAndSetWallpaperHandsItToTheSystem() throws Exception {
        ImgDetailActivity activity = preview("http://img.bizhi.example/tiankong/1.jpg");
        // The file is expected in the app's external Pictures directory, named after the URL's
        // last path segment.
        File saved = new File(activity.getExternalFilesDir("Pictures"), "1.jpg");

        Web.click(activity.findViewById(R.id.ivDownload));
        Web.await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.isFile());

        // Deleting the file first shows that set-wallpaper downloads the image again by itself
        // rather than relying on the earlier download.
        saved.delete();
        Web.click(activity.findViewById(R.id.ivSetting));
        Web.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(saved.isFile());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser; the ACTION_ATTACH_DATA intent it wraps must carry a
        // content URI rather than a file path.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getData().getScheme());
    }

    @Test
    public void aFailedDownloadClosesTheLoadingWithoutToast() throws Exception {
        ImgDetailActivity activity = preview("http://img.bizhi.example/missing.jpg");
        Web.click(activity.findViewById(R.id.ivDownload));
        // The loading dialog closing marks the end of the failed attempt.
        Web.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests for the avatar and category lists, with the app's network pointed at the local
 * server by Web.start. Each test opens a list screen and waits where loading runs in the
 * background. It then taps a row and uses previewOpenedBy to check that ImgDetailActivity starts
 * with that row's position and the full URL list.
 */
package screen.lock.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import screen.lock.wallpaper.activty.BizhiActivity;
import screen.lock.wallpaper.activty.ImgDetailActivity;
import screen.lock.wallpaper.activty.LauncherActivity;
import screen.lock.wallpaper.activty.TouxiangActivity;
import screen.lock.wallpaper.fragment.AvatarFragment;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @Before
    public void setUp() throws Exception {
        Web.start();
    }

    /**
     * Consumes the next started intent and fails unless it targets ImgDetailActivity with the
     * expected position extra. The default is -1, so a missing extra fails for every position
     * these tests pass.
     */
    private static Intent previewOpenedBy(Activity activity, int position) {
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(position, preview.getIntExtra("position", -1));
        return preview;
    }

    @Test
    public void avatarTabOpensThePreviewWithoutSetAsWallpaper() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        RecyclerView list = Web.list(launcher, AvatarFragment.class);
        // The count is checked without waiting, so the avatar tab must hold its three rows once
        // setup ends; index 2 is the third.
        assertEquals(3, list.getAdapter().getItemCount());
        Web.tap(list, 2);

        Intent preview = previewOpenedBy(launcher, 2);
        assertEquals("http://www.imeitou.com/uploads/dongman/3.jpg", preview.getStringArrayListExtra("imgList").get(2));
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class, preview).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.ivSetting).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivDownload).getVisibility());
    }

    @Test
    public void avatarSiteScreenShowsTheScrapedAvatars() throws Exception {
        Intent intent = new Intent().putExtra("title", "卡通").putExtra("tag", "katong");
        TouxiangActivity activity = Robolectric.buildActivity(TouxiangActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The site's avatars arrive from a background request, so the test polls until all six
        // rows are in the adapter before tapping the fifth (index 4).
        Web.await(() -> list.getAdapter().getItemCount() == 6);
        Web.tap(list, 4);

        Intent preview = previewOpenedBy(activity, 4);
        assertEquals("http://www.imeitou.com/uploads/katong/5.jpg", preview.getStringArrayListExtra("imgList").get(4));
    }

    @Test
    public void avatarSiteThatFailsHidesTheLoadingAndShowsTheError() throws Exception {
        Intent intent = new Intent().putExtra("title", "无").putExtra("tag", "nosuch");
        TouxiangActivity activity = Robolectric.buildActivity(TouxiangActivity.class, intent).setup().get();
        // The failed load is detected by the private loadingDialog field becoming null. After
        // that, exactly one view in the latest dialog must show the load-failure text.
        Web.await(() -> ReflectionHelpers.getField(activity, "loadingDialog") == null);
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "加载失败", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void categoryScreenShowsItsWallpapers() {
        Intent intent = new Intent().putExtra("title", "风景").putExtra("fileName", "风景");
        BizhiActivity activity = Robolectric.buildActivity(BizhiActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // No await here either, so the category screen must have both rows filled by the end of
        // setup.
        assertEquals(2, list.getAdapter().getItemCount());
        Web.tap(list, 1);

        assertEquals(Arrays.asList("http://img.bizhi.example/fengjing/1.jpg", "http://img.bizhi.example/fengjing/2.jpg"),
                previewOpenedBy(activity, 1).getStringArrayListExtra("imgList"));
    }
}

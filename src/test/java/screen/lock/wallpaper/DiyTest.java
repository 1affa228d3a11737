/*
 * Robolectric tests, in native graphics mode so bitmaps hold real pixels, for the DIY editor and
 * the launcher's DIY tab. editor() opens BizhiDiyActivity on a blank 40×40 PNG. Text and stickers
 * are added through the editor's own buttons, and their effect is measured by counting greenish
 * pixels in a capture of stickerView. A save needs storage permission and writes a BizhiProduct
 * row through LitePal, which the DIY tab then lists ahead of its add tile.
 */
package screen.lock.wallpaper;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.*;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import screen.lock.wallpaper.activty.*;
import screen.lock.wallpaper.adapter.BizhiDiyAdapter;
import screen.lock.wallpaper.entity.BizhiProduct;
import screen.lock.wallpaper.fragment.DiyFragment;
import screen.lock.wallpaper.util.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiyTest {

    private BizhiDiyActivity editor() throws Exception {
        File pic = File.createTempFile("pic", ".png");
        // A new ARGB_8888 bitmap starts fully transparent, so this background has no green and
        // adds nothing to an ink count.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(pic));
        return Robolectric.buildActivity(BizhiDiyActivity.class, new Intent().putExtra("path", pic.getPath())).setup().get();
    }

    private static ArrayList<View> find(Dialog dialog, String text) {
        ArrayList<View> out = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out;
    }

    // 文字, type the text, 确定
    private static Dialog enterText(Activity a, String text) {
        a.findViewById(R.id.ib_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText(text);
        find(dialog, "确定").get(0).performClick();
        // The dialog is returned so callers can check isShowing: it stays open only when the text
        // is refused.
        return dialog;
    }

    // pixels with more green than dark grey (the text is white, every sticker colour has green in it)
    private static int ink(Bitmap b) {
        // Example: white 0xFFFFFFFF masks to 0xFF00, which is above 0x4000 and counts; transparent
        // 0x00000000 masks to 0 and does not.
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) if ((b.getPixel(x, y) & 0xFF00) > 0x4000) n++;
        return n;
    }

    // opens the DIY tab and gives its list
    private static RecyclerView diyList(LauncherActivity launcher) {
        ((ViewPager) launcher.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling lets the pager create page 2's fragment and its view before the fragments are
        // searched; if no DiyFragment is found, the helper throws.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : launcher.getSupportFragmentManager().getFragments())
            if (f instanceof DiyFragment) return f.requireView().findViewById(R.id.list);
        throw new AssertionError();
    }

    @Test
    public void textAndStickerAreSavedAsAProductListedFirst() throws Exception {
        BizhiDiyActivity a = editor();
        View stickers = a.findViewById(R.id.stickerView);
        // Surrounding spaces do not make the text count as empty; the accepted dialog closes.
        assertFalse(enterText(a, " 你好 ").isShowing());
        int text = ink(BitmapUtils.captureView(stickers));
        assertTrue(text > 0);

        a.findViewById(R.id.ib_stickers).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_make_model).getVisibility());
        Web.tap(a.findViewById(R.id.recycler_stickers), 0);
        assertEquals(View.GONE, a.findViewById(R.id.fl_make_model).getVisibility());
        // Picking sticker 0 closes the panel and must raise the ink count above the text's count
        // alone.
        assertTrue(ink(BitmapUtils.captureView(stickers)) > text);

        shadowOf(a.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Permission was granted beforehand, so no request has to be answered. The test waits for
        // the activity to finish, then expects the success toast and a new row.
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        Web.await(a::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Ordering by id descending puts the row this save just inserted first.
        String path = LitePal.order("id desc").find(BizhiProduct.class).get(0).getFilePath();
        assertTrue(ink(BitmapFactory.decodeStream(new FileInputStream(path))) > 0); // the stickers are in the picture

        // A fresh launcher reads the products again; the saved one must be tile 0, with the add
        // tile moved to index 1.
        BizhiDiyAdapter tiles = (BizhiDiyAdapter) diyList(Robolectric.setupActivity(LauncherActivity.class)).getAdapter();
        assertEquals(path, tiles.getItem(0).getFilePath());
        assertTrue(tiles.getItem(1).isAdd());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        BizhiDiyActivity a = editor();
        assertTrue(enterText(a, "  ").isShowing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ink(BitmapUtils.captureView(a.findViewById(R.id.stickerView))));
    }

    @Test
    public void saveWithoutPermissionSavesNothing() throws Exception {
        BizhiDiyActivity a = editor();
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given for both requested permissions, so the
        // activity receives a denial directly.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1}); // denied
        assertEquals(1, find(ShadowDialog.getLatestDialog(), "相关权限获取失败，无法保存").size());
        assertFalse(a.isFinishing());
        assertTrue(LitePal.order("id desc").find(BizhiProduct.class).isEmpty());
    }

    @Test
    public void addTilePicksAPictureForTheEditor() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // Row 0 of the DIY tab is the add tile here, and tapping it launches PicturePickerActivity
        // for a result.
        Web.tap(diyList(launcher), 0);
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(PicturePickerActivity.class.getName(), pick.getComponent().getClassName());

        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class, pick).setup().get();
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        File picked = File.createTempFile("picked", ".jpg");
        new FileOutputStream(picked).write(new byte[]{1, 2, 3});
        // The picker's system intent is answered with a file URI to a 3-byte file. The picker must
        // return a copy at a different path with the same 3 bytes.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        String copy = result.getStringExtra("picturePath");
        assertNotEquals(picked.getPath(), copy);
        assertEquals(3, new File(copy).length());

        // Passing the picker's result back to the launcher must open the editor on the copied
        // file.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, result);
        Intent edit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BizhiDiyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(copy, edit.getStringExtra("path"));
    }
}

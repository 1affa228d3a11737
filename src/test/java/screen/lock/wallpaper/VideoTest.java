/*
 * Robolectric tests for the swipe video screen and the simple player. setUp registers both videos
 * with ShadowMediaPlayer, and the screen's private fields are read through ReflectionHelpers to
 * check which page plays which URL. A thread from TikTok2Activity polls playback, and polling()
 * detects it by its stack frames. The tests require that thread to stop after a playback error or
 * when the activity is destroyed.
 */
package screen.lock.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import screen.lock.wallpaper.activty.SimplePlayer;
import screen.lock.wallpaper.toktik.TikTok2Activity;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static final String URL = "http://video.bizhi.example/";

    @Before
    public void setUp() throws Exception {
        Web.start();
        for (int i = 1; i <= 2; i++) {
            // MediaInfo(1000, 0) gives each video a 1000 ms duration and no preparation delay, so
            // it prepares without waiting.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL + i + ".mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private TikTok2Activity open(int index) {
        TikTok2Activity activity = Robolectric.buildActivity(TikTok2Activity.class, new Intent().putExtra("index", index)).setup().get();
        // 600 ms of main-looper time is run before returning, so work the screen posts in that
        // span has happened before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    // 播放器在第 position 页, 播放该页的视频, 标题是它的标题
    private static void assertPlaying(TikTok2Activity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        VideoView player = ReflectionHelpers.getField(activity, "videoView");
        assertTrue(player.isPlaying());
        // The player sits two levels below its page view, whose tag holds the page position.
        // Example: position 1 expects 2.mp4 and the title 视频2.
        View page = (View) player.getParent().getParent();
        assertEquals(position, (int) ReflectionHelpers.getField(page.getTag(), "position"));
        assertEquals(URL + (position + 1) + ".mp4", ReflectionHelpers.getField(player, "mUrl"));
        assertEquals("视频" + (position + 1), ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    private static boolean tipShown(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void opensAtTheIndexAndPagingPlaysTheSelectedVideo() {
        TikTok2Activity activity = open(1);
        assertPlaying(activity, 1);

        ((ViewPager) activity.findViewById(R.id.vvp)).setCurrentItem(0);
        assertPlaying(activity, 0);
    }

    // 轮询播放状态的线程仍在运行
    private static boolean polling() {
        // A thread counts if any frame in its stack belongs to a nested or anonymous class of
        // TikTok2Activity, whose names start with "TikTok2Activity$".
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(e -> e.getClassName().startsWith(TikTok2Activity.class.getName() + "$")));
    }

    @Test
    public void aVideoThatFailsOrALeftScreenEndsThePollingAndTheLoading() throws Exception {
        // A one-element array lets the lambda record the most recently created shadow player.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((media, shadow) -> player[0] = shadow);
        // The -1 delay replaces the setUp entries for both videos, so only the injected error ends
        // the wait.
        for (int i = 1; i <= 2; i++) { // 视频一直在准备中
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL + i + ".mp4"), new ShadowMediaPlayer.MediaInfo(1000, -1));
        }
        TikTok2Activity activity = open(1);
        player[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        Web.await(() -> !polling());
        assertNull(ReflectionHelpers.getField(activity, "loadingDialog"));

        // Without an index extra this second screen still starts polling; destroying it must stop
        // the thread.
        ActivityController<TikTok2Activity> left = Robolectric.buildActivity(TikTok2Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(polling());
        left.pause().stop().destroy();
        Web.await(() -> !polling());
    }

    @Test
    public void downloadSavesTheVideoAndSetWallpaperHandsItToTheLiveWallpaper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TikTok2Activity activity = open(0);
        // The downloaded file is expected in the app's video directory, named after the URL's last
        // segment.
        File saved = new File(App.getInstance().getVideoDir(), "1.mp4");

        Web.click(activity.findViewById(R.id.ivDownload));
        Web.await(() -> tipShown("下载成功"));
        assertTrue(saved.isFile());

        Web.click(activity.findViewById(R.id.ivSetting));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // Set-wallpaper opens the system live wallpaper picker and stores the saved file's path
        // under "path" in the video_wallpaper preferences.
        assertEquals(saved.getPath(), activity.getSharedPreferences("video_wallpaper", 0).getString("path", null));
    }

    @Test
    public void aRefusedPermissionShowsTheErrorAndDownloadsNothing() {
        TikTok2Activity activity = open(0);
        Web.click(activity.findViewById(R.id.ivDownload));
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED, so the activity is told the write permission was
        // refused.
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tipShown("访问相册失败"));
        // list() returns null for a missing directory, so this check also requires the video
        // directory to exist.
        assertEquals(0, new File(App.getInstance().getVideoDir()).list().length);
    }

    @Test
    public void simplePlayerBackLeavesFullScreenFirstThenCloses() {
        Intent intent = new Intent().putExtra("title", "视频1").putExtra("url", URL + "1.mp4");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        // The full-screen container is the second child of the content root, with the platform
        // VideoView as its first child.
        ViewGroup full = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(1);
        ShadowVideoView video = shadowOf((android.widget.VideoView) full.getChildAt(0));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        int fullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        assertNotEquals(0, player.getWindow().getAttributes().flags & fullScreen);

        // The first back press only leaves full screen; the second one finishes, and destroying
        // the activity stops the video.
        player.onBackPressed();
        assertEquals(0, player.getWindow().getAttributes().flags & fullScreen);
        assertFalse(player.isFinishing());

        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }
}

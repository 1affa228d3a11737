/*
 * Robolectric test for the ad prompt in front of the avatar tab's preview. Declining starts
 * nothing. Accepting still opens the detail screen when no ad is delivered. Before each test,
 * every EventBus subscriber is unregistered and the static ad switches are set.
 */
package screen.lock.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import screen.lock.wallpaper.activty.ImgDetailActivity;
import screen.lock.wallpaper.activty.LauncherActivity;
import screen.lock.wallpaper.ads.AdConfig;
import screen.lock.wallpaper.ads.BaseAdActivity;
import screen.lock.wallpaper.fragment.AvatarFragment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // 之前的测试留下的 Fragment 从未销毁，仍订阅着 EventBus
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The subscriber map is private, so it is read through reflection. unregister removes keys
        // from that same map, so the keys are copied into a list before the loop.
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
        // These are static fields, so tearDown sets the mode back to 0 after each test.
        AdConfig.adMode = 2;
        BaseAdActivity.promptEnabled = true;
    }

    @After
    public void tearDown() {
        AdConfig.adMode = 0;
    }

    /**
     * Taps row 0, checks that the latest alert dialog shows the ad prompt message, and presses the
     * given button. It then drains the main looper so the button's posted work has run before the
     * caller asserts.
     */
    private static void answerPrompt(RecyclerView list, int button) {
        Web.tap(list, 0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(prompt).getMessage());
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theActionRunsAfterTheAdPromptUnlessCancelled() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        RecyclerView list = Web.list(launcher, AvatarFragment.class);

        answerPrompt(list, DialogInterface.BUTTON_NEGATIVE);
        // getNextStartedActivity consumes the recorded intent. Null here means the cancelled
        // prompt started nothing, and the next check sees only the accepted prompt's intent.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // 观看广告：SDK 没有广告可给，动作照样执行
        answerPrompt(list, DialogInterface.BUTTON_POSITIVE);
        assertEquals(ImgDetailActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // 提示只出现一次：之后直接执行
        Web.tap(list, 0);
        assertEquals(ImgDetailActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}

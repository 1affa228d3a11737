/*
 * Robolectric tests for the policy page, the settings rows and the feedback screen. The policy
 * WebView is checked through its shadow: server HTML arrives through loadDataWithBaseURL, bundled
 * pages through loadUrl. Web.start in setUp also restores the server domain that one test
 * overrides.
 */
package screen.lock.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import screen.lock.wallpaper.activty.AboutActivity;
import screen.lock.wallpaper.activty.FeedbackActivity;
import screen.lock.wallpaper.activty.LauncherActivity;
import screen.lock.wallpaper.activty.PrivacyActivity;
import screen.lock.wallpaper.activty.SettingActivity;
import screen.lock.wallpaper.fragment.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        Web.start();
    }

    /**
     * Opens PrivacyActivity with the given type extra and returns the shadow of its WebView, whose
     * recorded loads the tests inspect.
     */
    private static ShadowWebView privacy(int type) {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @Test
    public void policyComesFromTheServer() throws Exception {
        ShadowWebView web = privacy(0);
        Web.await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h3>隐私政策</h3>"));
        // Type 1 loads the bundled user agreement at once, so no await is needed.
        assertEquals("file:///android_asset/user_agreement.html", privacy(1).getLastLoadedUrl());
    }

    @Test
    public void policyFallsBackToTheShippedPageWhenTheServerFails() throws Exception {
        // The domain points at a host that does not answer, so the policy request fails. The
        // screen must then load its bundled policy page and no server data.
        System.setProperty("rxhttp.domain", "http://nowhere.example/");
        ShadowWebView web = privacy(0);
        Web.await(() -> web.getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", web.getLastLoadedUrl());
        assertNull(web.getLastLoadDataWithBaseURL());
    }

    /**
     * Web.click runs the main looper after the click. getNextStartedActivity then consumes the
     * intent, so each call sees only what its own click started.
     */
    private static void assertOpens(Activity from, int row, Class<?> screen) {
        Web.click(from.findViewById(row));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyRowOpensItsScreen() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        for (Fragment f : launcher.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                // The user-agreement row is clicked inside the SettingFragment's view; the started
                // intent must carry type 1.
                Web.click(f.requireView().findViewById(R.id.userRule));
            }
        }
        assertEquals(1, shadowOf(launcher).getNextStartedActivity().getIntExtra("type", -1));
        // findViewById on the launcher searches its whole window, so the fragment's rows can be
        // clicked from the activity.
        assertOpens(launcher, R.id.policy, PrivacyActivity.class);
        assertOpens(launcher, R.id.feedback, FeedbackActivity.class);
        assertOpens(launcher, R.id.about, AboutActivity.class);

        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        assertOpens(settings, R.id.layoutPrivacy, PrivacyActivity.class);
        assertOpens(settings, R.id.layoutAbout, AboutActivity.class);
        assertOpens(settings, R.id.layoutFeedback, FeedbackActivity.class);
    }

    @Test
    public void feedbackNeedsText() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("  ");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("壁纸很好看");
        feedback.findViewById(R.id.btn_submit).performClick();
        // A valid entry goes to a chooser; the wrapped share intent carries the text unchanged,
        // and the feedback screen finishes.
        Intent share = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("壁纸很好看", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}

/*
 * Walks the first-start flow in one test, because the consent choice must persist between
 * StartActivity launches. The dialog shows, its first link opens the user agreement, and declining
 * closes without starting anything. Agreeing opens a launcher with four pages, and a later start
 * goes straight to the launcher.
 */
package screen.lock.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import screen.lock.wallpaper.activty.LauncherActivity;
import screen.lock.wallpaper.activty.PrivacyActivity;
import screen.lock.wallpaper.activty.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenOpensTheTabs() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.dialog).getVisibility());

        TextView links = start.findViewById(R.id.tv_yd);
        // The link text is a Spanned; its first ClickableSpan is invoked directly, as a tap on the
        // link would.
        ClickableSpan[] spans = ((android.text.Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        Intent privacy = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("type", -1));

        start.findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());

        StartActivity agree = Robolectric.setupActivity(StartActivity.class);
        agree.findViewById(R.id.positive).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(agree).getNextStartedActivity().getComponent().getClassName());

        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) launcher.findViewById(R.id.viewPager)).getAdapter().getCount());

        // After agreeing, a new StartActivity starts the launcher during setup without any click.
        StartActivity again = Robolectric.setupActivity(StartActivity.class);
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}

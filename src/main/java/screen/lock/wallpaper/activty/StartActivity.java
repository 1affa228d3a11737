/*
 * Launch gate that shows an agreement dialog until the user accepts once. A "first" flag in the
 * "LuckyPrivacy" preferences, true by default, decides whether the dialog appears or
 * LauncherActivity opens straight away. The dialog text carries two tappable links that open
 * PrivacyActivity, and the positive button clears the flag so later launches skip the dialog.
 * initData has to run setupAgreementSpans before the other two setup methods, because that method
 * looks up the buttons and the text view they use.
 */
package screen.lock.wallpaper.activty;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.base.BaseActivity;

public class StartActivity extends BaseActivity {

    /**
     * The dialog's root view, made visible only while the first flag is still true.
     */
    @BindView(R.id.dialog)
    View dialog;

    /**
     * These three are looked up with findViewById in setupAgreementSpans rather than bound, so
     * they stay null until that method runs.
     */
    private QMUIAlphaImageButton positiveButton;
    private QMUIAlphaImageButton negativeButton;
    private TextView agreementText;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // Mode 0 is Context.MODE_PRIVATE. A missing key counts as a first launch, so a fresh
        // install or cleared data shows the dialog.
        boolean first = getSharedPreferences("LuckyPrivacy", 0).getBoolean("first", true);
        if (first) {
            dialog.setVisibility(View.VISIBLE);
        } else {
            // On later launches the activity finishes, but initData still goes on to build the
            // spans and listeners below before it returns.
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
        setupAgreementSpans();
        setupAgreementSpansCopy();
        setButtonListeners();
    }


    /**
     * Accepting saves the flag and moves on. Declining closes the screen without saving, so the
     * dialog appears again on the next launch.
     */
    private void setButtonListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Save preferences
                getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).apply();
                // apply() writes to disk in the background, but the in-memory preferences already
                // read false, so a later check sees the change at once.
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * Looks up the dialog's buttons and agreement text view, then builds the prompt with two
     * clickable ranges. It colours those ranges and turns on LinkMovementMethod so taps reach the
     * spans.
     */
    private void setupAgreementSpans() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        TextView title = findViewById(R.id.title);
        agreementText = findViewById(R.id.tv_yd);
        TextView message = findViewById(R.id.message);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // agreement prompt text
        spannableStringBuilder.append("点击阅读《用户协议》和《隐私政策》");

        // click spans
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Type 1 opens the user agreement; the span below passes 0 for the privacy policy.
                PrivacyActivity.start(StartActivity.this, 1);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(StartActivity.this, 0);
            }
        };

        // apply spans to the text
        spannableStringBuilder.setSpan(userAgreementSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets are char indices into the 17-char prompt. 4..10 covers 《用户协议》 at indices 4–9,
        // and 11..17 covers 《隐私政策》 at 11–16, skipping 和 at 10. Changing the prompt text means
        // recomputing them.
        spannableStringBuilder.setSpan(privacyPolicySpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // assign text to agreementText
        agreementText.setText(spannableStringBuilder);

        // change text color and style of both links
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(Color.parseColor("#653D80"));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#653D80")), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(policyColorSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldItalicSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        spannableStringBuilder.setSpan(boldItalicSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(boldItalicSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn, but taps on them do nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableStringBuilder);
    }

    /**
     * Rebuilds the same prompt on agreementText with its own span objects, giving each range a
     * separate bold-italic span, then sets the movement method and text again. It relies on
     * agreementText having been assigned by setupAgreementSpans.
     */
    private void setupAgreementSpansCopy() {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // agreement prompt text
        spannableStringBuilder.append("点击阅读《用户协议》和《隐私政策》");

        // click spans
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(StartActivity.this, 1);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(StartActivity.this, 0);
            }
        };

        // apply spans to the text
        spannableStringBuilder.setSpan(userAgreementSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // assign text to agreementText
        agreementText.setText(spannableStringBuilder);

        // change text color of both links
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(Color.parseColor("#653D80"));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#653D80")), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(policyColorSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // set text style to bold and italic
        StyleSpan bold_italic = new StyleSpan(Typeface.BOLD_ITALIC);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        spannableStringBuilder.setSpan(bold_italic, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // user agreement part
        spannableStringBuilder.setSpan(styleSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // privacy policy part

        // set text to agreementText with links
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableStringBuilder);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableStringBuilder);
    }
}

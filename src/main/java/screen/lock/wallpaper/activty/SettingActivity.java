/*
 * Settings screen whose three rows open the privacy policy, the about screen and the feedback
 * screen; the back arrow closes it.
 */
package screen.lock.wallpaper.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    /**
     * One handler serves all three rows and tells them apart by view id. A new row needs its id
     * both in this list and in a branch below.
     */
    @OnClick({R.id.layoutPrivacy, R.id.layoutAbout, R.id.layoutFeedback})
    void onViewClick(View v) {
        if (v.getId() == R.id.layoutPrivacy) {
            // Type 0 makes PrivacyActivity load the privacy policy rather than the user agreement.
            PrivacyActivity.start(this, 0);
        } else if (v.getId() == R.id.layoutAbout) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (v.getId() == R.id.layoutFeedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}

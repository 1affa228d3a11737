/*
 * Settings page that sets the top bar title and routes taps on four rows to PrivacyActivity (with
 * 0 or 1), FeedbackActivity and AboutActivity.
 */
package screen.lock.wallpaper.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.activty.AboutActivity;
import screen.lock.wallpaper.activty.FeedbackActivity;
import screen.lock.wallpaper.activty.PrivacyActivity;
import screen.lock.wallpaper.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    /**
     * Assigned by SettingFragment_ViewBinding; initData dereferences it, so the binding must run
     * first.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("我的");
    }


    @OnClick({
            R.id.feedback,
            R.id.policy,
            R.id.userRule,
            R.id.about
    })
    public void viewClick(View view) {
        // Dispatches on the clicked view's id. policy and userRule share PrivacyActivity and
        // differ only in the int passed to start. Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.policy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.userRule:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }
}

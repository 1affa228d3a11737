/*
 * Shows the about screen: a top bar whose back button closes the activity, and the version name
 * read from the package manager.
 */
package screen.lock.wallpaper.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.base.BaseActivity;

// 关于我们：图标、应用名（布局里）和版本号
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        try {
            // Asks the package manager about this app's own package with flags 0, and shows its
            // versionName after the label.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException ignored) {
            // 自身的包总能找到
        }
    }
}

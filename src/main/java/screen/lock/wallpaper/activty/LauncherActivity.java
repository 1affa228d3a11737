/*
 * Main screen: four fragments in a ViewPager, switched only through a tab bar whose four titles
 * are added in the same order as the fragments.
 */
package screen.lock.wallpaper.activty;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.Arrays;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.adapter.WallpaperPagerAdapter;
import screen.lock.wallpaper.base.BaseActivity;
import screen.lock.wallpaper.base.BaseFragment;
import screen.lock.wallpaper.fragment.AvatarFragment;
import screen.lock.wallpaper.fragment.DiyFragment;
import screen.lock.wallpaper.fragment.HomeFragment;
import screen.lock.wallpaper.fragment.SettingFragment;

// 主界面：首页、头像、DIY、我的 四个标签
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // List order is page order, and it must match the title order below, since tabs are paired
        // with pages by index.
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(
                new HomeFragment(), new AvatarFragment(), new DiyFragment(), new SettingFragment()));
        QMUIViewPager viewPager = findViewById(R.id.viewPager);
        // Swiping between pages is off, so only tab taps change the page.
        viewPager.setSwipeable(false);
        // The limit equals the page count (4), so every fragment stays created once loaded instead
        // of being torn down off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new WallpaperPagerAdapter(getSupportFragmentManager(), fragments));

        QMUITabSegment tabSegment = findViewById(R.id.tabSegment);
        QMUITabBuilder builder = tabSegment.tabBuilder();
        for (String title : new String[]{"首页", "头像", "DIY", "我的"}) {
            tabSegment.addTab(builder.setText(title).build(this));
        }
        // false means the adapter's page titles are not used, so the tabs added above are kept.
        tabSegment.setupWithViewPager(viewPager, false);
    }
}

/*
 * Serves a fixed list of fragments to a ViewPager by index; the page count is the list size.
 */
package screen.lock.wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import screen.lock.wallpaper.base.BaseFragment;

public class WallpaperPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragments;

    public WallpaperPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        // With this behaviour only the page shown is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

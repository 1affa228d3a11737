/*
 * Hosts five image categories as tabs over a view pager that cannot be swiped. Each page is a
 * SingleImageFragment given its tab title as the "tag" argument. A page reports a tapped image
 * through onImageSelected, which stores the position and URL list and calls reloadData. onLazyLoad
 * then posts a task that opens the detail activity if both are set, and clears them.
 * findCachedView caches views by id until onDestroyView.
 */
package screen.lock.wallpaper.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.activty.ImgDetailActivity;
import screen.lock.wallpaper.adapter.WallpaperPagerAdapter;
import screen.lock.wallpaper.ads.BaseAdFragment;
import screen.lock.wallpaper.base.BaseFragment;

public final class HomeFragment extends BaseAdFragment implements SingleImageFragment.OnImageSelectedListener {
    /**
     * -1, together with a null imgList, marks that no image selection is pending.
     */
    private int position = -1;

    private ArrayList<String> imgList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData() {
        super.initData();
        initPager();
    }

    /**
     * Builds a bold 15sp tab whose text is gray when unselected and black when selected. Both text
     * sizes match, so selecting a tab does not change its text size.
     */
    private final QMUITab createTab(String title) {
        QMUITabBuilder builder = ((QMUITabSegment) findCachedView(R.id.tabSegment)).tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setTextSize(QMUIDisplayHelper.sp2px(getActivity(), 15), QMUIDisplayHelper.sp2px(getActivity(), 15));
        builder.setText(title);
        builder.setColor(Color.parseColor("#999999"), Color.parseColor("#000000"));
        return builder.build(getActivity());
    }

    private final void initPager() {
        ((QMUIViewPager) findCachedView(R.id.viewPager)).setSwipeable(false);

        // Tabs and fragments are added in the same loop, so tab i and page i always share the same
        // title.
        final ArrayList<BaseFragment> fragments = new ArrayList<>();

        //设置每个Tab的名字
        String[] tabTitles = {"天空", "旅途",  "黄昏",  "太空人",  "日系"};
        for (int i = 0; i < tabTitles.length; i++) {
            QMUITab tab = createTab(tabTitles[i]);
            ((QMUITabSegment) findCachedView(R.id.tabSegment)).addTab(tab);

            SingleImageFragment fragment = new SingleImageFragment();
            // Each page calls back into this fragment, which is why it implements
            // OnImageSelectedListener.
            fragment.setListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("tag", tabTitles[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        //绑定ViewPager
        final QMUIViewPager viewPager = (QMUIViewPager) findCachedView(R.id.viewPager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new WallpaperPagerAdapter(getChildFragmentManager(), fragments));
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).setupWithViewPager(viewPager, false);
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).notifyDataChanged();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).post(new Runnable() {
            @Override
            public final void run() {

                // Both fields must be set; a selection missing either one is dropped.
                if (position != -1 && imgList != null) {
                    ImgDetailActivity.start(requireContext(), position, imgList);
                }

                // Cleared unconditionally so that a consumed or partial selection never reopens on
                // a later lazy load.
                position = -1;
                imgList = null;
            }
        });
    }

    @Override
    public void onImageSelected(int position, ArrayList<String> imgList) {
        this.position = position;
        this.imgList = imgList;
        reloadData();
    }

    private HashMap _$_findViewCache;

    /**
     * Returns the cached view for an id, looking it up in the root view on a miss. Returns null
     * while the fragment has no view.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final ArrayList getImgList(HomeFragment homeFragment) {
        return homeFragment.imgList;
    }

    public static final int getPosition(HomeFragment homeFragment) {
        return homeFragment.position;
    }

    public static final void setImgList(HomeFragment homeFragment, ArrayList list) {
        homeFragment.imgList = list;
    }

    public static final void setPosition(HomeFragment homeFragment, int value) {
        homeFragment.position = value;
    }

    public void clearViews() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from a destroyed hierarchy being returned.
        clearViews();
    }
}

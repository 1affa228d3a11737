/*
 * Shows avatar images from a bundled JSON asset in a three-column grid and opens the detail screen
 * for a tapped item. A tap stores its position in selectedIndex and calls reloadData. onLazyLoad
 * reads that index, starts the detail activity with the whole URL list, and resets the index to
 * -1. Views are fetched through findCachedView, whose cache is emptied in onDestroyView.
 */
package screen.lock.wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.activty.ImgDetailActivity;
import screen.lock.wallpaper.adapter.TouxiangAdapter;
import screen.lock.wallpaper.ads.BaseAdFragment;
import screen.lock.wallpaper.decoration.GridSpacingDecoration;
import screen.lock.wallpaper.entity.TouxiangEntity;
import screen.lock.wallpaper.util.JsonAssetLoader;

public final class AvatarFragment extends BaseAdFragment {
    private TouxiangAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initData() {
        super.initData();
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("头像");

        adapter = new TouxiangAdapter();
        RecyclerView list = (RecyclerView) findCachedView(R.id.list);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(getActivity(), 12), QMUIDisplayHelper.dp2px(getActivity(), 12)));
        list.setAdapter(adapter);

        // The adapter list and avatarUrls are filled in the same order, so an adapter position is
        // also a valid index into avatarUrls.
        List<TouxiangEntity> items = JsonAssetLoader.loadTouxiangEntities(requireContext(), "头像/动漫.json");
        adapter.setList(items);
        for (TouxiangEntity item : items) {
            avatarUrls.add(item.getSourceUrl());
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedIndex = position;
                reloadData();
            }
        });
    }

    private final ArrayList<String> avatarUrls = new ArrayList<>();

    /**
     * -1 means no selection is pending; any other value is the adapter position waiting to be
     * opened.
     */
    private int selectedIndex = -1;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (selectedIndex != -1) {
            ImgDetailActivity.startTouxiang(requireContext(), selectedIndex, avatarUrls);
            // Resetting keeps the same item from reopening on a later lazy load.
            selectedIndex = -1;
        }
    }

    private HashMap _$_findViewCache;

    /**
     * Looks up each view once per id and reuses it after that. It returns null without caching
     * when the fragment has no view yet. A null lookup result is stored but reads as a miss, so
     * that id is looked up again next time.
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

    public static final void setSelectedIndex(AvatarFragment avatarFragment, int index) {
        avatarFragment.selectedIndex = index;
    }

    public void clearViews() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public static final void reloadData(AvatarFragment avatarFragment) {
        avatarFragment.reloadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps findCachedView from returning views of a destroyed
        // hierarchy after the view is recreated.
        clearViews();
    }
}

/*
 * Shows one image category in a two-column grid, loaded from the JSON asset named by the "tag"
 * argument. Each item's smallUrl goes into imgs in adapter order. A tap passes the position and
 * that list to the OnImageSelectedListener set by the parent.
 */
package screen.lock.wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.adapter.HomeSingleAdapter;
import screen.lock.wallpaper.ads.BaseAdFragment;
import screen.lock.wallpaper.decoration.GridSpacingDecoration;
import screen.lock.wallpaper.entity.ImgBean;
import screen.lock.wallpaper.util.JsonAssetLoader;

public final class SingleImageFragment extends BaseAdFragment {
    /**
     * Set through setListener by the fragment that creates this one; taps are ignored while it is
     * null.
     */
    private SingleImageFragment.OnImageSelectedListener listener;

    private HomeSingleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_single;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new HomeSingleAdapter();
        RecyclerView list = (RecyclerView) this.findCachedView(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(this.getActivity(), 12), QMUIDisplayHelper.dp2px(this.getActivity(), 12)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (getListener() != null) {
                    // Passes the fragment's own imgs list rather than a copy, so the receiver sees
                    // any later changes to it.
                    getListener().onImageSelected(position, getImgs(SingleImageFragment.this));
                }

            }
        });
        list.setAdapter(adapter);
        
        Bundle arguments = getArguments();
        // Without arguments the tag is null, and the concatenation produces the file name
        // "null.json" under the folder.
        String tag = arguments != null ? arguments.getString("tag") : null;

        List<ImgBean> listResult = JsonAssetLoader.loadImgBeans(requireContext(), "静态/" + tag + ".json");
        adapter.setList(listResult);

        // Cleared first so that running initData again replaces the URLs instead of appending
        // duplicates, which keeps positions aligned with the adapter.
        imgs.clear();
        for (ImgBean item : listResult) {
            imgs.add(item.smallUrl);
        }
    }

    /**
     * The smallUrl of each loaded item; index i corresponds to adapter position i.
     */
    private final ArrayList<String> imgs = new ArrayList<>();

    /**
     * Receives the tapped position and the full URL list of the category.
     */
    public interface OnImageSelectedListener{
        public void onImageSelected(int position,ArrayList<String> imgs);
    }


    public final OnImageSelectedListener getListener() {
        return listener;
    }

    public final void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    private HashMap _$_findViewCache;

    /**
     * Caches views by id once found; returns null without caching when the fragment has no view.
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

    public static final ArrayList getImgs(SingleImageFragment singleImageFragment) {
        return singleImageFragment.imgs;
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
        // Empties the cache so that views of the destroyed hierarchy are not reused when the view
        // is recreated.
        clearViews();
    }
}

/*
 * Lists the user's saved DIY wallpapers from the LitePal database in a three-column grid, ending
 * with an "add" entry. onResume reloads the products newest first and rebuilds selectedPaths in
 * the same order. Tapping a saved item opens the detail screen at that index, while tapping the
 * add entry calls reloadData. onLazyLoad starts the picture picker, and a non-empty picturePath
 * returned with RESULT_OK is passed to BizhiDiyActivity under the key "path".
 */
package screen.lock.wallpaper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import screen.lock.wallpaper.activty.ImgDetailActivity;
import screen.lock.wallpaper.activty.BizhiDiyActivity;
import screen.lock.wallpaper.activty.PicturePickerActivity;
import screen.lock.wallpaper.adapter.BizhiDiyAdapter;
import screen.lock.wallpaper.ads.BaseAdFragment;
import screen.lock.wallpaper.decoration.GridSpacingDecoration;
import screen.lock.wallpaper.entity.BizhiProduct;
import screen.lock.wallpaper.R;

public final class DiyFragment extends BaseAdFragment {
    private BizhiDiyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diy;
    }

    @Override
    protected void initData() {
        super.initData();
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("DIY");
        // Fills the header image from a fixed remote URL with Glide.
        Glide.with(requireContext())
                .load("https://tva1.sinaimg.cn/large/0075TGutgy1gtwjxnvs7qj35xc3c0u10.jpg")
                .into((ImageView) findCachedView(R.id.image));

        adapter = new BizhiDiyAdapter();
        RecyclerView list = (RecyclerView) findCachedView(R.id.list);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(getActivity(), 14), QMUIDisplayHelper.dp2px(getActivity(), 14)));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 点击“添加”条目去选图，否则预览已有作品
                if (getAdapter(DiyFragment.this).getItem(position).isAdd()) {
                    // The add entry only triggers reloadData; the picker itself is launched from
                    // onLazyLoad.
                    reloadData();
                } else {
                    // The add entry is appended last, so the positions of saved items match
                    // indices in selectedPaths. With two products the list is [p1, p2, add], and
                    // tapping position 1 passes index 1, the second path.
                    ImgDetailActivity.startDiy(DiyFragment.this.requireContext(), position, getSelectedPaths(DiyFragment.this));
                }
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        // Unlike the other fragments, this override does not call super.onLazyLoad and always
        // opens the picker.
        pickerLauncher.launch(new Intent(requireContext(), PicturePickerActivity.class));
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String picturePath = data.getStringExtra("picturePath");
                        // Treats both a missing extra and an empty string as no selection, so
                        // nothing is started.
                        boolean isEmpty = true;
                        if (picturePath != null) {
                            if (!(picturePath.length() == 0)) {
                                isEmpty = false;
                            }
                        }
                        if (!isEmpty) {
                            Pair[] pairs = {TuplesKt.to("path", picturePath)};
                            org.jetbrains.anko.c.a.c(requireActivity(), BizhiDiyActivity.class, pairs);
                        }
                    }
                }
            }
        });

    /**
     * File paths of the saved products, in the same id-descending order as the adapter's list,
     * without the add entry.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();

    private HashMap _$_findViewCache;

    /**
     * Caches views by id once found and reuses the lookups. Returns null when there is no view
     * yet.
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

    public void clearViews() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the query result into a new ArrayList, to which the add entry is then appended.
        List<BizhiProduct> products = new ArrayList<>(LitePal.order("id desc").find(BizhiProduct.class));
        // Cleared before refilling because onResume runs on every return to the fragment, and the
        // paths would otherwise be duplicated.
        selectedPaths.clear();
        for (BizhiProduct item : products) {
            selectedPaths.add(item.getFilePath());
        }
        // 末尾追加一个“添加”条目
        products.add(new BizhiProduct(null, true));
        adapter.setList(products);
    }

    public static final BizhiDiyAdapter getAdapter(DiyFragment diyFragment) {
        return diyFragment.adapter;
    }

    public static final ArrayList getSelectedPaths(DiyFragment diyFragment) {
        return diyFragment.selectedPaths;
    }

    public static final void reloadData(DiyFragment diyFragment) {
        diyFragment.reloadData();
    }
}

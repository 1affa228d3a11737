/*
 * Shows a three-column grid of wallpaper images for the category named by the "fileName" extra,
 * with the "title" extra on the top bar and a back button that finishes the screen. initView
 * builds the adapter and attaches it to the list before loadImages fills it. loadImages also
 * records each image's source URL in the same order, so a tapped grid index is passed with the URL
 * list to ImgDetailActivity and picks out the same image there.
 */
package screen.lock.wallpaper.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.adapter.HomeSingleAdapter;
import screen.lock.wallpaper.base.BaseActivity;
import screen.lock.wallpaper.entity.ImgBean;
import screen.lock.wallpaper.decoration.GridSpacingDecoration;
import screen.lock.wallpaper.toktik.WallpaperRepository;

public final class BizhiActivity extends BaseActivity {
    /**
     * Source URLs in adapter order; the whole list goes to the detail screen so the tapped index
     * selects the matching URL.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private int position;
    private HomeSingleAdapter adapter;
    /**
     * Created on first use by findCachedViewById; maps a view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizhi;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.qtb)).setTitle(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findCachedViewById(R.id.qtb)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BizhiActivity.this.finish();
            }
        });

        adapter = new HomeSingleAdapter();
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // Span count 3 matches the GridLayoutManager above; both 14dp values are converted to
        // pixels for this screen's density.
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position1) {
                position = position1;
                //大图预览
                ImgDetailActivity.start(activity, position, imgList);
            }
        });
        list.setAdapter(adapter);

        // requireNonNull throws NullPointerException when the intent has no "fileName" extra, so
        // this screen must be started with one.
        loadImages(Objects.requireNonNull(getIntent().getStringExtra("fileName")));
    }

    private void loadImages(String fileName) {
        // Runs on the calling thread, which from initView is the UI thread; the beans go to the
        // adapter and their sourceUrl values to imgList in the same order.
        List<ImgBean> list = WallpaperRepository.getImages(activity, fileName);
        adapter.setList(list);
        for (ImgBean bean : list) {
            imgList.add(bean.sourceUrl);
        }
    }

    /**
     * Looks a view up once and reuses it; if findViewById returns null, the stored null reads back
     * as a miss, so the lookup is repeated on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

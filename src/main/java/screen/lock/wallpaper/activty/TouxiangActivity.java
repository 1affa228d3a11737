/*
 * Grid screen that scrapes image URLs for the "tag" extra, defaulting to "katong", from up to
 * three pages of a remote site using Jsoup. It reuses BizhiActivity's layout and grid setup. The
 * fetch runs on a new thread and collects URLs into two lists. It then posts to the list view so
 * the adapter is filled and loading is hidden on the UI thread. An IOException instead posts a
 * hide plus an error tip. Tapping a cell opens ImgDetailActivity with the tapped index and the
 * collected URL list.
 */
package screen.lock.wallpaper.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.adapter.TouxiangAdapter;
import screen.lock.wallpaper.base.BaseActivity;
import screen.lock.wallpaper.decoration.GridSpacingDecoration;
import screen.lock.wallpaper.entity.TouxiangEntity;

public final class TouxiangActivity extends BaseActivity {
    /**
     * Both lists receive the same URLs in the same order; this one feeds the adapter and
     * selectedUrls goes to the detail screen. They are written on the worker thread and read in
     * the posted runnable.
     */
    private ArrayList<String> loadedUrls = new ArrayList<>();
    private ArrayList<String> selectedUrls = new ArrayList<>();
    private int position;
    private TouxiangAdapter adapter;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        // Reuses BizhiActivity's layout, so the ids qtb and list refer to the same widgets here.
        return R.layout.activity_bizhi;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.qtb)).setTitle(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findCachedViewById(R.id.qtb)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TouxiangActivity.this.finish();
            }
        });

        adapter = new TouxiangAdapter();
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position1) {
                position = position1;
                // Index and list line up because the adapter entries and selectedUrls come from
                // the same scraping loop in the same order.
                ImgDetailActivity.start(activity, position, selectedUrls);
            }
        });
        list.setAdapter(adapter);

        String tag = getIntent().getStringExtra("tag");
        // Used when the intent carries no "tag" extra.
        if (tag == null) {
            tag = "katong";
        }
        loadImages(tag);
    }

    private void loadImages(final String tag) {
        // Hidden again by whichever runnable the worker thread posts.
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Page 1 is the tag path ending in "/", pages 2 and 3 are "index_2.html" and
                    // "index_3.html" under it; for tag "katong" that gives "katong/",
                    // "katong/index_2.html", "katong/index_3.html".
                    for (int i = 1; i <= 3; i++) {
                        Document doc =
                                Jsoup.connect("http://www.imeitou.com/" + tag + (i == 1 ? "/" : "/index_" + i + ".html")).get();
                        // Takes the src of the img inside the link of each li under
                        // div.g-gxlist-left, in page order.
                        for (Element ele : doc.select("div.g-gxlist-left").select("li")) {
                            String src = ele.select("a").select("img").attr("src");
                            loadedUrls.add(src);
                            selectedUrls.add(src);
                        }
                    }
                    ((RecyclerView) TouxiangActivity.this.findCachedViewById(R.id.list)).post(new Runnable() {
                        @Override
                        public final void run() {
                            for (String url : loadedUrls) {
                                adapter.addData(new TouxiangEntity(url));
                            }
                            TouxiangActivity.this.hideLoading();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    ((RecyclerView) TouxiangActivity.this.findCachedViewById(R.id.list)).post(new Runnable() {
                        @Override
                        public final void run() {
                            TouxiangActivity.this.hideLoading();
                            // The error tip is anchored on the list view.
                            TouxiangActivity.this.showErrorTip(TouxiangActivity.this.findCachedViewById(R.id.list), "加载失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Same lazy id-to-view cache as BizhiActivity's; the worker thread also calls it when it posts
     * to the list.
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

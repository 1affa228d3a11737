/*
 * Plays a vertical, swipeable list of videos from WallpaperRepository, one VideoView at a time,
 * and lets the user save the current video or set it as wallpaper. onInitView fills videoList,
 * builds the pager and the single shared player, jumps to the "index" extra and starts playback
 * after a delay. Page selection calls startPlayAt, which moves the player into the matching page
 * and updates currentPosition; the download and wallpaper buttons then read that field to pick
 * their item. Scroll state and direction go to TikTokPlayHelper, and a background thread polls the
 * player every 100 ms to hide the loading tip.
 */
package screen.lock.wallpaper.toktik;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dingmouren.videowallpaper.VideoWallpaper;
import xyz.doikki.videoplayer.player.VideoView;
import com.rxjava.rxlife.h_2;

import xyz.doikki.videoplayer.util.L;
import e.c.a.c_2;
import e.c.a.i_2;
import io.reactivex.rxjava3.functions.Consumer;

import j.f.i.p;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import screen.lock.wallpaper.App;
import screen.lock.wallpaper.R;
import screen.lock.wallpaper.entity.TiktokBean;

public class TikTok2Activity extends BaseVideoActivity<VideoView> {

    /**
     * Attached to videoView once; each play adds the selected page's control view to it.
     */
    private TikTokController controller;

    private VerticalViewPager viewPager;

    private TikTokPagerAdapter pagerAdapter;

    private TikTokPlayHelper playHelper;

    /**
     * Index in videoList of the page holding videoView, starting at 0; written only by startPlayAt
     * and read by the buttons and scroll callbacks.
     */
    private int currentPosition;

    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.layoutRight)
    View layoutRight;
    @BindView(R.id.title)
    TextView tvTitle;

    private VideoWallpaper videoWallpaper;
    /**
     * Passed by reference to the adapter, so it must be filled before initViewPager runs.
     */
    private List<TiktokBean> videoList = new ArrayList<TiktokBean>();

    /**
     * Written by each polling thread: set true at start, false once the player is playing or in
     * error.
     */
    private boolean keepPolling = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiktok2;
    }

    @Override
    protected int getTitleRes() {
        return R.string.app_name;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // 初始化数据
        loadVideos();
        // loadVideos has already run above, before initViewPager hands videoList to the adapter.
        videoWallpaper = new VideoWallpaper();
        initBaseView();

        initViewPager();
        // Creates videoView and controller, which startPlayAt needs; playHelper is assigned next,
        // before any scroll or play can reach it.
        initPlayer();
        playHelper = TikTokPlayHelper.getInstance(this);

        Intent intent = getIntent();
        // With no extra the pager opens at item 0.
        int position = intent.getIntExtra("index", 0);
        viewPager.setCurrentItem(position);
        // For index 0, onPageSelected returns early because currentPosition is also 0, so this
        // delayed call is what starts playback; the delay also gives the pager time to attach the
        // child pages that startPlayAt searches.
        viewPager.postDelayed(() -> delayedPlay(position), 500);
    }

    /**
     * Appends without clearing, so a second call would duplicate every entry.
     */
    public void loadVideos() {
        List<TiktokBean> videos = WallpaperRepository.getVideos(activity);
        videoList.addAll(videos);
    }

    @OnClick({R.id.back, R.id.ivDownload, R.id.ivSetting})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivSetting:
                setAsWallpaper();
                break;
            case R.id.ivDownload:
                downloadCurrentVideo();
                break;
        }
    }

    /**
     * Requests write-storage permission and, if the callback's flag all is true, makes sure the
     * current item's video exists in the app video directory, reporting success or failure with a
     * tip.
     */
    private void downloadCurrentVideo() {
        i_2 permissionRequest = i_2.h(activity);
        permissionRequest.e(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.f(new c_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                if (all) {
                    // Uses currentPosition as it is when the callback runs, not when the button
                    // was tapped.
                    TiktokBean item = videoList.get(currentPosition);
                    if (item != null) {
                        String cachePath = App.getInstance().getVideoDir();
                        // Keeps the text after the last '/', e.g. ".../v/abc.mp4" gives "abc.mp4";
                        // with no '/', lastIndexOf returns -1 and the whole URL is used.
                        String fileName = item.videoPlayUrl.substring(item.videoPlayUrl.lastIndexOf("/") + 1);
                        // No separator is inserted, so the directory string itself supplies any
                        // trailing slash.
                        String path = cachePath + fileName;
                        File file = new File(path);
                        // An existing file is reported as downloaded with no new request.
                        if (file.exists()) {
                            showSuccessTip(viewPager, "下载成功");
                        } else {
                            showLoading("");
                            // The first handler runs on success, the Consumer on failure; both
                            // hide the loading tip.
                            p.m(item.videoPlayUrl).c(path).to(h_2.c(TikTok2Activity.this))
                                    .a(result -> {
                                        showSuccessTip(viewPager, "下载成功");
                                        hideLoading();
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) {
                                            // Removes whatever was written so the exists check
                                            // above won't treat a failed file as complete next
                                            // time.
                                            file.delete();
                                            hideLoading();
                                            showErrorTip(viewPager, "下载失败");
                                        }
                                    });
                        }
                    }
                } else {
                    showErrorTip(layoutRight, "访问相册失败");
                }
            }
        });
    }

    private void delayedPlay(int position) {
        startPlayAt(position);
    }

    /**
     * Same permission and file flow as downloadCurrentVideo, but once the local file exists its
     * path goes to videoWallpaper.b.
     */
    private void setAsWallpaper() {
        i_2 permissionRequest = i_2.h(activity);
        permissionRequest.e(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.f(new c_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                if (all) {
                    TiktokBean item = videoList.get(currentPosition);
                    if (item != null) {
                        String cachePath = App.getInstance().getVideoDir();
                        String fileName = item.videoPlayUrl.substring(item.videoPlayUrl.lastIndexOf("/") + 1);
                        String path = cachePath + fileName;
                        File file = new File(path);
                        if (file.exists()) {
                            videoWallpaper.b(activity, path);
                        } else {
                            showLoading("");
                            p.m(item.videoPlayUrl).c(path).to(h_2.c(TikTok2Activity.this))
                                    .a(result -> {
                                        videoWallpaper.b(activity, path);
                                        hideLoading();
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) {
                                            file.delete();
                                            hideLoading();
                                            showErrorTip(viewPager, "下载失败");
                                        }
                                    });
                        }
                    }
                } else {
                    showErrorTip(layoutRight, "访问相册失败");
                }
            }
        });
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.vvp);

        // Keeps up to four pages on each side built as children, which widens what startPlayAt can
        // find.
        viewPager.setOffscreenPageLimit(4);

        pagerAdapter = new TikTokPagerAdapter(videoList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // True when the last scroll report was on an item before the one where the drag began.
            private boolean movingBackward;

            private int dragStartItem;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips re-starting the page that already holds the player.
                if (position == currentPosition) return;
                startPlayAt(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position names the leading page of the visible pair, so dragging from 3 back
                // toward 2 reports 2 and sets the flag true; while it equals dragStartItem the
                // flag keeps its previous value.
                if (position == dragStartItem) return;
                movingBackward = position < dragStartItem;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragStartItem = viewPager.getCurrentItem();
                }
                // Both branches pass currentPosition, which onPageSelected may already have moved
                // to the new page.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // 界面停止，在相应位置停留
                    playHelper.onScrollIdle(currentPosition, movingBackward);
                } else {
                    // 界面正在滚动
                    playHelper.onScrolling(currentPosition, movingBackward);
                }
            }
        });
    }

    /**
     * 初始化全局播放器
     */
    private void initPlayer() {
        // One player reused for every page; looping makes each video repeat until another page
        // starts.
        videoView = new VideoView(this);
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // 设置控制器
        controller = new TikTokController(this);
        videoView.setVideoController(controller);
    }

    /**
     * Acts only if an attached child's holder has the requested position; otherwise nothing plays
     * and currentPosition is unchanged.
     */
    private void startPlayAt(int position) {
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child's tag must be the PageHolder set by the adapter, or this cast fails.
            TikTokPagerAdapter.PageHolder holder = (TikTokPagerAdapter.PageHolder) viewPager.getChildAt(i).getTag();
            if (holder.position != position) continue;

            // The player is released and detached first because a View can have only one parent,
            // and addView throws if it still has one.
            videoView.release();
            VideoPlayerManager.removeFromParent(videoView);

            // 设置视频地址
            TiktokBean item = videoList.get(position);

            // The stored URL is passed through playHelper before playing.
            String url = playHelper.getPlayUrl(item.videoPlayUrl);
            L.i("startPlay: " + "position: " + position + "  url: " + url);
            // 开始播放
            videoView.setUrl(url);
            showLoading("正在加载...");

            controller.addControlComponent(holder.controlView, true);

            // Index 0 places the video beneath the container's other children.
            holder.playerContainer.addView(videoView, 0);
            videoView.start();

            currentPosition = position;

            tvTitle.setText(item.title);

            // 轮询播放状态，开始播放或出错后关闭加载提示，页面销毁后停止
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Reset here so a flag cleared by an earlier poll does not end this
                            // one early.
                            keepPolling = true;
                            // Runs at least once and stops when keepPolling is false or the
                            // activity is destroyed.
                            do {
                                if (videoView.isPlaying() || videoView.getCurrentPlayState() == VideoView.STATE_ERROR) {
                                    keepPolling = false;
                                    // hideLoading touches UI, so it is posted to the main thread
                                    // rather than run on this background thread.
                                    videoView.post(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideLoading();
                                                }
                                            });
                                }
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } while (keepPolling && !isDestroyed());
                        }
                    }).start();
            // Stops after the first matching page.
            break;
        }
    }
}

/*
 * Lazy singleton that turns ad requests from screens into ad SDK loads and reports outcomes back
 * over EventBus. Callers set the activity first, since every show call, the prompt dialog and the
 * dislike dialog use the stored activity. A shown full-screen video posts AdCloseEvent on close
 * and then preloads a replacement into fullScreenVideoAd, which showFullScreenVideo shows on the
 * next request instead of loading again. A gated interstitial request posts AdDialogCloseEvent so
 * the screen can reset its showing flag, and banners render the first returned ad into the
 * caller's container.
 */
package screen.lock.wallpaper.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import screen.lock.wallpaper.App;
import screen.lock.wallpaper.R;

public class AdManager {
    /**
     * Cleared by release, so the next getInstance call builds a fresh manager.
     */
    private static AdManager instance;
    private TTAdNative ttAdNative;
    private Activity activity;
    /**
     * Filled only by loadFullScreenVideo(false) and set back to null on close or release, so a
     * non-null value means an ad is ready to show without loading.
     */
    private TTFullScreenVideoAd fullScreenVideoAd; // 用于缓存加载的全屏视频广告

    /**
     * Posted when a shown full-screen ad closes, when a load the user is waiting on fails, or when
     * showAdPrompt is gated off; subscribers use it to resume deferred work.
     */
    private void postAdClose() {
        AdCloseEvent event = new AdCloseEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Posted only when loadInterstitialAd is gated off, letting the activity clear its adShowing
     * flag.
     */
    private void postAdDialogClose() {
        AdDialogCloseEvent event = new AdDialogCloseEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Builds the loader from the application context rather than an activity.
     */
    private AdManager() {
        // 初始化广告管理器
        ttAdNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
    }

    /**
     * Also rebuilds ttAdNative when an existing instance holds null, so callers get a loader
     * whenever createAdNative returns one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        if (instance.ttAdNative == null) {
            instance.ttAdNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    //    全屏视频广告
    private void showFullScreenVideo() {
        // With no cached ad this loads and shows in one step; otherwise it attaches a new listener
        // to the cached ad and shows it at once, with no network wait.
        if (fullScreenVideoAd == null) {
            // 如果没有缓存的广告对象，直接加载并显示
            loadFullScreenVideo(true);
        } else {
            // 如果已有缓存的广告对象，直接显示
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared before the preload below, so a showFullScreenVideo call that comes
                    // before the preload finishes takes the load path.
                    fullScreenVideoAd = null;  // 清除已显示的广告对象
                    postAdClose();
                    // Refills the cache for the next showFullScreenVideo call.
                    loadFullScreenVideo(false);  // 设置为 false，只缓存不显示
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Drops the loader, the cached ad and the singleton; the next getInstance call builds a new
     * manager and loader.
     */
    public void release() {
        fullScreenVideoAd = null;
        ttAdNative = null;
        instance = null;
    }


    public void loadInterstitialAd() {
        // A gated request still posts AdDialogCloseEvent, so the caller's adShowing flag is reset
        // rather than left true.
        if (null == ttAdNative || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdDialogClose();
            return;
        }
        // Uses the interstitial placement id with the full-screen video loader; the loaded ad is
        // shown at once and never stored in fullScreenVideoAd.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
               ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * With showWhenLoaded true the ad is shown on load and a failure posts AdCloseEvent; with
     * false the ad is only stored in fullScreenVideoAd for showFullScreenVideo.
     */
    public void loadFullScreenVideo(boolean showWhenLoaded) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .build();

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // 加载失败时发送广告关闭事件
                if (showWhenLoaded) {
                    postAdClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Preload path: the ad is stored without a listener, and showFullScreenVideo
                // attaches one before showing it.
                if (!showWhenLoaded) {
                    // 如果不需要显示，缓存广告对象
                    fullScreenVideoAd = ad;
                    return;
                }
                // 加载成功，立即显示
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("广告TAG", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("广告TAG", "Callback --> FullVideoAd close");
                        // Unlike the cached-ad listener, there is no field to clear here, because
                        // this ad was never stored.
                        postAdClose();
                        loadFullScreenVideo(false);  // 设置为 false，只缓存不显示
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("广告TAG", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }



    /**
     * Returns this for chaining; the stored activity is used by every show call, the prompt dialog
     * and DislikeDialog.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    /**
     * Banners follow adsEnabled and adsBlocked only; adMode is not checked here.
     */
    public void loadBannerAd(ViewGroup container) {
        if (AdConfig.adsEnabled && !AdConfig.adsBlocked) {
            bannerBottom(container);
        }

    }

    private void bannerBottom(ViewGroup container) {
        // Asks for up to three ads at 600x90, but only the first one returned is rendered.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为3
                .setExpressViewAcceptedSize(600, 90)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //失败回调
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            //加载成功回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result, or a null first ad, leaves the container unchanged.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                //设置轮播时间间隔为3s
                mTTAd.setSlideIntervalTime(3000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    //点击回调
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    //展示回调
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    //渲染失败回调
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    //渲染成功回调
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Removing the old views first keeps only the newest banner when showAds
                        // runs again for the same container.
                        if (null != container){
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });

                // Bound before render, so a dislike choice clears the same container that the
                // rendered view goes into.
                bindDislike(mTTAd, container);
                //渲染广告
                mTTAd.render();
            }

            });
    }



    /**
     * Shows a non-cancelable dialog in which only the positive button plays an ad. If any gate
     * fails, including promptEnabled, it posts AdCloseEvent at once, so a waiting fragment loads
     * its data without seeing the prompt.
     */
    public void showAdPrompt() {

        if (null == ttAdNative || !AdConfig.adsEnabled || AdConfig.adsBlocked || !BaseAdActivity.promptEnabled) {
            postAdClose();
            return;
        }

        new AlertDialog.Builder( activity)
                .setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)

                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // While promptEnabled stays false, later showAdPrompt calls skip the
                        // dialog and post AdCloseEvent directly.
                        BaseAdActivity.promptEnabled = false;
                        // 全屏广告
                        showFullScreenVideo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }



    //设置广告的不喜欢弹窗，选择不喜欢原因后移除广告
    private void bindDislike(TTNativeExpressAd ad, ViewGroup container) {
        //使用自定义dislike弹出样式
        DislikeInfo dislikeInfo = ad.getDislikeInfo();
        // With no filter words there is nothing to list, so no custom dialog is attached.
        if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
            return;
        }
        DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
        dislikeDialog.setOnFilterWordSelectListener(new DislikeDialog.FilterWordSelectListener() {
            @Override
            public void onFilterWordSelected(FilterWord filterWord) {
                // Any selected reason removes the banner; the chosen word itself is not used.
                container.removeAllViews();
            }
        });
        dislikeDialog.setDismissCallback(new DislikeDialog.DismissCallback() {
        });
        ad.setDislikeDialog(dislikeDialog);
    }



}

/*
 * Base activity that registers each subclass with EventBus between onCreate and onDestroy and
 * drives interstitial and banner ads through AdManager. showAds throttles with the static
 * lastAdTime, so one interval is shared by all such activities in the process. Ad-close events go
 * to every registered screen; only the one whose class name matches pendingAdClassName reacts, and
 * it clears that name so a pending request resumes once.
 */
package screen.lock.wallpaper.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import screen.lock.wallpaper.base.BaseActivity;

// 广告Activity基类
// 提供统一的广告加载、显示和回调管理
public abstract class BaseAdActivity extends BaseActivity {

    /**
     * Holds one class name at a time, so a newer request overwrites an older one.
     */
    public static String pendingAdClassName = null; // 等待广告关闭回调的类名
    protected boolean adShowing = false; // 标记广告是否正在显示中
    public static boolean promptEnabled = true; // 是否启用广告提示
    /**
     * Static, so a change affects the next showAds check on every screen.
     */
    public static long adIntervalMillis = 3600000L; // 广告显示间隔时间（1小时）
    public static long lastCheckTime = 0;
    public static long lastAdTime = 0; // 上次显示广告的时间

    // 加载全屏广告
    // 在需要显示插屏广告时调用
    private void loadFullScreenAd() {
        // Mode 0 means no full-screen ad, so adShowing stays unchanged.
        if (AdConfig.adMode == 0) {
            return;
        }

        // Reset by adDialogClose when AdManager posts AdDialogCloseEvent.
        adShowing = true;
        AdManager adManager = AdManager.getInstance();

        adManager.setActivity(this);
        adManager.loadInterstitialAd();
    }

    // 加载横幅广告
    // 在需要显示横幅广告时调用
    // @param adContainer 广告容器，用于显示广告内容
    protected void loadBannerAd(ViewGroup adContainer) {
        AdManager adManager = AdManager.getInstance();

        adManager.setActivity(this);
        adManager.loadBannerAd(adContainer);
    }

    // 广告关闭回调
    // 子类可以重写此方法实现自定义的广告关闭处理逻辑
    // 默认实现为空，由子类根据需要自行实现
    protected void onAdClosed() {
        // 由子类实现具体逻辑
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 显示广告
    // 根据时间间隔和广告配置决定是否显示广告
    // @param topAdContainer 顶部广告容器
    // @param bottomAdContainer 底部广告容器
    protected void showAds(ViewGroup topAdContainer, ViewGroup bottomAdContainer) {
        if (AdConfig.adsBlocked) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // With lastAdTime at 0 the first call passes. After that, with the default one-hour
        // interval, a call 59 minutes later loads nothing (banners included), and one at 60
        // minutes loads again.
        if ((currentTime - lastAdTime) >= adIntervalMillis) {
            // Stamped before loading, so a gated or failed load still starts a new interval.
            lastAdTime = System.currentTimeMillis();
            // 加载全屏广告（插屏广告）
            loadFullScreenAd();
            // 广告模式不为0时加载底部广告
            if (AdConfig.adMode != 0) {
                // The bottom banner depends on adMode, while the top banner below is requested in
                // every mode.
                loadBannerAd(bottomAdContainer);
            }
            // 加载顶部广告
            loadBannerAd(topAdContainer);
        }
    }



    /**
     * 广告关闭
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event ){
        // Matching on the runtime class name and clearing it means only the first matching
        // subscriber to receive the event calls onAdClosed.
        if (this.getClass().getName().equals(pendingAdClassName)) {
            pendingAdClassName = null;
            onAdClosed();
        }
    }


    /**
     * 广告弹窗关闭后重置显示标识
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event ){
        if (adShowing) {
            adShowing = false;
        }
    }


}

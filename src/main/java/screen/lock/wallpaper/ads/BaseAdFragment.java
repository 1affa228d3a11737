/*
 * Base fragment that defers its data loading behind an optional watch-ad prompt. reloadData
 * records the fragment's class name in BaseAdActivity.pendingAdClassName and, in ad mode 2, asks
 * AdManager to prompt; the AdCloseEvent that follows reaches adClose, which clears the name and
 * calls onLazyLoad. When ads are blocked or the mode is not 2, onLazyLoad is called directly.
 */
package screen.lock.wallpaper.ads;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import screen.lock.wallpaper.base.BaseFragment;

// 广告Fragment基类
// 提供统一的广告显示和回调管理
public abstract class BaseAdFragment extends BaseFragment {

    private boolean adShowing = false; // 标记广告是否正在显示中
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 广告关闭
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event ){
        // The name is cleared before loading, so a second AdCloseEvent does not load the data
        // again.
        if (this.getClass().getName().equals(BaseAdActivity.pendingAdClassName)) {
            BaseAdActivity.pendingAdClassName = null;
            onLazyLoad();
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

    protected void onLazyLoad() {
        // 由子类实现具体逻辑
    }

    protected void reloadData() {
        if (AdConfig.adsBlocked) {
            onLazyLoad();
            return;
        }
        // Set before showAdPrompt, because a gated prompt posts AdCloseEvent at once and adClose
        // must already see this name.
        BaseAdActivity.pendingAdClassName = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(requireActivity());
            adManager.showAdPrompt();
        } else {
            onLazyLoad();
        }
    }
}

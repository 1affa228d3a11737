package screen.lock.wallpaper.ads;

/**
 * Posted when an interstitial request is refused up front, so subscribers can clear their
 * adShowing flag.
 */
public class AdDialogCloseEvent {
    // 广告弹窗关闭事件
    // AdDialogCloseEvent 是一个空的事件类，用于表示广告弹窗关闭的信号
}

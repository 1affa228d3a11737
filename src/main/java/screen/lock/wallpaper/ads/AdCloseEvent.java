package screen.lock.wallpaper.ads;

/**
 * Carries no data. Subscribers act only on the fact that it was posted on the default EventBus.
 */
public class AdCloseEvent {
    // 广告关闭事件
    // AdCloseEvent 是一个空的事件类，用于表示广告关闭的信号
}

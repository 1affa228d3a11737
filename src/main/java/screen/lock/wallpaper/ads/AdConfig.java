/*
 * Holds process-wide ad settings as static state: the app id and per-format placement ids read by
 * AdManager and AdSdkInitializer, plus switches checked before each load. Setters overwrite the
 * stored value without checks.
 */
package screen.lock.wallpaper.ads;

public class AdConfig {
    
    public static String defaultAppId = "";
    
    private static String appId = "1";
    
    private static String expressCodeId = "";
    
    private static String fullScreenCodeId = "";
    
    private static String interstitialCodeId = "";
    
    private static String bannerCodeId = "";

    public static boolean adsEnabled = true;

    /**
     * Checked alongside adsEnabled: either a false adsEnabled or a true adsBlocked stops
     * interstitial, banner and prompt requests.
     */
    public static boolean adsBlocked = false;

    /**
     * Checked against 0 and 2 elsewhere: 0 skips the full-screen ad and bottom banner in
     * BaseAdActivity, and 2 turns on the watch-ad prompt in BaseAdFragment and picks the first SDK
     * config branch.
     */
    public static int adMode = 0;

    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getExpressCodeId() {
        return expressCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }

    public static void setUnusedId(String id) {
        // 空方法，不做任何处理
    }

    public static void setInterstitialCodeId(String id) {
        interstitialCodeId = id;
    }

    public static void setExpressCodeId(String id) {
        expressCodeId = id;
    }

    public static void setFullScreenCodeId(String id) {
        fullScreenCodeId = id;
    }
}

/*
 * Configures and starts the ad SDK once per process and exposes its manager. init goes through
 * initSdk, which builds the config from AdConfig's app id and mode plus a personalization flag
 * read from shared preferences. Later calls skip init and report success straight to the callback.
 * AdConfig values must be set before the first init, because the config is built only then.
 */
package screen.lock.wallpaper.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import screen.lock.wallpaper.App;

public class AdSdkInitializer {

    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        TTAdConfig.Builder builder;
        // Mode 2 omits directDownloadNetworkType; otherwise both branches set the same options,
        // and both disable multi-process support below.
        if (AdConfig.adMode == 2) {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .data(personalizedAdsJson(isPersonalAdsEnabled()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true);
        } else {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .directDownloadNetworkType()
                    .data(personalizedAdsJson(isPersonalAdsEnabled()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false);
        }
        return builder.supportMultiProcess(false).build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            // Marked as soon as init is requested, so any later call takes the else branch
            // whatever the first call's outcome.
            initialized = true;
        } else if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Builds a one-element JSON array; for example, allow true gives
     * [{"name":"personal_ads_type","value":"1"}]. On a JSON error it returns an empty string.
     */
    private static String personalizedAdsJson(boolean allow) {
        String result = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", allow ? "1" : "0");
            jsonArray.put(jsonObject);
            result = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isPersonalAdsEnabled() {
        SharedPreferences sp = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true when no choice has been stored under isOpen.
        return sp.getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }
}

// Stand-in for the Pangle ad SDK (not served by any registry): init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface InitCallback {
        void success();
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Succeeds at once; Pangle's init can fail.
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

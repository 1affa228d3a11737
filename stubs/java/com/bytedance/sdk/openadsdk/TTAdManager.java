// Stand-in for the Pangle ad SDK (not served by any registry): its ad loader has no ads to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    static final int NO_AD = 20001; // Pangle 的"无广告填充"错误码

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                // Fails at once here; Pangle's loader fetches ads asynchronously.
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
    }
}

// Stand-in for the Pangle ad SDK (not served by any registry): SDK config; the values are not used.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        /**
         * Setters drop their values; Pangle's config builder keeps them.
         */
        public Builder appId(String id) { return this; }
        public Builder data(String json) { return this; }
        public Builder useTextureView(boolean b) { return this; }
        public Builder debug(boolean b) { return this; }
        public Builder allowShowNotify(boolean b) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean b) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}

// Stand-in for the Pangle ad SDK (not served by any registry): ad slot request; the values are not used.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        /**
         * Setters drop their values, unlike Pangle's builder, which keeps them.
         */
        public Builder setCodeId(String id) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setOrientation(int o) { return this; }
        public Builder setAdCount(int n) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}

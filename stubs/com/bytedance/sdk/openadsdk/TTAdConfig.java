// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it reaches no network
// and answers every load with a blank placeholder ad view.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private String appId;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}

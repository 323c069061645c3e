// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it reaches no network
// and answers every load with a blank placeholder ad view.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}

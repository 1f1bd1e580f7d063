// Stand-in for the ad SDK, which is not served and not rebuilt here: a request to the Pangle (toutiao) network.
package com.anythink.network.toutiao;

import b.c.d.b.AdRequestInfo;

public class TTATRequestInfo extends AdRequestInfo {

    public TTATRequestInfo(String appId, String slotId, boolean isSplashSdkLoad) {
    }
}

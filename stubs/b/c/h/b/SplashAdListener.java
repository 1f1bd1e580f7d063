// Stand-in for the ad SDK, which is not served and not rebuilt here: the splash ad's callbacks.
package b.c.h.b;

import b.c.d.b.AdError;
import b.c.d.b.AdInfo;

public interface SplashAdListener {

    void onAdLoaded();

    void onAdShow(AdInfo adInfo);

    void onAdDismiss(AdInfo adInfo, DismissInfo dismissInfo);

    void onAdClick(AdInfo adInfo);

    void onNoAdError(AdError adError);
}

// Stand-in for the ad SDK, which is not served and not rebuilt here: loadAd always fills a plain
// placeholder ad, and show puts it, a solid colour with a "Skip" button, into the container.
package b.c.h.b;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import b.c.d.b.AdInfo;
import b.c.d.b.AdRequestInfo;

public class SplashAd {

    private final SplashAdListener listener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdInfo readyAd;

    public SplashAd(Context context, String placementId, AdRequestInfo requestInfo, SplashAdListener listener, int timeoutMS) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            readyAd = new AdInfo();
            listener.onAdLoaded();
        });
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public void show(Activity activity, ViewGroup container) {
        AdInfo ad = readyAd;
        readyAd = null;
        FrameLayout adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x8A));
        adView.setOnClickListener(v -> listener.onAdClick(ad));
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            container.removeView(adView);
            listener.onAdDismiss(ad, new DismissInfo());
        });
        adView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(ad);
    }
}

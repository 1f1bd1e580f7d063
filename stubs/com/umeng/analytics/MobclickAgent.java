// Small replacement for the Umeng analytics SDK's MobclickAgent, which is not served: each event is
// written to the log, with the app key and channel from UMConfigure, as the service would receive it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {

    private static final String LOG_TAG = "MobclickAgent";

    public enum PageMode { AUTO }

    /** This replacement records events only, so no page collection mode changes what it does. */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        onEventObject(context, eventId, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Log.i(LOG_TAG, "appkey=" + UMConfigure.appKey + " channel=" + UMConfigure.channel
                + " event=" + eventId + (attributes == null ? "" : " attributes=" + attributes));
    }
}

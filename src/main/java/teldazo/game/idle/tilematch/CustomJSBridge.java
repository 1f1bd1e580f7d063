/*
 * Offers static methods that the game script side calls into Android for analytics events, device
 * and app info, a splash image overlay, the splash ad screen, WX login and sending mail. Methods
 * that need a context use one activity, captured from the engine's GlobalObject when the class is
 * first loaded. Methods that change views or press back post their work to that activity's UI
 * thread. regToWx must run before sendAuth or isWXInstalled, because both use the API object it
 * stores.
 */
package teldazo.game.idle.tilematch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.cocos.lib.GlobalObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import teldazo.game.idle.tilematch.utils.AndroidUtils;

import java.security.SecureRandom;
import java.util.UUID;

public class CustomJSBridge {

    private static final String LOG_TAG = "CustomJSBridge";

    /**
     * Read once when the class is initialized, so it stays the activity that was current at that
     * moment.
     */
    private static Activity mActivity = GlobalObject.getActivity();

    /**
     * Holds only the most recent overlay that showSplash added.
     */
    private static ImageView splashBgImageView = null;

    /**
     * Null until regToWx runs. sendAuth and isWXInstalled dereference it, so they throw
     * NullPointerException if called before then.
     */
    public static IWXAPI wxApi;

    public static void emitUMEvent(String eventId, String paramsStr) {
        // A null or empty parameter string records a bare event. Otherwise the string is parsed as
        // a JSON object, for example {"level":3}, and its keys are sent as event attributes.
        if (paramsStr == null || paramsStr.equals("")) {
            MobclickAgent.onEvent(mActivity, eventId);
        } else {
            JSONObject params = JSON.parseObject(paramsStr);
            MobclickAgent.onEventObject(mActivity, eventId, params);
        }
    }

    public static void exitGame() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exits by giving the activity a back press, so the activity's own back handling
                // decides whether the game closes.
                mActivity.onBackPressed();
            }
        });
    }

    public static String getPackageName() {
        return AndroidUtils.getPackageName(mActivity);
    }

    public static String getAndroidId() {
        return AndroidUtils.getAndroidId(mActivity);
    }

    public static String getLanguage() {
        return AndroidUtils.getLanguage();
    }

    public static String getOS() {
        return AndroidUtils.getOS();
    }

    public static String getOSVersion() {
        return AndroidUtils.getOSVersion();
    }

    public static String getAppVersion() {
        return AndroidUtils.getAppVersion();
    }

    public static String getManufacturer() {
        return AndroidUtils.getManufacturer();
    }

    public static String getIMEI() {
        return AndroidUtils.getIMEI(mActivity);
    }

    public static String getMacAddress() {
        return AndroidUtils.getMacAddress(mActivity);
    }

    public static String getOAID() {
        return AndroidUtils.getOAID(mActivity);
    }

    /**
     * Returns a new random version-4 UUID string on each call.
     */
    public static String uuid() {
        return UUID.randomUUID().toString();
    }

    public static void hideSplash() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splashBgImageView != null) splashBgImageView.setVisibility(View.GONE);
            }
        });
    }

    public static void showSplash() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call adds a new full-screen image on top of the content and replaces the
                // stored reference. After two calls, hideSplash hides only the second image.
                splashBgImageView = new ImageView(mActivity);
                splashBgImageView.setImageResource(R.drawable.logo_with_bg);
                splashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                WindowManager.LayoutParams params = new
                        WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                mActivity.addContentView(splashBgImageView, params);
            }
        });
    }

    /**
     * Opens the splash ad screen over the game. SplashAdController finishes it once the ad is
     * dismissed or fails to load.
     */
    public static void showSplashAd() {
        Intent intent = new Intent(mActivity, SplashActivity.class);
        mActivity.startActivity(intent);
    }

    public static void regToWx() {
        // Creates the API with signature checking on and registers the app id, then stores the API
        // for later login calls.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Constants.WX_APP_ID, true);
        api.registerApp(Constants.WX_APP_ID);
        wxApi = api;
    }

    public static void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is "tilematch" followed by a random int, which may be negative, for example
        // "tilematch-42". The login response echoes it back so it can be matched to this request.
        req.state = "tilematch" + new SecureRandom().nextInt();
        wxApi.sendReq(req);
    }

    public static boolean isWXInstalled() {
        return wxApi.isWXAppInstalled();
    }

    public static void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Opens a mail composer addressed to the given address through a mailto URI. startActivity
        // throws if no app can handle it.
        intent.setData(Uri.parse("mailto:" + email));
        mActivity.startActivity(intent);
    }

    public static void initSdk() {
        // 在适当的时候初始化SDK
        UMConfigure.init(mActivity, Constants.UM_APP_KEY, Constants.UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Logs an error reported from the script side.
     */
    public static void sendJsErrorReport(String errorInfo) {
        Log.e(LOG_TAG, errorInfo);
    }
}

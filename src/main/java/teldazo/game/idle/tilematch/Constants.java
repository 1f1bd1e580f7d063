/*
 * Holds fixed configuration strings: the analytics app key and channel, the WX app id, and the ids
 * used to build the splash ad request. CustomJSBridge reads the analytics and WX values.
 * SplashAdController reads the splash app, slot, placement and ad source ids.
 */
package teldazo.game.idle.tilematch;

public class Constants {

    // 友盟分析参数
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String UM_CHANNEL = "Juliang";
    // 微信参数
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    // 开屏广告相关常量
    public static final String PANGLE_SPLASH_APP_ID = "YOUR_PANGLE_APP_ID";
    public static final String PANGLE_SPLASH_SLOT_ID = "YOUR_PANGLE_SLOT_ID";
    public static final String AD_PLACEMENT_ID_SPLASH = "YOUR_SPLASH_PLACEMENT_ID";
    public static final String PANGLE_SPLASH_AD_SOURCE_ID = "YOUR_PANGLE_AD_SOURCE_ID";
    public static final String TENCENT_SPLASH_APP_ID = "YOUR_TENCENT_APP_ID";
    public static final String TENCENT_SPLASH_UNIT_ID = "YOUR_TENCENT_UNIT_ID";
    public static final String TENCENT_SPLASH_AD_SOURCE_ID = "YOUR_TENCENT_AD_SOURCE_ID";
}

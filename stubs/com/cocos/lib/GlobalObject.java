// Stand-in for the Cocos game engine's GlobalObject, which is not rebuilt here: it only keeps the
// game activity for the app's code.
package com.cocos.lib;

import android.app.Activity;

public class GlobalObject {

    private static Activity sActivity;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}

// Stand-in for the Cocos game engine's activity, which is not rebuilt here: a plain activity that
// hands itself to GlobalObject when it is created, as the engine's does; no game runs in it.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;

public class CocosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalObject.setActivity(this);
    }
}

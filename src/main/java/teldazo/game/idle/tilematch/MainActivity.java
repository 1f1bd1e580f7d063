package teldazo.game.idle.tilematch;

import com.cocos.lib.CocosActivity;

/**
 * The launcher and game activity. The engine's CocosActivity runs the game and hands this activity
 * to GlobalObject, where CustomJSBridge finds it.
 */
public class MainActivity extends CocosActivity {
}

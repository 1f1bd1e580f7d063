/*
 * Sends process lifecycle events to AppStateController without reflection: ON_START calls onStart,
 * ON_STOP calls onStop, and every other event is ignored. The onAny pass returns at once because
 * the receiver has no handler for any event. When a logger is passed, a method runs only if the
 * logger approves that method name with call type 1.
 */
package teldazo.game.idle.tilematch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppStateController_LifecycleAdapter implements GeneratedAdapter {

    final AppStateController mReceiver;

    AppStateController_LifecycleAdapter(AppStateController receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
        }
    }
}

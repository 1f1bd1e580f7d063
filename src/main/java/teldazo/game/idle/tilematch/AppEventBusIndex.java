/*
 * Gives EventBus ready-made subscriber metadata, so registering a subscriber can look up its
 * handlers in a static map instead of scanning the class. The map is filled once in the static
 * block and is only read after that. MainApplication is the one subscriber listed, and its
 * foreground handler is delivered on the main thread.
 */
package teldazo.game.idle.tilematch;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

public class AppEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // The method name, event type and thread mode here must match the @Subscribe method in
        // MainApplication. The true flag lets EventBus also check superclasses of the subscriber.
        putIndex(new SimpleSubscriberInfo(teldazo.game.idle.tilematch.MainApplication.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onAppGoToForegroundEvent", AppStateController.AppGoToForegroundEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class that was not put in the map.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}

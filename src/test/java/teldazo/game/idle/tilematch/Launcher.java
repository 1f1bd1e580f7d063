package teldazo.game.idle.tilematch;

import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, after Robolectric has created MainApplication from the manifest:
 * the manifest's InitializationProvider (which Robolectric leaves out) attaches ProcessLifecycleOwner,
 * then the launcher activity is opened from the package's launch intent.
 */
final class Launcher {

    static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }
}

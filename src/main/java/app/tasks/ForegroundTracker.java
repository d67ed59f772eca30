/*
 * Tracks whether the app's UI is in the background, using one shared instance hooked into
 * application lifecycle and memory callbacks. A trim at the UI-hidden level sets the background
 * flag. A later activity creation or resume clears it. Only an actual flip notifies every
 * listener, passing the new background state. Registration and notification share the instance's
 * monitor.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public final ArrayList listeners = new ArrayList();
    public final AtomicBoolean inBackground = new AtomicBoolean();
    public final AtomicBoolean activityResumed = new AtomicBoolean();
    public boolean registered = false;
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // compareAndSet reports whether this call changed the flag, so listeners hear about
        // leaving the background once, even when several activities start in a row.
        boolean andSet = inBackground.compareAndSet(true, false);
        activityResumed.set(true);
        if (andSet) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        boolean andSet = inBackground.compareAndSet(true, false);
        activityResumed.set(true);
        if (andSet) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int i) {
        // Level 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, sent when the app's UI stops
        // being visible. Other levels leave the state unchanged.
        if (i == 20 && inBackground.compareAndSet(false, true)) {
            activityResumed.set(true);
            notifyListeners(true);
        }
    }

    public static void register(Application application) {
        ForegroundTracker foregroundTracker = INSTANCE;
        // Holding the instance lock keeps two concurrent callers from both seeing registered as
        // false and adding the callbacks twice. Repeated calls after the first do nothing.
        synchronized (foregroundTracker) {
            if (!foregroundTracker.registered) {
                application.registerActivityLifecycleCallbacks(foregroundTracker);
                application.registerComponentCallbacks(foregroundTracker);
                foregroundTracker.registered = true;
            }
        }
    }

    public final void notifyListeners(boolean z) {
        synchronized (INSTANCE) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((Listener) it.next()).onStateChanged(z);
            }
        }
    }

    public interface Listener {
        void onStateChanged(boolean z);
    }
}

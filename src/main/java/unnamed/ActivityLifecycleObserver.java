/*
 * Forwards each lifecycle event of an observed owner to one of two static ComponentActivity
 * handlers. The handler is picked by the id fixed at construction, and the stored activity is
 * passed as the first argument.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int id;
    public final ComponentActivity activity;
    
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        // Only id 0 reaches a; any other id, such as 1 or -1, takes the default branch to j.
        switch (this.id) {
            case 0: {
                ComponentActivity.a(this.activity, lifecycleOwner, event);
                return;
            }
            default: {
                ComponentActivity.j(this.activity, lifecycleOwner, event);
                return;
            }
        }
    }

    public ActivityLifecycleObserver(final ComponentActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }
}

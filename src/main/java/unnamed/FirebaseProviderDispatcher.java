/*
 * Defers three Firebase lookups behind the Provider interface so the work runs on get() rather
 * than at construction. The two untyped fields are read per variant: a ComponentRuntime and
 * Component for 0, a Context and String for 1, and a FirebaseApp and Context for any other value.
 * Objects of the wrong types for the chosen variant fail with ClassCastException only when get()
 * is called.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class FirebaseProviderDispatcher implements Provider {
    public final int variant;
    public final Object first;
    public final Object second;

    public FirebaseProviderDispatcher(Object first, Object second, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) this.first, (Component) this.second);
            case 1:
                return DefaultHeartBeatController.b((Context) this.first, (String) this.second);
            default:
                return FirebaseApp.b((FirebaseApp) this.first, (Context) this.second);
        }
    }
}

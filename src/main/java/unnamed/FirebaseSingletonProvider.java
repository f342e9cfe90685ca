/*
 * Serves a Firebase Provider whose get result is chosen by a fixed index. The result is an empty
 * set, one of four ExecutorsRegistrar getters, or one of two FirebaseMessaging getters, with
 * nothing cached here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class FirebaseSingletonProvider implements Provider {
    public final int index;

    public FirebaseSingletonProvider(int i) {
        this.index = i;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.index) {
            case 0:
                // Collections.emptySet is immutable, so consumers cannot add to this result.
                return Collections.emptySet();
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            case 5:
                return FirebaseMessaging.k();
            default:
                return FirebaseMessaging.h();
        }
    }
}

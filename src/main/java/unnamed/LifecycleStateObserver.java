/*
 * Receives lifecycle events and hands each event, together with its owner and a Compose
 * MutableState captured at construction, to one of two helpers. Number 0 routes to
 * ActivitiesScreenKt.k and any other value to BackstackSafeContentKt.b. The same state reference
 * goes with every event, because the field is final.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt;

public final class LifecycleStateObserver implements LifecycleEventObserver {

    public final int number;

    public final MutableState state;


    public LifecycleStateObserver(MutableState state, int number) {
        this.number = number;
        this.state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int number = this.number;
        MutableState state = this.state;
        switch (number) {
            case 0:
                ActivitiesScreenKt.k(state, owner, event);
                return;
            default:
                BackstackSafeContentKt.b(state, owner, event);
                return;
        }
    }
}

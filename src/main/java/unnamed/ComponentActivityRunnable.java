/*
 * Holds a ComponentActivity and calls one of two static ComponentActivity helpers on it when run,
 * so the call can be handed to anything that accepts a Runnable and performed later.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ComponentActivityRunnable implements Runnable {
    public final ComponentActivity activity;
    /**
     * 0 selects h, and any other value selects k.
     */
    public final int kind;

    public ComponentActivityRunnable(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                ComponentActivity.h(componentActivity);
                return;
            default:
                ComponentActivity.k(componentActivity);
                return;
        }
    }
}

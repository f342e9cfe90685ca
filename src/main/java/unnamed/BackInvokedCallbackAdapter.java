/*
 * Adapts a platform back-invoked callback to one of three targets, using the id to choose how the
 * stored object is cast and called when back is invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Object target;
    public final int id;

    public final void onBackInvoked() {
        // The stored target must match its id or the cast throws ClassCastException: id 0 needs a
        // MaterialBackHandler, id 1 an OnBackInvokedInput, and any other id a Runnable.
        switch (this.id) {
            case 0: {
                ((MaterialBackHandler)this.target).handleBackInvoked();
                return;
            }
            case 1: {
                OnBackInvokedInput.a((OnBackInvokedInput)this.target);
                return;
            }
            default: {
                ((Runnable)this.target).run();
                return;
            }
        }
    }

    public BackInvokedCallbackAdapter(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}

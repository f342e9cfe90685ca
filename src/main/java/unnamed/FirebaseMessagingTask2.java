/*
 * Runnable that applies one of two static FirebaseMessaging routines to a captured instance, so
 * the call can be handed off as a Runnable. Mode 0 calls c, every other mode calls i, and nothing
 * is returned.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask2 implements Runnable {
    public final int mode;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask2(FirebaseMessaging messaging, int mode) {
        this.mode = mode;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FirebaseMessaging messaging = this.messaging;
        switch (mode) {
            case 0:
                FirebaseMessaging.c(messaging);
                return;
            default:
                FirebaseMessaging.i(messaging);
                return;
        }
    }
}

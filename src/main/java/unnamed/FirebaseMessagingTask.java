/*
 * A Runnable that pairs a FirebaseMessaging instance with a TaskCompletionSource and, when run,
 * passes both to FirebaseMessaging.o, .e or .f for variant 0, 1 or any other value. Because run
 * returns nothing, the shared completion source is the only link back to whoever created the task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int variant;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource completionSource;

    public FirebaseMessagingTask(FirebaseMessaging messaging, TaskCompletionSource completionSource, int variant) {
        this.variant = variant;
        this.messaging = messaging;
        this.completionSource = completionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exactly one target runs per call; each case ends with break, so there is no fall-through
        // into the next target.
        switch (this.variant) {
            case 0:
                FirebaseMessaging.o(this.messaging, this.completionSource);
                break;
            case 1:
                FirebaseMessaging.e(this.messaging, this.completionSource);
                break;
            default:
                FirebaseMessaging.f(this.messaging, this.completionSource);
                break;
        }
    }
}

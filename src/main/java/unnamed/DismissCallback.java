/*
 * Turns dialog dismissal into a call to one of two static handlers, one on ChatThreadsFragment and
 * one on MainActivity, chosen by the integer given at construction. The dismissed DialogInterface
 * is passed straight through.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.fragments.ChatThreadsFragment;

public final class DismissCallback implements DialogInterface.OnDismissListener {

    /** Selects which dismiss handler {@link #onDismiss(DialogInterface)} calls. */
    public final int lambdaId;

    /**
     * No screen object is captured, so both handlers receive only the dialog.
     */
    public DismissCallback(int i) {
        this.lambdaId = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.lambdaId) {
            case 0:
                ChatThreadsFragment.saveMarkUnreadConfirmed(dialogInterface);
                break;
            // Every id except 0, negatives included, goes to the MainActivity handler.
            default:
                MainActivity.onUserCreatedDialogDismissed(dialogInterface);
                break;
        }
    }
}

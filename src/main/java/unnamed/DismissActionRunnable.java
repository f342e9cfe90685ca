/*
 * Wraps a no-argument function as a Runnable and, by the fixed variant, hands it to one of six
 * static helpers, each of which receives the function. run() is void, so any value those helpers
 * produce is discarded.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

import com.bellenor.view.actions.DeleteBellenorTaskAction;
import com.bellenor.view.actions.LeaveGroupAction;

import kotlin.jvm.functions.Function0;

public final class DismissActionRunnable implements Runnable {
    // Selects which target run() delegates to.
    public final int variant;
    /**
     * Passed unchanged to whichever helper the variant selects; this class never calls it
     * directly.
     */
    public final Function0 callback;

    public DismissActionRunnable(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Cases 0 to 4 return right after their call, so only unmatched variants, 5 or any other
        // value, reach the final helper.
        switch (this.variant) {
            case 0: {
                Function0 callback = this.callback;
                Actual_androidKt.a(callback);
                return;
            }
            case 1: {
                Function0 callback = this.callback;
                AndroidTextContextMenuToolbarProvider.i(callback);
                return;
            }
            case 2: {
                Function0 callback = this.callback;
                AndroidViewHolder.a(callback);
                return;
            }
            case 3: {
                Function0 callback = this.callback;
                DeleteBellenorTaskAction.runCallback(callback);
                return;
            }
            case 4: {
                Function0 callback = this.callback;
                LeaveGroupAction.runCallback(callback);
                return;
            }
        }
        Function0 callback = this.callback;
        ViewKt.a(callback);
    }
}

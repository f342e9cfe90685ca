/*
 * All four handlers receive the same ActivityResult alongside the activity, so every launcher that
 * shares this class must deliver an ActivityResult.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.BellenorEditActivity;

/**
 * One callback class for four BellenorEditActivity result launchers; the selector fixed at
 * construction picks the handler.
 */
public final class BellenorEditResultCallback
implements ActivityResultCallback {
    /**
     * 0, 1 and 2 map to the compose-task, assignee and attachment handlers; anything else,
     * including a negative value, goes to onAttachmentTitleResult.
     */
    public final int selector;
    public final BellenorEditActivity activity;

    public BellenorEditResultCallback(BellenorEditActivity bellenorEditActivity, int selector) {
        this.selector = selector;
        this.activity = bellenorEditActivity;
    }

    @Override
    public final void onActivityResult(Object resultArg) {
        int selector = this.selector;
        BellenorEditActivity bellenorEditActivity = this.activity;
        // The cast runs before the switch, so a non-ActivityResult argument fails for every
        // selector before any handler is reached.
        ActivityResult result = (ActivityResult)resultArg;
        switch (selector) {
            case 0: {
                BellenorEditActivity.onComposeTaskResult(bellenorEditActivity, result);
                return;
            }
            case 1: {
                BellenorEditActivity.onAssigneesSelected(bellenorEditActivity, result);
                return;
            }
            case 2: {
                BellenorEditActivity.onAttachmentResult(bellenorEditActivity, result);
                return;
            }
            default: {
                BellenorEditActivity.onAttachmentTitleResult(bellenorEditActivity, result);
                return;
            }
        }
    }
}

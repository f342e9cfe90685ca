/*
 * A dialog button listener that passes the chosen AskType, the edit activity, the dialog and the
 * pressed button index to the update-choice handler of one of two edit activities, chosen by mode.
 */
package com.bellenor.view.activities;

import android.content.DialogInterface;

public final class AskTypeDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Typed as a plain Enum so that one field can hold either activity's AskType. The concrete
     * type is fixed only by the cast in onClick.
     */
    public final Enum choice;
    public final BaseEventEditActivity activity;

    public AskTypeDialogClickListener(Enum choice, BaseEventEditActivity activity, int mode) {
        this.mode = mode;
        this.choice = choice;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 needs a SeriesEditActivity with its AskType. Any other mode needs a
        // BellenorEditActivity with its AskType, or the casts throw.
        switch (mode) {
            case 0:
                SeriesEditActivity.onUpdateDialogChoice((SeriesEditActivity.AskType) choice, (SeriesEditActivity) activity, dialog, which);
                return;
            default:
                BellenorEditActivity.onUpdateDialogChoice((BellenorEditActivity.AskType) choice, (BellenorEditActivity) activity, dialog, which);
                return;
        }
    }
}

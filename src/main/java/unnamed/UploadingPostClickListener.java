/*
 * Routes a dialog button click to one of three ClickOnUploadingPostAction handlers, for the
 * processing-failed, other-device and delete dialogs. Each handler receives the held action, the
 * captured string, the dialog and the clicked button index, so one class can back all three
 * dialogs' buttons.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.actions.ClickOnUploadingPostAction;

public final class UploadingPostClickListener implements DialogInterface.OnClickListener {

    /** Selects which dialog click handler {@link #onClick(DialogInterface, int)} calls. */
    public final int lambdaId;

    public final ClickOnUploadingPostAction action;

    public final String argument;

    /**
     * The string and action are fixed per instance and reused for every click.
     */
    public UploadingPostClickListener(ClickOnUploadingPostAction clickOnUploadingPostAction, String str, int i) {
        this.lambdaId = i;
        this.action = clickOnUploadingPostAction;
        this.argument = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index from the dialog is forwarded unchanged, so each handler must tell the
        // buttons apart itself.
        switch (this.lambdaId) {
            case 0:
                ClickOnUploadingPostAction.handleProcessingFailedDialogClick(this.action, this.argument, dialogInterface, i);
                break;
            case 1:
                ClickOnUploadingPostAction.handleOtherDeviceDialogClick(this.action, this.argument, dialogInterface, i);
                break;
            // Any id other than 0 or 1 runs the delete handler.
            default:
                ClickOnUploadingPostAction.handleDeleteDialogClick(this.action, this.argument, dialogInterface, i);
                break;
        }
    }
}

/*
 * Binds an edit-comment activity to one of seven of its static callbacks, so the pair can be
 * passed around as a no-argument function. Selectors 0 through 5 map to close, send, delete,
 * cancel, add photo and remove photo. Any other value, such as 6 or -1, dismisses the dialog.
 */
package unnamed;

import com.bellenor.view.activities.EditBellenorCommentActivity;

import kotlin.jvm.functions.Function0;

public final class EditBellenorCommentActionFunction0 implements Function0 {
    // Chooses which activity callback is run
    public final int selector;
    public final EditBellenorCommentActivity activity;

    public EditBellenorCommentActionFunction0(EditBellenorCommentActivity editBellenorCommentActivity, int n) {
        this.selector = n;
        this.activity = editBellenorCommentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return EditBellenorCommentActivity.onDismissDialog(this.activity);
            }
            case 5: {
                return EditBellenorCommentActivity.onRemovePhotoClicked(this.activity);
            }
            case 4: {
                return EditBellenorCommentActivity.onAddPhotoClicked(this.activity);
            }
            case 3: {
                return EditBellenorCommentActivity.onCancelEdit(this.activity);
            }
            case 2: {
                return EditBellenorCommentActivity.onDeleteClicked(this.activity);
            }
            case 1: {
                return EditBellenorCommentActivity.onSendClicked(this.activity);
            }
            case 0: 
        }
        // Case 0 has no body and is the last label, so it leaves the switch and reaches this call.
        return EditBellenorCommentActivity.onCloseClicked(this.activity);
    }
}

/*
 * Wraps one of eight CreateGroupFileActivity handlers as a no-argument function bound to a given
 * activity, so UI callbacks can trigger that handler later. Kind picks the handler and is fixed at
 * construction.
 */
package unnamed;

import com.bellenor.view.activities.CreateGroupFileActivity;

import kotlin.jvm.functions.Function0;

public final class CreateGroupFileLambda implements Function0 {
    public final int kind;
    public final CreateGroupFileActivity activity;

    public CreateGroupFileLambda(CreateGroupFileActivity activity, int index) {
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 6 map one-to-one to handlers; 7 and any value outside 0 to 6 fall through
        // to onUploadFinished.
        switch (this.kind) {
            case 0:
                return CreateGroupFileActivity.onCloseClick(this.activity);
            case 1:
                return CreateGroupFileActivity.onSaveClick(this.activity);
            case 2:
                return CreateGroupFileActivity.onPickFileClick(this.activity);
            case 3:
                return CreateGroupFileActivity.onRemoveFileClick(this.activity);
            case 4:
                return CreateGroupFileActivity.onSelectAudienceClick(this.activity);
            case 5:
                return CreateGroupFileActivity.onDismissDialog(this.activity);
            case 6:
                return CreateGroupFileActivity.onConfirmDiscard(this.activity);
            default:
                return CreateGroupFileActivity.onUploadFinished(this.activity);
        }
    }
}

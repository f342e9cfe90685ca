/*
 * Dialog click listener that captures a flag and three values. On a click it forwards them,
 * together with the dialog and the button index, to one of two static handlers. Kind 0 selects the
 * cancel-adding-membership alert handler; any other kind selects the upload-failed handler of a
 * post action.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.bellenor.model.entities.BaseGroup;
import com.bellenor.view.actions.ClickOnUploadingPostAction;
import com.bellenor.view.helper.Alerts;

import java.io.Serializable;

public final class CancelAddingMembershipClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final boolean flag;
    public final Serializable data;
    public final Object extra;
    public final Object source;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The casts depend on kind. Kind 0 needs a Context source, BaseGroup data and a Runnable
        // extra. Other kinds need a ClickOnUploadingPostAction source and two Strings. A mismatch
        // surfaces as ClassCastException only at click time.
        switch (this.kind) {
            case 0:
                Alerts.onCancelAddingMembershipClick(this.flag, (Context) this.source, (BaseGroup) this.data, (Runnable) this.extra, dialogInterface, i);
                return;
            default:
                ClickOnUploadingPostAction.handleUploadFailedDialogClick(this.flag, (ClickOnUploadingPostAction) this.source, (String) this.data, (String) this.extra, dialogInterface, i);
                return;
        }
    }

    /**
     * Arguments are taken as flag, source, data, extra and then kind, which is not the field
     * order.
     */
    public CancelAddingMembershipClickListener(boolean z, Object obj, Serializable serializable, Object obj2, int i) {
        this.kind = i;
        this.flag = z;
        this.source = obj;
        this.data = serializable;
        this.extra = obj2;
    }
}

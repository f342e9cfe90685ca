/*
 * Dialog cancel listener that carries a Function0 and a selector. When the dialog is cancelled, it
 * passes the function and the dialog to one of two LeaveGroupAction helpers, chosen by the
 * selector.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.actions.LeaveGroupAction;

import kotlin.jvm.functions.Function0;

public final class CancelListenerDispatcher implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Function0 action;

    public CancelListenerDispatcher(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                LeaveGroupAction.j(function0, dialogInterface);
                break;
            // Every kind other than 0 reaches l, including values that were never meant to be
            // used.
            default:
                LeaveGroupAction.l(function0, dialogInterface);
                break;
        }
    }
}

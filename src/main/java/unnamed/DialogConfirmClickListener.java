/*
 * Adapts a Kotlin callback to an Android dialog click listener. onClick selects one of five static
 * handlers by kind and gives each the callback, the dialog and the pressed button index, so chat,
 * group and permission dialogs can share one listener type.
 */
package unnamed;

public final class DialogConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;

    public final kotlin.jvm.functions.Function0 callback;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int i2 = kind;
        kotlin.jvm.functions.Function0 function0 = callback;
        switch (i2) {
            case 0:
                com.bellenor.view.fragments.ChatThreadsFragment.onMarkUnreadConfirmed(function0, dialogInterface, i);
                break;
            case 1:
                com.bellenor.view.fragments.ChatThreadsFragment.onArchiveConfirmed(function0, dialogInterface, i);
                break;
            case 2:
                com.bellenor.view.actions.LeaveGroupAction.invokeOnPositiveClick(function0, dialogInterface, i);
                break;
            case 3:
                com.bellenor.app.Permissions.onAcceptClicked(function0, dialogInterface, i);
                break;
            // Kind 4, and any value outside 0 to 3, reaches the deny handler.
            default:
                com.bellenor.app.Permissions.onDenyClicked(function0, dialogInterface, i);
                break;
        }
    }

    /**
     * The callback is stored and only handed on; this class never invokes it directly.
     */
    public DialogConfirmClickListener(kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }
}

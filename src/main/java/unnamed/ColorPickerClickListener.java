/*
 * Routes a button press in the color picker dialog to the dialog's own handlers. Kind 0 goes to
 * the remove handler and every other kind goes to the OK handler; each handler receives the
 * dialog, the dialog interface and the clicked button index.
 */
package unnamed;

public final class ColorPickerClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;

    public final com.bellenor.view.dialogs.ColorPickerDialog dialog;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int i2 = kind;
        com.bellenor.view.dialogs.ColorPickerDialog colorPickerDialog = dialog;
        switch (i2) {
            case 0:
                com.bellenor.view.dialogs.ColorPickerDialog.onRemoveClicked(colorPickerDialog, dialogInterface, i);
                break;
            default:
                com.bellenor.view.dialogs.ColorPickerDialog.onOkClicked(colorPickerDialog, dialogInterface, i);
                break;
        }
    }

    /**
     * Only kind decides which handler runs. The button index passed to onClick is forwarded but
     * never used for routing.
     */
    public ColorPickerClickListener(com.bellenor.view.dialogs.ColorPickerDialog colorPickerDialog, int i) {
        this.kind = i;
        this.dialog = colorPickerDialog;
    }
}

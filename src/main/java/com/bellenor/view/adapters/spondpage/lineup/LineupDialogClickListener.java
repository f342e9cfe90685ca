/*
 * A stateless dialog button listener that forwards the dialog and the pressed button's which value
 * unchanged to dismissDialog.
 */
package com.bellenor.view.adapters.spondpage.lineup;

import android.content.DialogInterface;

public final class LineupDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LineupAdapterManager.CreateButtonAdapter.dismissDialog(dialog, which);
    }
}

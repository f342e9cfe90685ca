/*
 * Dialog button listener that forwards a click on a permission rationale dialog to
 * AbstractTakeMediaLauncher, together with the PermissionRequest the dialog belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.app.permission.PermissionRequest;
import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher;

public final class MediaLauncherClickListener implements DialogInterface.OnClickListener {
    /**
     * A kind of 0 routes the click to onRationaleContinue, and any other value routes it to
     * onRationaleDenied. Each receives the request, the dialog and the clicked button index.
     */
    public final int kind;
    public final PermissionRequest permissionRequest;

    public MediaLauncherClickListener(PermissionRequest permissionRequest, int i) {
        this.kind = i;
        this.permissionRequest = permissionRequest;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        PermissionRequest permissionRequest = this.permissionRequest;
        switch (i2) {
            case 0:
                AbstractTakeMediaLauncher.onRationaleContinue(permissionRequest, dialogInterface, i);
                return;
            default:
                AbstractTakeMediaLauncher.onRationaleDenied(permissionRequest, dialogInterface, i);
                return;
        }
    }
}

/*
 * Captures a PermissionRequest and exposes it as a no-argument action that hands the request to
 * one of three Permissions entry points: cancel, proceed or continue.
 */
package unnamed;

import com.bellenor.app.Permissions;
import com.bellenor.app.permission.PermissionRequest;

import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    // Selects which target invoke() forwards to.
    public final int kind;
    public final PermissionRequest request;

    public PermissionRequestAction(PermissionRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // 0 cancels and 1 proceeds. 2 and any value outside 0 to 1 continue the request, so an
        // unexpected kind never reaches the cancel path.
        switch (this.kind) {
            case 0:
                return Permissions.cancelPermissionRequest(this.request);
            case 1:
                return Permissions.proceedWithRequest(this.request);
            default:
                return Permissions.continuePermissionRequest(this.request);
        }
    }
}

/*
 * Binds one media launcher and forwards a single callback argument to it. Kind 0 passes a
 * PermissionRequest to showRationaleFromRequest, and every other kind passes a Set to
 * onPermissionDenied, returning that method's result.
 */
package unnamed;

import com.bellenor.app.permission.PermissionRequest;
import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Permission callback of a media launcher, selected by {@code kind}.
 */
public final class MediaLauncherCallback
implements Function1 {
    public final int kind;
    public final AbstractTakeMediaLauncher launcher;

    public MediaLauncherCallback(AbstractTakeMediaLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        AbstractTakeMediaLauncher launcher = this.launcher;
        switch (kind) {
            // Catch-all for any kind but 0. The argument is cast to a raw Set, so its element
            // types are not checked here.
            default: {
                return AbstractTakeMediaLauncher.onPermissionDenied(launcher, (Set)argument);
            }
            case 0: 
        }
        return AbstractTakeMediaLauncher.showRationaleFromRequest(launcher, (PermissionRequest)argument);
    }
}

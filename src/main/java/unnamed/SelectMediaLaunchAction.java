/*
 * Implements SelectMediaLauncher by forwarding launch to launchImagePicker when caseIndex is 0 and
 * to launchVideoPicker otherwise. Both helpers receive the captured result launcher and Context.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.bellenor.compose.components.selectmedia.SelectMediaLauncher;
import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;

public final class SelectMediaLaunchAction implements SelectMediaLauncher {
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final int caseIndex;

    @Override // com.bellenor.compose.components.selectmedia.SelectMediaLauncher
    public final void launch() {
        switch (caseIndex) {
            case 0:
                SelectMediaLauncherKt.launchImagePicker(launcher, context);
                break;
            default:
                SelectMediaLauncherKt.launchVideoPicker(launcher, context);
        }
    }

    /**
     * The constructor takes the launcher before the Context, the same order in which both helpers
     * receive them.
     */
    public SelectMediaLaunchAction(ManagedActivityResultLauncher launcher, Context context, int n) {
        this.caseIndex = n;
        this.launcher = launcher;
        this.context = context;
    }
}

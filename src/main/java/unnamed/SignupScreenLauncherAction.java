/*
 * Starts an activity result launcher from one of two signup screens when invoked, pairing a stored
 * ManagedActivityResultLauncher with a Context. Kind 0 calls
 * SignupGroupFlowEditChildContactScreenKt.launchContactPicker, and any other kind calls
 * SignupGroupFlowExtraInfoScreenKt.launchWithContext.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;

import kotlin.jvm.functions.Function0;

public final class SignupScreenLauncherAction implements Function0 {
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final int kind;

    /**
     * The launcher comes first and the context second, the same order both targets take them in.
     */
    public SignupScreenLauncherAction(ManagedActivityResultLauncher managedActivityResultLauncher, Context context, int i) {
        this.kind = i;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SignupGroupFlowEditChildContactScreenKt.launchContactPicker(this.launcher, this.context);
            default:
                return SignupGroupFlowExtraInfoScreenKt.launchWithContext(this.launcher, this.context);
        }
    }
}

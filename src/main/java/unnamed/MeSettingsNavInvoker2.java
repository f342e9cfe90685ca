/*
 * Defers one navigation call on a NavController with a boolean, with the target chosen by the
 * constructor that was used.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.MeSettingsGraphKt;

import kotlin.jvm.functions.Function0;

public final class MeSettingsNavInvoker2 implements Function0 {

    public final int mode;
    public final boolean enabled;
    public final NavController navController;

    /**
     * Argument order picks the mode: (boolean, NavController) sets mode 0, so invoke calls
     * navigateInMeSettings.
     */
    public MeSettingsNavInvoker2(boolean enabled, NavController navController) {
        this.mode = 0;
        this.enabled = enabled;
        this.navController = navController;
    }

    /**
     * (NavController, boolean) sets mode 1; every mode other than 0 falls through to
     * navigateFromMeSettings.
     */
    public MeSettingsNavInvoker2(NavController navController, boolean enabled) {
        this.mode = 1;
        this.navController = navController;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return MeSettingsGraphKt.navigateInMeSettings(this.navController, this.enabled);
            }
        }
        return MeSettingsGraphKt.navigateFromMeSettings(this.navController, this.enabled);
    }
}

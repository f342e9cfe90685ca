/*
 * Binds a NavController to five navigation-graph callbacks that share one Function3 class, chosen
 * by mode. Modes 0 and 1 act as destination content, taking a back-stack entry, a Composer and a
 * boxed Integer. Modes 2 to 4 are navigation calls whose arguments are a user identifier or
 * strings, plus a flag or a third string. What the three arguments mean depends wholly on mode,
 * and each caller must supply the matching kinds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.compose.nav.MeSettingsGraphKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;

import kotlin.jvm.functions.Function3;

public final class NavGraphComposableLambda implements Function3 {

    public final int mode;
    /**
     * Shared by every branch and always passed first, so all targets act on the same controller.
     */
    public final NavController navController;

    public NavGraphComposableLambda(NavController navController, int mode) {
        this.mode = mode;
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        switch (this.mode) {
            case 0: {
                // Modes 0 and 1 receive the back-stack entry of the destination being shown; the
                // Integer is unboxed, so it must not be null.
                final NavController navController = this.navController;
                final NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p0;
                final Composer composer = (Composer) p1;
                return MeSettingsGraphKt.meSettingsEntryContent(navController, navBackStackEntry, composer, ((Integer) (p2)).intValue());
            }
            case 1: {
                final NavController navController = this.navController;
                final NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p0;
                final Composer composer = (Composer) p1;
                return MeSettingsGraphKt.meSettingsChildEntryContent(navController, navBackStackEntry, composer, ((Integer) (p2)).intValue());
            }
            case 2: {
                final NavController navController = this.navController;
                final UserIdentifier userIdentifier = (UserIdentifier) p0;
                final String str = (String) p1;
                // The third argument here is a Boolean, not an Integer, and is unboxed; a null
                // value throws NullPointerException.
                return MeSettingsGraphKt.navigateForUserIdentifier(navController, userIdentifier, str, ((Boolean) p2).booleanValue());
            }
            case 3: {
                final NavController navController = this.navController;
                final String str = (String) p0;
                final String str2 = (String) p1;
                // All three arguments are cast to String and passed in order, so swapping them at
                // the call site changes the navigation without raising an error.
                return MeSettingsGraphKt.navigateWithArguments(navController, str, str2, (String) p2);
            }
            default: {
                final NavController navController = this.navController;
                final UserIdentifier userIdentifier = (UserIdentifier) p0;
                final String str2 = (String) p1;
                // Reached for mode 4 and any other value; unlike the other branches, it calls into
                // the onboarding graph.
                return OnboardingGraphKt.navigateWithUserIdentifier(navController, userIdentifier, str2, (String) p2);
            }
        }
    }
}

/*
 * Supplies the content for destinations of a navigation graph as four-argument Kotlin functions
 * that share one NavController. Each invoke receives an AnimatedContentScope, the
 * NavBackStackEntry being shown, a Composer and a boxed int, unboxes the int, and passes all four
 * with the stored controller to one static function in MeSettingsGraphKt picked by kind. Thirty
 * targets exist, kinds 0 to 28 plus a default branch, and each takes the same argument list, so
 * adding one means adding a case and a matching function of that shape.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.compose.nav.MeSettingsGraphKt;

import kotlin.jvm.functions.Function4;

public final class MeSettingsGraphContent implements Function4 {
    // Selects which settings destination is composed.
    public final int kind;
    /**
     * Passed first to every target, giving each destination the same controller; it is set once
     * and never reassigned.
     */
    public final NavController navController;

    /**
     * Neither argument is checked; a null controller is stored as is and only reaches the targets.
     */
    public MeSettingsGraphContent(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Argument order is fixed: scope first, then back stack entry, then the Composer and the
        // int, because the casts below assume that order.
        switch (this.kind) {
            case 0:
                // Targets follow two naming patterns, composeSettingsDestination with a suffix and
                // composeSettingsScreen with a suffix; a Screen suffix does not match its case,
                // for example case 1 calls composeSettingsScreen136.
                return MeSettingsGraphKt.composeSettingsDestination0(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return MeSettingsGraphKt.composeSettingsScreen136(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return MeSettingsGraphKt.composeSettingsDestination2(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return MeSettingsGraphKt.composeSettingsScreen41(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                return MeSettingsGraphKt.composeSettingsDestination4(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 5:
                return MeSettingsGraphKt.composeSettingsScreen157(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 6:
                return MeSettingsGraphKt.composeSettingsScreen164(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 7:
                return MeSettingsGraphKt.composeSettingsDestination7(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 8:
                return MeSettingsGraphKt.composeSettingsDestination8(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 9:
                return MeSettingsGraphKt.composeSettingsScreen177(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 10:
                return MeSettingsGraphKt.composeSettingsDestination10(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 11:
                return MeSettingsGraphKt.composeSettingsDestination11(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 12:
                // Kinds 12 and 13 call composeSettingsScreen194 and composeSettingsScreen201;
                // swapping two targets would render a different screen with no compile error,
                // since all targets share one signature.
                return MeSettingsGraphKt.composeSettingsScreen194(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 13:
                return MeSettingsGraphKt.composeSettingsScreen201(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 14:
                // Kinds 14 to 22 form an unbroken run of Destination targets whose suffix equals
                // the case number, as do 0, 2, 4, 7, 8, 10 and 11.
                return MeSettingsGraphKt.composeSettingsDestination14(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 15:
                return MeSettingsGraphKt.composeSettingsDestination15(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 16:
                return MeSettingsGraphKt.composeSettingsDestination16(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 17:
                return MeSettingsGraphKt.composeSettingsDestination17(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 18:
                return MeSettingsGraphKt.composeSettingsDestination18(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 19:
                return MeSettingsGraphKt.composeSettingsDestination19(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 20:
                return MeSettingsGraphKt.composeSettingsDestination20(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 21:
                return MeSettingsGraphKt.composeSettingsDestination21(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 22:
                return MeSettingsGraphKt.composeSettingsDestination22(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 23:
                // Kind 23 is the last Screen target; kinds 24 to 28 and the default all use
                // Destination names.
                return MeSettingsGraphKt.composeSettingsScreen270(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 24:
                return MeSettingsGraphKt.composeSettingsDestination24(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 25:
                return MeSettingsGraphKt.composeSettingsDestination25(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 26:
                return MeSettingsGraphKt.composeSettingsDestination26(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 27:
                return MeSettingsGraphKt.composeSettingsDestination27(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 28:
                return MeSettingsGraphKt.composeSettingsDestination28(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // Reached by 29 and by any value outside 0 to 28, so a bad kind shows the
                // composeSettingsDestination29 content instead of throwing.
                return MeSettingsGraphKt.composeSettingsDestination29(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}

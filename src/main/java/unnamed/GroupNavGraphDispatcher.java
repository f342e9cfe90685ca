/*
 * Supplies the content of many navigation destinations through one four-argument Kotlin function
 * that shares a single NavController. Each invoke unpacks the animated scope, back-stack entry,
 * Composer and an int, then calls the route content function the selector picks: selectors 0 to 21
 * map in order to the group graph routes and 22 upward to the Me-settings routes. Every target
 * receives the same five values, so adding a route means adding a case and a matching selector.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.nav.MeSettingsGraphKt;

import kotlin.jvm.functions.Function4;

public final class GroupNavGraphDispatcher implements Function4 {
    /**
     * Position of the target in the switch; group route n is selector n minus 1, and Me-settings
     * route n is selector n plus 21.
     */
    public final int index;
    /**
     * Passed as the leading argument to every target, so all thirty destinations navigate through
     * the same controller.
     */
    public final NavController navController;

    public GroupNavGraphDispatcher(NavController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = this.index;
        // All four casts and the unboxing run before the switch, so a wrong argument type or a
        // null p4 fails with ClassCastException or NullPointerException whichever selector is set.
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // intValue is forwarded untouched as the last argument to every target.
        int intValue = ((Integer) p4).intValue();
        NavController navController = this.navController;
        // Worked example: selector 25 skips the 22 group cases and lands on the fourth Me-settings
        // route, since 25 minus 21 is 4.
        switch (index) {
            case 0:
                // Group routes occupy selectors 0 through 21; the content returned by each call is
                // passed back to the caller unchanged.
                return GroupNavGraphKt.firstGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 1:
                return GroupNavGraphKt.secondGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 2:
                return GroupNavGraphKt.thirdGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 3:
                return GroupNavGraphKt.fourthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 4:
                return GroupNavGraphKt.fifthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 5:
                return GroupNavGraphKt.sixthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 6:
                return GroupNavGraphKt.seventhGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 7:
                return GroupNavGraphKt.eighthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 8:
                return GroupNavGraphKt.ninthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 9:
                return GroupNavGraphKt.tenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 10:
                return GroupNavGraphKt.eleventhGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 11:
                return GroupNavGraphKt.twelfthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 12:
                return GroupNavGraphKt.thirteenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 13:
                return GroupNavGraphKt.fourteenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 14:
                return GroupNavGraphKt.fifteenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 15:
                return GroupNavGraphKt.sixteenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 16:
                return GroupNavGraphKt.seventeenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 17:
                return GroupNavGraphKt.eighteenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 18:
                return GroupNavGraphKt.nineteenthGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 19:
                return GroupNavGraphKt.twentiethGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 20:
                return GroupNavGraphKt.twentyFirstGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 21:
                return GroupNavGraphKt.twentySecondGroupRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 22:
                return MeSettingsGraphKt.firstMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 23:
                return MeSettingsGraphKt.secondMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 24:
                return MeSettingsGraphKt.thirdMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 25:
                return MeSettingsGraphKt.fourthMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 26:
                return MeSettingsGraphKt.fifthMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 27:
                return MeSettingsGraphKt.sixthMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 28:
                return MeSettingsGraphKt.seventhMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
            // Selector 29 and every value outside 0 to 28, negatives included, reach the eighth
            // Me-settings route, so a bad selector shows that screen rather than failing.
            default:
                return MeSettingsGraphKt.eighthMeSettingsRouteContent(navController, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }
}

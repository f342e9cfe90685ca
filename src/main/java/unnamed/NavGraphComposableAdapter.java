/*
 * Supplies the content for a navigation destination as a four-argument composable callback. The
 * navigation host calls it with the animation scope, the back stack entry, a Composer and an
 * Integer of change flags. The stored NavHostController is always passed first, and the variant
 * picks which route content function of BellenorNavGraphKt renders the screen. The same controller
 * is shared by every route the adapter is used for.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.bellenor.compose.nav.BellenorNavGraphKt;

import kotlin.jvm.functions.Function4;

public final class NavGraphComposableAdapter implements Function4 {
    public final int variant;
    public final NavHostController navController;

    /**
     * The controller comes first and the variant second; each route registration needs its own
     * instance with its own variant.
     */
    public NavGraphComposableAdapter(NavHostController navHostController, int i) {
        this.variant = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The fourth argument must be a non-null Integer, because it is unboxed to an int before
        // it is passed on.
        int intValue = ((Integer) obj4).intValue();
        NavHostController navHostController = this.navController;
        // The variants run in this order: 0 home, 1 group, 2 event, 3 chat, 4 settings, 5 profile,
        // 6 payments, 7 members, 8 notifications, 9 search, 10 calendar, 11 posts, 12 tasks, 13
        // files, 14 polls. All arguments are forwarded in the same order to each route function.
        switch (i) {
            case 0:
                return BellenorNavGraphKt.homeRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 1:
                return BellenorNavGraphKt.groupRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 2:
                return BellenorNavGraphKt.eventRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 3:
                return BellenorNavGraphKt.chatRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 4:
                return BellenorNavGraphKt.settingsRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 5:
                return BellenorNavGraphKt.profileRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 6:
                return BellenorNavGraphKt.paymentsRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 7:
                return BellenorNavGraphKt.membersRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 8:
                return BellenorNavGraphKt.notificationsRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 9:
                return BellenorNavGraphKt.searchRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 10:
                return BellenorNavGraphKt.calendarRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 11:
                return BellenorNavGraphKt.postsRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 12:
                return BellenorNavGraphKt.tasksRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 13:
                return BellenorNavGraphKt.filesRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 14:
                return BellenorNavGraphKt.pollsRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            // Every variant outside 0 to 14, including 15 and negative values, renders the account
            // route.
            default:
                return BellenorNavGraphKt.accountRouteContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }
}

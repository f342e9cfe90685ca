/*
 * Routes many Compose content lambdas through one Function3 type. invoke() casts its three
 * arguments to the types that kind's branch expects, calls that static composable and returns its
 * result. In most branches the first argument is a navigation back stack entry, a layout or
 * lazy-list scope, padding values or an annotated string; the second is a Composer and the third a
 * boxed int. One branch takes three strings instead. The object holds only kind, so instances with
 * equal kinds behave identically.
 */
package unnamed;

public final class ComposableLambdaDispatch implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed at construction. Values 0 to 28 pick the listed branches and every other value picks
     * the default.
     */
    public final int kind;

    @Override // kotlin.jvm.functions.Function3
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        // Each branch casts its arguments on entry, so an argument of the wrong type throws
        // ClassCastException before any composable code runs.
        int i = kind;
        switch (i) {
            // Kinds 0 to 9 all target financial connections navigation destinations, each with a
            // back stack entry, a Composer and an Integer. The pairing of kind to callee follows
            // no alphabetical order (kind 0 calls r, kind 4 calls a), so each pair has to be read
            // case by case.
            case 0:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.r((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 1:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.i((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 2:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.q((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 3:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.k((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 4:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.a((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 5:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.v((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 6:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.g((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 7:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.u((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 8:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.n((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 9:
                return com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt.c((androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kind 10 is the first screen-content branch and takes a lazy list item scope for the
            // payout extra owner screen.
            case 10:
                return com.bellenor.compose.screens.ComposableSingletons$EditPayoutExtraOwnerScreenKt.lazyItemContent((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kind 11 is the only branch whose first argument is PaddingValues.
            case 11:
                return com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt.c((androidx.compose.foundation.layout.PaddingValues) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kinds 12 and 13 both take a RowScope and target the financial connections exit
            // modal.
            case 12:
                return com.stripe.android.financialconnections.features.exit.ComposableSingletons$ExitModalKt.b((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 13:
                return com.stripe.android.financialconnections.features.exit.ComposableSingletons$ExitModalKt.d((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kinds 14 and 15 supply the primary and the secondary row content of the global
            // notification setting screen.
            case 14:
                return com.bellenor.compose.screens.ComposableSingletons$GlobalNotificationSettingScreenKt.rowContent((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 15:
                return com.bellenor.compose.screens.ComposableSingletons$GlobalNotificationSettingScreenKt.secondaryRowContent((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kinds 16 to 18 supply the main item, the divider and the subgroups header of the
            // group calendar settings list.
            case 16:
                return com.bellenor.compose.screens.ComposableSingletons$GroupCalendarSettingsScreenKt.groupMainItem((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 17:
                return com.bellenor.compose.screens.ComposableSingletons$GroupCalendarSettingsScreenKt.dividerItem((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 18:
                return com.bellenor.compose.screens.ComposableSingletons$GroupCalendarSettingsScreenKt.subgroupsHeaderItem((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kinds 19 and 21 take an AnnotatedString first, for the group invite description and
            // the group card ellipsis text. Kind 20 takes a RowScope instead.
            case 19:
                return com.bellenor.compose.screens.groups.ComposableSingletons$GroupInviteItemViewKt.inviteDescriptionText((androidx.compose.ui.text.AnnotatedString) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 20:
                return com.bellenor.compose.screens.groups.ComposableSingletons$GroupInviteItemViewKt.inviteActionText((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 21:
                return com.bellenor.compose.screens.groups.ComposableSingletons$GroupItemCardKt.groupItemCardEllipsisText((androidx.compose.ui.text.AnnotatedString) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 22:
                return com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsDetailScreenKt.drawForwardArrow((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kind 23 is the only branch that casts all three arguments to String. Its caller has
            // to pass strings where every other kind receives a scope, a Composer and an Integer.
            case 23:
                return com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsOverviewScreenKt.onSettingChanged((java.lang.String) obj, (java.lang.String) obj2, (java.lang.String) obj3);
            // Kinds 24 and 25 give the subgroups header and the inherit tips alert of the push
            // settings overview list.
            case 24:
                return com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsOverviewScreenKt.subgroupsHeader((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 25:
                return com.bellenor.compose.screens.ComposableSingletons$GroupPushSettingsOverviewScreenKt.inheritTipsAlert((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kinds 26 to 28 belong to the role and permission screen: a small spacer item, then
            // two variants of the forward arrow row.
            case 26:
                return com.bellenor.compose.screens.ComposableSingletons$GroupRoleAndPermissionScreenKt.lazySpacerSmall((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 27:
                return com.bellenor.compose.screens.ComposableSingletons$GroupRoleAndPermissionScreenKt.rowForwardArrowAlt((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            case 28:
                return com.bellenor.compose.screens.ComposableSingletons$GroupRoleAndPermissionScreenKt.rowForwardArrow((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
            // Kind 29, and any other value outside 0 to 28, gives the administrator roles header
            // of that same screen.
            default:
                return com.bellenor.compose.screens.ComposableSingletons$GroupRoleAndPermissionScreenKt.lazyAdministratorRolesHeader((androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (java.lang.Integer) obj3);
        }
    }

    /**
     * The constructor does no range check, so an out-of-range kind only shows up as the default
     * branch.
     */
    public ComposableLambdaDispatch(int i) {
        this.kind = i;
    }
}

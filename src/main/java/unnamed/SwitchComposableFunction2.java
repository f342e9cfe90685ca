/*
 * Turns a fixed int into a two-argument callback that calls one of thirty composable functions,
 * chosen by kind. Each function gets the int, the Composer and an int flag, and its result is
 * returned. The first eight cases call group screen functions, and the rest call help center and
 * home functions of the Intercom SDK. Both the kind and the int stay the same for the life of an
 * instance; only the Composer and the flag vary between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.GroupPaymentReceiptsScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.groups.GroupsBottomBarKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;

import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterEmptyScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterErrorScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;
import io.intercom.android.sdk.m5.home.ui.HomeErrorContentKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import kotlin.jvm.functions.Function2;

public final class SwitchComposableFunction2 implements Function2 {
    /**
     * Cases 0 to 28 each have their own target, and 29 or any other value falls to HomeItemKt.d.
     */
    public final int kind;
    /**
     * Passed first to every target, unchanged and the same on each invoke.
     */
    public final int value;

    /**
     * The int comes first and kind second, so new SwitchComposableFunction2(0, 5) runs
     * GroupSettingsScreenKt.previewGroupSettingsScreen with 0.
     */
    public SwitchComposableFunction2(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        // The first argument must be a Composer and the second a non-null Integer; otherwise the
        // cast throws ClassCastException or the unboxing throws NullPointerException before any
        // case runs.
        Composer composer = (Composer) value1;
        int intValue = (Integer) value2;
        int value = this.value;
        // Renumbering these cases changes what existing instances call, because the kind each one
        // holds is fixed at construction.
        switch (kind) {
            case 0:
                return GroupPaymentReceiptsScreenKt.recomposePreview(value, composer, intValue);
            case 1:
                return GroupPersonalContactInfoSettingsScreenKt.updatePreviewScreen(value, composer, intValue);
            case 2:
                return GroupPushSettingsDetailScreenKt.renderPreview(value, composer, intValue);
            case 3:
                return GroupPushSettingsOverviewScreenKt.PreviewScreen(value, composer, intValue);
            case 4:
                return GroupRoleAndPermissionScreenKt.previewGroupRoleAndPermissionScreen(value, composer, intValue);
            case 5:
                return GroupSettingsScreenKt.previewGroupSettingsScreen(value, composer, intValue);
            case 6:
                return GroupsBottomBarKt.updatePreviewGroupsBottomBar(value, composer, intValue);
            case 7:
                return GroupsScreenKt.previewGroupsScreen(value, composer, intValue);
            // From case 8 onward the targets are Intercom SDK functions, grouped by class; several
            // classes appear more than once under different one-letter methods.
            case 8:
                return HeaderMenuItemRowKt.a(value, composer, intValue);
            case 9:
                return HeaderMenuItemRowKt.g(value, composer, intValue);
            case 10:
                return HelpCenterEmptyScreenKt.b(value, composer, intValue);
            case 11:
                return HelpCenterErrorScreenKt.a(value, composer, intValue);
            case 12:
                return HelpCenterErrorScreenKt.c(value, composer, intValue);
            case 13:
                return HelpCenterLoadingScreenKt.b(value, composer, intValue);
            case 14:
                return HelpCenterTopBarKt.a(value, composer, intValue);
            case 15:
                return HomeCardScaffoldKt.b(value, composer, intValue);
            case 16:
                return HomeErrorContentKt.b(value, composer, intValue);
            case 17:
                return HomeErrorContentKt.c(value, composer, intValue);
            case 18:
                return HomeHeaderBackdropKt.e(value, composer, intValue);
            case 19:
                return HomeHeaderBackdropKt.b(value, composer, intValue);
            case 20:
                return HomeHeaderBackdropKt.h(value, composer, intValue);
            case 21:
                return HomeHeaderBackdropKt.c(value, composer, intValue);
            case 22:
                return HomeHeaderBackdropKt.i(value, composer, intValue);
            case 23:
                return HomeHeaderBackdropKt.f(value, composer, intValue);
            case 24:
                return HomeHeaderBackdropKt.g(value, composer, intValue);
            case 25:
                return HomeHeaderKt.f(value, composer, intValue);
            case 26:
                return HomeHeaderKt.a(value, composer, intValue);
            case 27:
                return HomeItemKt.f(value, composer, intValue);
            case 28:
                return HomeItemKt.a(value, composer, intValue);
            // Reached for kind 29 and for any value outside 0 to 28, so a wrong kind calls
            // HomeItemKt.d instead of failing.
            default:
                return HomeItemKt.d(value, composer, intValue);
        }
    }
}

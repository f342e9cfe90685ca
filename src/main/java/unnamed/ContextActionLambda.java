/*
 * Binds an Android Context to a one-argument Function1, so a caller supplies only the second
 * argument. invoke() casts that argument to the type the chosen target expects and forwards the
 * Context and the argument to one of ten static functions. It returns whatever that target
 * returns. The targets are screen callbacks in this app and functions from bundled libraries. kind
 * is final, so one object always calls the same target.
 */
package unnamed;

import android.content.Context;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.sdk.di.module.PlatformModuleKt;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.sdk.domain.model.push.PushType;
import com.stripe.android.financialconnections.FinancialConnectionsSheetKt;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityArgs;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivityKt;
import com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextActionLambda implements Function1 {
    // Selects which target invoke() dispatches to
    public final int kind;
    public final Context context;

    public ContextActionLambda(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int kind = this.kind;
        Context context = this.context;
        // Case 0 and the default both cast to Set but call the onCalendarsChanged of different
        // screens; kind 9, or any value outside 0–8, goes to SelectCalendarScreenKt.
        switch (kind) {
            case 0:
                return CalendarSettingsScreenKt.onCalendarsChanged(context, (Set) it);
            case 1:
                return DeleteAccountConfirmScreenKt.onAccountDeleted(context, (Unit) it);
            case 2:
                return FinancialConnectionsSheetKt.a(context, (FinancialConnectionsSheetActivityArgs) it);
            case 3:
                return FinancialConnectionsSheetLiteActivityKt.a(context, (FinancialConnectionsSheetActivityArgs) it);
            case 4:
                return GlobalNotificationSettingScreenKt.onPushTypeClicked(context, (PushType) it);
            case 5:
                return GroupNavGraphKt.onSubgroupClicked(context, (Subgroup) it);
            case 6:
                return MeScreenKt.onError(context, (Throwable) it);
            case 7:
                // The argument is cast to Context too, so two Contexts are passed, the captured
                // one first.
                return PlacesClientProxy.Companion.b(context, (Context) it);
            case 8:
                return PlatformModuleKt.definePlatformModule(context, (org.koin.core.module.Module) it);
            default:
                return SelectCalendarScreenKt.onCalendarsChanged(context, (Set) it);
        }
    }
}

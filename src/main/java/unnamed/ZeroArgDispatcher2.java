/*
 * Wraps thirty parameterless factory calls, from the app and from Compose, Stripe and Intercom
 * libraries, behind one Function0 whose case is fixed by the constructor's index. Each invoke runs
 * the matching static call afresh and returns its result; index values outside 0 to 28 all run
 * TipMembersStep3ScreenKt.noOpAction. Only cases 4 and 5 skip the immediate return: their value is
 * stored in a long that leaves the switch and is boxed to a Long.
 */
package unnamed;

import androidx.compose.material3.TextKt;

import com.bellenor.compose.screens.TipMembersStep1ScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.bellenor.compose.screens.TipMembersStep3ScreenKt;
import com.bellenor.sdk.data.network.auth.plugin.TempAuthConfig;
import com.bellenor.sdk.data.network.auth.plugin.TempAuthProvider;
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.sdk.ui.viewmodel.location.TimeZoneSearchViewModel;
import com.bellenor.view.activities.TesterSettingsActivity;
import com.stripe.android.common.taptoadd.TapToAddImageRepositoryKt;
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

import kotlin.jvm.functions.Function0;

// Zero-argument dispatch wrapper
public final class ZeroArgDispatcher2 implements Function0 {
    /**
     * Never checked for range; see the default branch in invoke.
     */
    public final int index;

    public ZeroArgDispatcher2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Assigned only by cases 4 and 5; every other case returns directly, so millis is always
        // set when the final return is reached.
        long millis;
        switch (index) {
            case 0: return TapToAddCardAddedScreenKt.c();
            case 1: return TapToAddImageRepositoryKt.a();
            case 2: return TapToAddLayoutKt.j();
            case 3: return TaskTemplate.createBellenorTaskTypeSerializer();
            // e.g. a result of 60000 returns as a Long of 60000L, so callers casting the result
            // must expect Long.
            case 4: millis = TempAuthConfig.maxExpireMillis(); break;
            case 5: millis = TempAuthProvider.defaultExpireMillis(); break;
            case 6: return TesterSettingsActivity.createJson();
            case 7: return com.bellenor.app.glide.TextAvatarGenerator.getInstance2();
            case 8: return androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt.a();
            case 9: return androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt.b();
            case 10: return androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt.b();
            case 11: return com.stripe.android.uicore.elements.TextFieldUIKt.v();
            // The imported TextKt is the material3 one; case 13 names the material package in
            // full, so the two cases call different helpers.
            case 12: return TextKt.c();
            case 13: return androidx.compose.material.TextKt.c();
            case 14: return androidx.compose.foundation.text.TextLinkScope.f();
            case 15: return androidx.compose.foundation.text.TextLinkScope.g();
            case 16: return androidx.compose.foundation.text.selection.TextSelectionColorsKt.a();
            // Several ThemeKt classes from different packages appear in cases 17 to 23, told apart
            // only by their full names.
            case 17: return com.stripe.android.link.theme.ThemeKt.f();
            case 18: return com.stripe.android.link.theme.ThemeKt.b();
            case 19: return com.stripe.android.link.theme.ThemeKt.c();
            case 20: return com.bellenor.compose.theme.ThemeKt.defaultLocalValue();
            case 21: return com.stripe.android.link.theme.ThemeKt.a();
            case 22: return com.stripe.android.financialconnections.ui.theme.ThemeKt.c();
            case 23: return com.stripe.android.financialconnections.ui.theme.ThemeKt.d();
            case 24: return TicketDetailDestinationKt.b();
            case 25: return TicketsListReducerKt.a();
            case 26: return TimeZoneSearchViewModel.buildSuggestedTimeZonesFlow();
            case 27: return TipMembersStep1ScreenKt.doNothing();
            case 28: return TipMembersStep2ScreenKt.noOpAction();
            default: return TipMembersStep3ScreenKt.noOpAction();
        }
        // Autoboxing turns the primitive long into a Long to satisfy the Object return type.
        return millis;
    }
}

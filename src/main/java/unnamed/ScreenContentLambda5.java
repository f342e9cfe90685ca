/*
 * Captures two objects and an int for one of sixteen composable calls, and repeats that call when
 * invoked with a Composer and an Integer flag. Kind, the constructor's last argument, picks the
 * target. Every target takes the first slot, the second slot and the int in that order, followed
 * by the Composer and the flag. Cases 0 to 6 dispatch across TapToAddNavigator.Screen and its
 * nested screen types, each paired with a ColumnScope; the remaining cases reach separate screens
 * and components.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.stripe.android.common.taptoadd.TapToAddImageRepository;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.common.taptoadd.ui.TapToAddThemeKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.navigation.topappbar.TopAppBarState;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.ui.WalletButtonsContent;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda5 implements Function2 {
    /**
     * Values above 14 or below 0 fall through to WalletScreenKt.e.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Passed unchanged as the int argument just before the Composer in every target.
     */
    public final int third;

    /**
     * Stores the arguments as given, so the caller must match first and second to the types the
     * chosen kind casts to; for example, kind 13 needs a Subgroup and a Function0.
     */
    public ScreenContentLambda5(Object first, Object second, int third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 6 all take a ColumnScope as the second slot. Kind 0 accepts any
                // Screen, while kinds 1 to 6 each need one specific nested screen class, so a
                // Screen of another subtype fails the cast.
                return TapToAddNavigator.Screen.a((TapToAddNavigator.Screen) this.first, (ColumnScope) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 1:
                return TapToAddNavigator.Screen.CardAdded.c((TapToAddNavigator.Screen.CardAdded) this.first, (ColumnScope) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 2:
                return TapToAddNavigator.Screen.Collecting.b((TapToAddNavigator.Screen.Collecting) this.first, (ColumnScope) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 3:
                return TapToAddNavigator.Screen.Confirmation.d((TapToAddNavigator.Screen.Confirmation) this.first, (ColumnScope) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 4:
                return TapToAddNavigator.Screen.Delay.b((TapToAddNavigator.Screen.Delay) this.first, (ColumnScope) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 5:
                return TapToAddNavigator.Screen.Error.b((TapToAddNavigator.Screen.Error) this.first, (ColumnScope) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 6:
                return TapToAddNavigator.Screen.NotSupportedError.b((TapToAddNavigator.Screen.NotSupportedError) this.first, (ColumnScope) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 7:
                return TapToAddThemeKt.a((TapToAddImageRepository) this.first, (Function2) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 8:
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) this.first, (Function1) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 9:
                return ToggleableAppBarItem.a((ToggleableAppBarItem) this.first, (AppBarMenuState) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 10:
                return TopAppBarKt.c((TopAppBarState) this.first, (Function0) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 11:
                // Transition is the only target whose second slot is passed uncast, so any object,
                // or null, is accepted at this point.
                return Transition.a((Transition) this.first, this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 12:
                return UpdatePaymentMethodUIKt.k((UpdatePaymentMethodInteractor) this.first, (Modifier) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 13:
                return ViewSubgroupsScreenKt.subgroupRowContent((Subgroup) this.first, (Function0) this.second, this.third, (Composer) $composer, (Integer) $changed);
            case 14:
                return WalletButtonsContent.b((WalletButtonsContent) this.first, (WalletButtonsViewClickHandler) this.second, this.third, (Composer) $composer, (Integer) $changed);
            default:
                // Default branch: the slots must hold a ResolvableString and a Function0.
                return WalletScreenKt.e((ResolvableString) this.first, (Function0) this.second, this.third, (Composer) $composer, (Integer) $changed);
        }
    }
}

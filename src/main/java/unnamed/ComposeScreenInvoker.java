/*
 * Defers a call to one of eleven composable screens or components until Compose supplies the
 * composer and flags. A constructor stores the target's arguments in five untyped slots plus the
 * changed and defaults integers and fixes an index; invoke casts the slots back in the order the
 * chosen target expects and appends changed, defaults, the composer and the unboxed flags. Several
 * constructors take the index as a parameter and can serve more than one target, so the caller
 * must pass an index whose target matches the types it stored. Slot names say nothing about
 * argument order: each case reads the slots in its own order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SelectPayoutScheduleScreenKt;
import com.bellenor.compose.screens.TipMembersStep3ScreenKt;
import com.bellenor.sdk.domain.model.payout.PayoutSchedule;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel;
import com.bellenor.sdk.ui.viewmodel.group.TipMembersViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.vm.SelectCountryViewModel;
import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutInfo;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenInvoker implements Function2 {
    /**
     * Chooses the target in invoke; values 0 to 9 have their own case and any other value runs the
     * wallet payment method menu target.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Passed through unchanged and followed by defaults; in every case the pair sits just before
     * the composer and flags.
     */
    public final int changed;
    public final int defaults;

    /**
     * Fixes index 8; slots are assigned by name rather than by parameter position, so fifth holds
     * the second argument here.
     */
    public ComposeScreenInvoker(SurveyState surveyState, Function1 fifth, Function0 third, Function1 second, Function1 fourth, int changed, int defaults) {
        this.index = 8;
        this.first = surveyState;
        this.fifth = fifth;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.index) {
            case 0:
                // Reads first, second, fourth, fifth, third; cases 2 and 4 read the same order,
                // which is the parameter order of the index-taking constructor that ends with
                // fifth then third.
                return PickContactPersonScreenKt.updatePickContactPersonScreen((String) this.first, (GroupViewModel) this.second, (MembershipsViewModel) this.fourth, (Function1) this.fifth, (Function0) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                // Case 1 and the default read the slots in plain order first to fifth, which is
                // the order the constructor taking a Modifier and an index fills.
                return ReactionsComponentKt.a((Modifier) this.first, (ArticleViewState.ReactionState) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return SelectCalendarScreenKt.showSelectCalendarScreen((CalendarViewModel) this.first, (Long) this.second, (AnnotatedString) this.fourth, (Function2) this.fifth, (Function0) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return SelectCountryScreenKt.invokeSelectCountryScreen((SelectCountryViewModel) this.second, (String) this.first, (String) this.fourth, (Function2) this.fifth, (Function0) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return SelectPayoutScheduleScreenKt.updateScreen((String) this.first, (PayoutSchedule) this.second, (PrivatePayoutAccountViewModel) this.fourth, (Function1) this.fifth, (Function0) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                // The index 5 constructor puts the Painter in second and a String in first, so
                // first is read last here.
                Painter painter = (Painter) this.second;
                return ShapedIconKt.g(painter, (Modifier) this.fourth, (IconSize) this.fifth, (Shape) this.third, (String) this.first, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 6:
                return StripeBottomSheetLayoutKt.a((StripeBottomSheetState) this.first, (StripeBottomSheetLayoutInfo) this.second, (Modifier) this.fourth, (Function0) this.third, (Function2) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 7:
                // third holds the Modifier for this target, while the index-taking constructors
                // put a Function0 there; only the index 7 constructor fills it this way.
                Modifier modifier = (Modifier) this.third;
                return SurveyComponentKt.b((SurveyState.Content) this.first, (Function1) this.fifth, (Function1) this.second, (Function1) this.fourth, modifier, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 8:
                // Unlike case 7, this target takes the whole SurveyState, and third holds a
                // Function0 rather than a Modifier.
                return SurveyComponentKt.h((SurveyState) this.first, (Function1) this.fifth, (Function0) this.third, (Function1) this.second, (Function1) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 9:
                // Reads third before fifth, the parameter order of the index-taking constructor
                // that ends with third then fifth.
                return TipMembersStep3ScreenKt.renderScreen((BellenorRoute.TipMembersStep3) this.first, (GroupViewModel) this.second, (TipMembersViewModel) this.fourth, (Function0) this.third, (Function0) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return WalletPaymentMethodMenuKt.a((Modifier) this.first, (ConsumerPaymentDetails.PaymentDetails) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Fixes index 5; parameters are named after the slots they fill, so this parameter order
     * differs from the read order in case 5.
     */
    public ComposeScreenInvoker(Painter second, Modifier fourth, IconSize fifth, Shape third, String first, int changed, int defaults) {
        this.index = 5;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes index 3 with the view model in second and the two strings in first and fourth, which
     * case 3 reads as second, first, fourth.
     */
    public ComposeScreenInvoker(SelectCountryViewModel second, String first, String fourth, Function2 fifth, Function0 third, int changed, int defaults) {
        this.index = 3;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes index 7 and stores the Modifier in third, the slot that case 7 reads for it.
     */
    public ComposeScreenInvoker(SurveyState.Content first, Function1 fifth, Function1 second, Function1 fourth, Modifier third, int changed, int defaults) {
        this.index = 7;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The slot order matches case 1 and the default; other indexes would cast second through fifth
     * to other types.
     */
    public ComposeScreenInvoker(Modifier modifier, Object second, Function0 third, Function0 fourth, Function0 fifth, int changed, int defaults, int index) {
        this.index = index;
        this.first = modifier;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Matches the read order of indexes 0, 2 and 4; fifth is typed as Function so it can hold the
     * Function1 or Function2 those cases cast it to.
     */
    public ComposeScreenInvoker(Object first, Object second, Object fourth, Function fifth, Function0 third, int changed, int defaults, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Matches the read order of index 9, where the Function0 in third precedes fifth.
     */
    public ComposeScreenInvoker(Object first, Object second, Object fourth, Function0 third, Function fifth, int changed, int defaults, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }
}

/*
 * Packs the arguments of one composable call into a single Function2 so the call can be made again
 * with a fresh Composer and flags. The constructors differ only in parameter order, parameter
 * types and whether kind is given or fixed, and all of them fill the same seven fields. invoke
 * casts the three object slots to the types its case for kind expects, then passes them with flag,
 * changed and changed2, followed by the Composer and the unboxed Integer it was given.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.PaymentReceiptDetailScreenKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.model.pojo.GroupActivityItem;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.utils.DateOfBirth;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.CurrencySelectorOptions;
import com.stripe.android.paymentsheet.verticalmode.CurrencySelectorToggleKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.elements.BsbElement;
import com.stripe.android.ui.core.elements.BsbElementUIKt;
import com.stripe.android.uicore.elements.AddressTextFieldController;
import com.stripe.android.uicore.elements.AddressTextFieldUIKt;
import com.stripe.android.uicore.elements.IdentifierSpec;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxEmptyScreenKt;
import io.intercom.android.sdk.models.AiAnswerInfo;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailState;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.tickets.list.ui.TicketRowData;
import io.intercom.android.sdk.tickets.list.ui.TicketRowKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restarts one of several composables; kind selects which one.
public final class ComposeLambda3 implements Function2 {
    /**
     * Picks the target in invoke: values 0 to 20 each have a case, and 21 or any other value falls
     * through to TicketRowKt.b. Nothing checks the range when it is stored.
     */
    public final int kind;
    /**
     * The only boolean argument each target takes; its position in the call differs per case, for
     * example first for kind 2 and third for kind 4.
     */
    public final boolean flag;
    /**
     * first, second and third are untyped slots whose meaning depends on kind. third is a Modifier
     * for kind 0 but a Function1 for kind 6 and a String for kind 19, so the constructor used must
     * put each object in the slot that its case casts.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * changed and changed2 are forwarded unchanged, always just before the Composer, in every
     * case.
     */
    public final int changed;
    public final int changed2;

    /**
     * Fixes kind at 12; case 12 then calls IntercomPrimaryButtonKt.b with second, third, flag and
     * first in that order, matching the types taken here.
     */
    public ComposeLambda3(Function0 second, Modifier third, boolean flag, Function3 first, int changed, int changed2) {
        this.kind = 12;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.first = first;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Stores the modifier in third, the slot from which every case that takes a Modifier reads it,
     * for example kinds 0, 4 and 7.
     */
    public ComposeLambda3(Modifier modifier, Object first, Object second, boolean flag, int changed, int changed2, int kind) {
        this.kind = kind;
        this.third = modifier;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Same field mapping as the constructor above; only the parameter order differs, with flag
     * before second.
     */
    public ComposeLambda3(Modifier modifier, Object first, boolean flag, Object second, int changed, int changed2, int kind) {
        this.kind = kind;
        this.third = modifier;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Stores the Function argument in second and the second argument in third, so parameter
     * position and field name do not line up here.
     */
    public ComposeLambda3(Object first, Object third, boolean flag, Function function, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.second = function;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * The Function goes to second and the Modifier to third, the fields that cases 3 and 8 read
     * alongside first and flag.
     */
    public ComposeLambda3(Object first, Function function, boolean flag, Modifier modifier, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = function;
        this.flag = flag;
        this.third = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Takes flag second and stores the trailing Function in second; third keeps the third
     * argument.
     */
    public ComposeLambda3(Object first, boolean flag, Object third, Function function, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = function;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Narrows the function to Function0 and stores it in second; third gets the last object
     * argument.
     */
    public ComposeLambda3(Object first, boolean flag, Function0 function, Object third, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = function;
        this.third = third;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * The only constructor taking the ints first; each object goes to the field of the same name
     * without reordering.
     */
    public ComposeLambda3(int changed, int changed2, int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind at 9, whose case calls DatePickerKt.m with second as a Function0 and first as a
     * Function2.
     */
    public ComposeLambda3(Function0 second, boolean flag, Modifier third, Function2 first, int changed, int changed2) {
        this.kind = 9;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind at 2; first must be the BasicTooltipState that case 2 casts it to, and second the
     * Function2 it passes last.
     */
    public ComposeLambda3(boolean flag, BasicTooltipState first, Modifier third, Function2 second, int changed, int changed2) {
        this.kind = 2;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind at 17, where second and third are both Function0 and first is a Function1.
     * Passing the two Function0 arguments in swapped order therefore compiles and casts without
     * error, but it swaps them in the call.
     */
    public ComposeLambda3(boolean flag, Function0 second, Function1 first, Function0 third, int changed, int changed2) {
        this.kind = 17;
        this.flag = flag;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Casts composer to Composer and updatedFlags to Integer before unboxing, so a non-Integer
     * raises ClassCastException and null raises NullPointerException. Each case returns whatever
     * its target returns.
     */
    @Override
    public final Object invoke(Object composer, Object updatedFlags) {
        // The fields are read into locals once so every case casts from the same three values.
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (this.kind) {
            case 0:
                return AddressTextFieldUIKt.b((AddressTextFieldController) first, (Modifier) third, flag, (Function0) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 1:
                return AnswerInfoDialogKt.a((AiAnswerInfo) first, flag, (Function0) second, (Function0) third, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 2:
                return BasicTooltipKt.d(flag, (BasicTooltipState) first, (Modifier) third, (Function2) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 3:
                return BigTicketCardKt.e((TicketDetailState.TicketDetailContentState) first, (Function0) second, flag, (Modifier) third, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 4:
                return BoxWithConstraintsKt.b((Modifier) third, (Alignment) first, flag, (Function3) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 5:
                return BsbElementUIKt.b(flag, (BsbElement) first, (IdentifierSpec) second, (Modifier) third, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            // Case 6 reads its Function1 from third and its Function0 from second, the reverse of
            // the Modifier-in-third pattern.
            case 6:
                return CommonDatePickerDialogKt.recomposeDatePickerDialog((DateOfBirth) first, flag, (Function1) third, (Function0) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 7:
                return CreateTicketCardKt.a((Modifier) third, (BlockRenderData) first, flag, (Function0) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 8:
                return CurrencySelectorToggleKt.a((CurrencySelectorOptions) first, (Function1) second, flag, (Modifier) third, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 9:
                return DatePickerKt.m((Function0) second, flag, (Modifier) third, (Function2) first, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 10:
                return GlobalNotificationSettingScreenKt.recomposeSettingItem((String) first, (Modifier) third, flag, (Function1) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 11:
                return InboxEmptyScreenKt.a((EmptyState) first, flag, (Function0) second, (Modifier) third, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 12:
                return IntercomPrimaryButtonKt.b((Function0) second, (Modifier) third, flag, (Function3) first, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 13:
                return PaymentMethodVerticalLayoutUIKt.b(flag, (PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) first, (Function0) second, (Function0) third, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 14:
                return PaymentReceiptDetailScreenKt.recomposeReceiptDetail((PaymentReceipt) first, flag, (CurrencyViewModel) third, (Function0) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 15:
                return PaymentSheetScreenKt.s((BaseSheetViewModel) first, (ScrollState) third, flag, (Function2) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            // One of three cases, with 5 and the default, where second holds a value rather than a
            // function: here a ContentScale.
            case 16:
                return PreviewUriKt.b((Modifier) third, (Uri) first, flag, (ContentScale) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 17:
                return PushNotificationsScreenKt.recomposeNotificationsContent(flag, (Function0) second, (Function1) first, (Function0) third, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            // second and third are both cast to Function2 here, so an instance built with them
            // swapped fails no cast, yet passes them to SegmentedButtonDefaults.a in the other
            // order.
            case 18:
                return SegmentedButtonDefaults.a((SegmentedButtonDefaults) first, flag, (Function2) third, (Function2) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 19:
                return SelectGroupActivityTypeScreenKt.recomposeActivityItem((GroupActivityItem.ActivityItem) first, flag, (String) third, (Function0) second, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            case 20:
                return TicketDetailContentKt.a((Modifier) third, (TicketDetailState.TicketDetailContentState) first, (Function1) second, flag, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
            // Handles kind 21 and every value without its own case, such as -1 or 99. Here third
            // must be a Modifier, first a TicketRowData and second a PaddingValues.
            default:
                return TicketRowKt.b((Modifier) third, (TicketRowData) first, (PaddingValues) second, flag, changed, changed2, (Composer) composer, ((Integer) updatedFlags).intValue());
        }
    }
}

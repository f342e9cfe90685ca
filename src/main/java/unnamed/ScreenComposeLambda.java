/*
 * Stores up to eight object arguments and one int for one of six composable calls, and repeats
 * that call when invoked with a Composer and an Integer. Kind selects the target: 0
 * AccountPickerScreenKt.f, 1 ComposableLambdaImpl.q, 2 DateInputKt.b, 3 FormActivityUIKt.j, 4
 * LinkAccountPickerScreenKt.e, and any other value PaymentSheetScreenKt.y. Four constructors fill
 * the same slots in different permutations. Kinds 0, 3 and 4 are fixed by their constructors,
 * while the generic constructor takes kind from its last argument. Each branch reads the slots
 * back in the order its constructor wrote them.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenComposeLambda implements Function2 {
    /**
     * Fixed per instance; the values 1, 2, and 5 or above can come only from the generic Object
     * constructor.
     */
    public final int kind;
    /**
     * Slot types vary with kind and are checked only by the casts in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * The int passed to every target just before the Composer.
     */
    public final int ninth;

    /**
     * The target reads the slots in this order: first, fourth, sixth, second, fifth, seventh,
     * third, eighth, then ninth. So the third parameter lands in sixth, and invoke passes sixth as
     * the target's third argument. The last parameter is the kind: a caller building the
     * DateInputKt.b call passes 2 and must put a Long in the first position.
     */
    public ScreenComposeLambda(Object $this$run, Object $this$CollectEffect, Object state, Object $composer, Object positionProvider, Object $changed, Object containerModifier, Object surfaceModifier, int initEvent, int $dirty) {
        this.kind = $dirty;
        this.first = $this$run;
        this.fourth = $this$CollectEffect;
        this.sixth = state;
        this.second = $composer;
        this.fifth = positionProvider;
        this.seventh = $changed;
        this.third = containerModifier;
        this.eighth = surfaceModifier;
        this.ninth = initEvent;
    }

    /**
     * Kind 4 stores its arguments in slot order first to eighth, which is the order
     * LinkAccountPickerScreenKt.e receives them.
     */
    public ScreenComposeLambda(LazyListState accountListState, Async state, Async accessToken, Function1 viewEffect, Function0 onDismissClick, Function1 onAccountSelected, Function0 onNewAccountClick, TextResource onLoginError, int searchState) {
        this.kind = 4;
        this.first = accountListState;
        this.second = state;
        this.third = accessToken;
        this.fourth = viewEffect;
        this.fifth = onDismissClick;
        this.sixth = onAccountSelected;
        this.seventh = onNewAccountClick;
        this.eighth = onLoginError;
        this.ninth = searchState;
    }

    /**
     * Kind 3 reads back first, sixth, fifth, seventh, second, third, fourth, eighth, which returns
     * these parameters in declaration order.
     */
    public ScreenComposeLambda(DefaultVerticalModeFormInteractor state, EventReporter isProcessing, Function0 errorMessage, Function0 updateError, FormActivityStateHelper.State initEvent, Function0 onUserCancelled, Function1 $noName_6, SavedPaymentMethodConfirmInteractor.Factory modifier, int shouldShowEditMenu) {
        this.kind = 3;
        this.first = state;
        this.sixth = isProcessing;
        this.fifth = errorMessage;
        this.seventh = updateError;
        this.second = initEvent;
        this.third = onUserCancelled;
        this.fourth = $noName_6;
        this.eighth = modifier;
        this.ninth = shouldShowEditMenu;
    }

    /**
     * Kind 0 uses yet another permutation; invoke reads first, fourth, sixth, fifth, seventh,
     * third, eighth, second, which restores the declaration order.
     */
    public ScreenComposeLambda(AccountPickerState state, Function1 viewEffect, Function1 onAccountSelected, Function0 onSubscribeAccount, Function0 onSubscribeAllAccounts, Function0 onDeselectAccount, Function0 onDismissAccounts, Function1 onSelectAllAccounts, int showToast) {
        this.kind = 0;
        this.first = state;
        this.fourth = viewEffect;
        this.sixth = onAccountSelected;
        this.fifth = onSubscribeAccount;
        this.seventh = onSubscribeAllAccounts;
        this.third = onDeselectAccount;
        this.eighth = onDismissAccounts;
        this.second = onSelectAllAccounts;
        this.ninth = showToast;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0:
                return AccountPickerScreenKt.f((AccountPickerState) this.first, (Function1) this.fourth, (Function1) this.sixth, (Function0) this.fifth, (Function0) this.seventh, (Function0) this.third, (Function0) this.eighth, (Function1) this.second, this.ninth, (Composer) $composer, (Integer) $changed);
            case 1:
                // Apart from first, which must be a ComposableLambdaImpl, the slots are passed
                // uncast as plain objects.
                return ComposableLambdaImpl.q((ComposableLambdaImpl) this.first, this.fourth, this.sixth, this.second, this.fifth, this.seventh, this.third, this.eighth, this.ninth, (Composer) $composer, (Integer) $changed);
            case 2:
                // Casting a null first slot to the boxed Long succeeds here.
                return DateInputKt.b((Long) this.first, (Function1) this.fourth, (CalendarModel) this.sixth, (IntRange) this.second, (DatePickerFormatter) this.fifth, (SelectableDates) this.seventh, (DatePickerColors) this.third, (FocusRequester) this.eighth, this.ninth, (Composer) $composer, (Integer) $changed);
            case 3:
                return FormActivityUIKt.j((DefaultVerticalModeFormInteractor) this.first, (EventReporter) this.sixth, (Function0) this.fifth, (Function0) this.seventh, (FormActivityStateHelper.State) this.second, (Function0) this.third, (Function1) this.fourth, (SavedPaymentMethodConfirmInteractor.Factory) this.eighth, this.ninth, (Composer) $composer, (Integer) $changed);
            case 4:
                return LinkAccountPickerScreenKt.e((LazyListState) this.first, (Async) this.second, (Async) this.third, (Function1) this.fourth, (Function0) this.fifth, (Function1) this.sixth, (Function0) this.seventh, (TextResource) this.eighth, this.ninth, (Composer) $composer, (Integer) $changed);
            // Any kind outside 0 to 4 lands here, including generic-constructor kinds other than 1
            // and 2.
            default:
                return PaymentSheetScreenKt.y((BaseSheetViewModel) this.first, (ResolvableString) this.fourth, (WalletsState) this.sixth, (WalletsProcessingState) this.second, (ResolvableString) this.fifth, (PaymentSheetScreen) this.seventh, (MandateText) this.third, (Modifier) this.eighth, this.ninth, (Composer) $composer, (Integer) $changed);
        }
    }
}

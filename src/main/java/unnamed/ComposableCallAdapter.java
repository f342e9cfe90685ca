/*
 * Bundles the arguments of one composable call so it can be repeated later as a Function2 that
 * takes only a Composer and an Integer. Each instance keeps two object arguments, a boolean and
 * two ints, and invoke() casts them to the parameter types of the composable the selector names,
 * with cases 0 to 15 and a default. The five constructors store the same fields and differ only in
 * parameter order. Two of them fix the selector (15 for the time picker, 9 for the payment sheet
 * screen), and the other three take it from the caller.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.model.entities.PaymentAccount;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.ui.CompositionLocalKt;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.elements.AfterpayClearpayElementUIKt;
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement;
import com.stripe.android.ui.core.elements.SaveForFutureUseElement;
import com.stripe.android.ui.core.elements.SaveForFutureUseElementUIKt;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElementUIKt;
import com.stripe.android.uicore.elements.CheckboxFieldController;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceButtonStyle;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallAdapter implements Function2 {
    // Chooses which composable invoke() calls.
    public final int selector;
    /**
     * Cast differently per case: a Modifier in cases such as 0, 2 and 4, a Function0 in cases 1,
     * 5, 7, 8 and 11, a Function2 in case 3, a PaymentSheetFlowType in case 9 and a
     * TeamPresenceButtonStyle in case 13.
     */
    public final Object firstArg;
    /**
     * Holds the main element, state or view model of the call. Every case casts it, so a value
     * that does not match the selector's expected type throws ClassCastException when invoke()
     * runs, not at construction.
     */
    public final Object secondArg;
    /**
     * Passed as the callee's first int. In every case except 15 it follows the object and boolean
     * arguments; in case 15 it sits between the state and the flag.
     */
    public final int changedBits;
    /**
     * Its position in the callee's arguments varies: first in cases 0, 5, 10 and 12, third in
     * cases 2, 4 and 9, after changedBits in case 15, and after one object in the rest.
     */
    public final boolean flag;
    /**
     * Passed as the int directly after changedBits, except in case 15, where flag sits between the
     * two.
     */
    public final int changedBitsTwo;

    /**
     * Fixes selector 15. That is the only case that casts secondArg to AnalogTimePickerState and
     * passes changedBits before flag.
     */
    public ComposableCallAdapter(Modifier modifier, AnalogTimePickerState state, int changedBits, boolean flag,
            int changedBitsTwo) {
        this.selector = 15;
        this.firstArg = modifier;
        this.secondArg = state;
        this.changedBits = changedBits;
        this.flag = flag;
        this.changedBitsTwo = changedBitsTwo;
    }

    /**
     * The caller's selector should name a case that casts firstArg to Modifier, such as 0, 2, 4 or
     * 14; otherwise the cast in invoke() can throw ClassCastException.
     */
    public ComposableCallAdapter(Modifier modifier, Object secondArg, boolean flag, int changedBits,
            int changedBitsTwo, int selector) {
        this.selector = selector;
        this.firstArg = modifier;
        this.secondArg = secondArg;
        this.flag = flag;
        this.changedBits = changedBits;
        this.changedBitsTwo = changedBitsTwo;
    }

    /**
     * Stores the view model in secondArg and the flow type in firstArg, the reverse of the
     * parameter order. This matches case 9, which casts secondArg to BaseSheetViewModel and
     * firstArg to PaymentSheetFlowType. The selector is fixed at 9.
     */
    public ComposableCallAdapter(BaseSheetViewModel model, PaymentSheetFlowType type, boolean flag, int changedBits,
            int changedBitsTwo) {
        this.selector = 9;
        this.secondArg = model;
        this.firstArg = type;
        this.flag = flag;
        this.changedBits = changedBits;
        this.changedBitsTwo = changedBitsTwo;
    }

    /**
     * The (object, flag, object) order mirrors callees such as cases 1, 3 and 8, which take an
     * object and then the flag. The stored fields are the same as for the other constructors.
     */
    public ComposableCallAdapter(Object secondArg, boolean flag, Object firstArg, int changedBits,
            int changedBitsTwo, int selector) {
        this.selector = selector;
        this.secondArg = secondArg;
        this.flag = flag;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
        this.changedBitsTwo = changedBitsTwo;
    }

    /**
     * The flag-first order mirrors the callees in cases 0, 5, 10 and 12. Only the selector decides
     * which composable invoke() reaches.
     */
    public ComposableCallAdapter(boolean flag, Object secondArg, Object firstArg, int changedBits,
            int changedBitsTwo, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
        this.changedBitsTwo = changedBitsTwo;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch casts composer to Composer and changed to Integer. The stored values are
        // checked against their types only here, when the call is actually made.
        switch (selector) {
            case 0: {
                return AfterpayClearpayElementUIKt.b(
                        flag, (AfterpayClearpayHeaderElement) secondArg, (Modifier) firstArg,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 1: {
                return BasicEdgeToEdgeDialogKt.a(
                        (PredictiveBackState) secondArg, flag, (Function0) firstArg,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 2: {
                return CheckboxFieldUIKt.b(
                        (Modifier) firstArg, (CheckboxFieldController) secondArg, flag,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 3: {
                return CompositionLocalKt.b(
                        (Theme) secondArg, flag, (Function2) firstArg,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 4: {
                return ConsentLogoHeaderKt.d(
                        (Modifier) firstArg, (List) secondArg, flag, changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 5: {
                return EditPayoutExtraOwnerScreenKt.renderModelScreen(
                        flag, (EditingPayoutAccountViewModel) secondArg, (Function0) firstArg,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 6: {
                return ExposedDropdownMenuDefaults.b(
                        (ExposedDropdownMenuDefaults) secondArg,
                        flag, (Modifier) firstArg, changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            // Uses the compose.material ExposedDropdownMenuDefaults rather than the material3 one
            // in case 6, and casts firstArg to Function0 instead of Modifier.
            case 7: {
                return androidx.compose.material.ExposedDropdownMenuDefaults.b(
                        (androidx.compose.material.ExposedDropdownMenuDefaults) secondArg, flag,
                        (Function0) firstArg, changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 8: {
                return PaymentSettingsScreenKt.paymentAccountItem(
                        (PaymentAccount) secondArg, flag,
                        (Function0) firstArg, changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 9: {
                return PaymentSheetScreenKt.p(
                        (BaseSheetViewModel) secondArg, (PaymentSheetFlowType) firstArg, flag,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 10: {
                return SaveForFutureUseElementUIKt.a(
                        flag, (SaveForFutureUseElement) secondArg,
                        (Modifier) firstArg, changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 11: {
                return SelectCalendarScreenKt.calendarItem(
                        (String) secondArg, flag, (Function0) firstArg,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 12: {
                return SetAsDefaultPaymentMethodElementUIKt.a(
                        flag, (SetAsDefaultPaymentMethodElement) secondArg,
                        (Modifier) firstArg, changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 13: {
                return TeamPresenceComponentKt.b(
                        (ArticleViewState.TeamPresenceState) secondArg, flag, (TeamPresenceButtonStyle) firstArg,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            case 14: {
                return TextFieldUIKt.a(
                        (TextFieldIcon.Trailing) secondArg, flag,
                        (Modifier) firstArg, changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            // The only case whose callee takes changedBits before flag.
            case 15: {
                return TimePickerKt.m(
                        (Modifier) firstArg,
                        (AnalogTimePickerState) secondArg,
                        changedBits, flag, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
            }
            // Any selector outside 0 to 15, including negatives, renders the vertical-mode form,
            // so secondArg must then be a VerticalModeFormInteractor and firstArg a Modifier.
            default:
                return VerticalModeFormUIKt.c(
                        (VerticalModeFormInteractor) secondArg, flag, (Modifier) firstArg,
                        changedBits, changedBitsTwo,
                        (Composer) composer, (Integer) changed
                );
        }
    }
}

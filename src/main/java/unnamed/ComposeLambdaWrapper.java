/*
 * Captures the arguments of one of twelve composable calls and replays that call when invoked as a
 * Function2 with a Composer and an int. All cases share five Object slots and two booleans, so the
 * type each slot holds depends on caseIndex. A constructor stores its arguments into slots, and
 * the matching invoke branch casts them back and passes them in the callee's own order. A mismatch
 * between what a slot holds and what the chosen branch expects shows up only at invoke time, as a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

import com.bellenor.compose.components.CallingCodeEditorKt;
import com.bellenor.compose.components.GroupAvatarKt;
import com.bellenor.compose.components.button.PrimaryButtonKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which composable call invoke forwards the captured arguments to
    public final int caseIndex;
    /**
     * Despite its name, this slot holds a CoreMemberFieldDef.Type in case 3. In every other case
     * it holds the Modifier.
     */
    public final Object modifier;
    /**
     * The types in secondary, tertiary, primary and callback vary by case. For example, secondary
     * is a String in cases 1, 4, 7 and 8, but a TooltipState in case 11.
     */
    public final Object secondary;
    public final Object tertiary;
    /**
     * The two booleans go to whatever argument positions each callee uses. In case 3, enabled goes
     * first and readOnly fourth; in case 6, both lead the argument list.
     */
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * callback does not always hold a function: it holds a String in case 1, a Painter in case 4
     * and a MutableInteractionSource in case 10.
     */
    public final Object callback;
    public final Object primary;
    /**
     * In every branch, both ints are passed through untouched in the two positions just before the
     * Composer. Nothing in this class reads or changes them.
     */
    public final int flagsA;
    public final int flagsB;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Values 0 to 10 each pick a dedicated branch. The value 11, set by the tooltip
        // constructor, and any other value take the default branch.
        switch (caseIndex) {
            case 0: {
                Function0 function0 = (Function0) primary;
                Modifier modifier = (Modifier) this.modifier;
                FinancialConnectionsButton.Type type = (FinancialConnectionsButton.Type) secondary;
                FinancialConnectionsButton.Size size = (FinancialConnectionsButton.Size) tertiary;
                Function3 function3 = (Function3) callback;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return ButtonKt.c(function0, modifier, type, size, enabled, readOnly, function3, flagsA, flagsB, composer, n);
            }
            case 1: {
                Modifier modifier = (Modifier) this.modifier;
                String string = (String) secondary;
                Function1 function1 = (Function1) tertiary;
                String string2 = (String) callback;
                Function0 function02 = (Function0) primary;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return CallingCodeEditorKt.recomposeCallingCodeEditor(modifier, string, function1, enabled, readOnly, string2, function02, flagsA, flagsB, composer, n);
            }
            case 2: {
                Modifier modifier = (Modifier) this.modifier;
                String string = (String) primary;
                Function1 function1 = (Function1) secondary;
                Function2 function2 = (Function2) tertiary;
                Function2 function22 = (Function2) callback;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return CheckboxFieldUIKt.c(modifier, enabled, readOnly, string, function1, function2, function22, flagsA, flagsB, composer, n);
            }
            case 3: {
                // Here the modifier slot carries the field type, which becomes the second
                // argument, after the leading boolean.
                CoreMemberFieldDef.Type type = (CoreMemberFieldDef.Type) this.modifier;
                GroupType groupType = (GroupType) secondary;
                MemberFieldPermission memberFieldPermission = (MemberFieldPermission) tertiary;
                Function2 function2 = (Function2) callback;
                Function0 function03 = (Function0) primary;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return EditCoreMemberFieldScreenKt.invokeEditCoreMemberFieldScreen(enabled, type, groupType, readOnly, memberFieldPermission, function2, function03, flagsA, flagsB, composer, n);
            }
            case 4: {
                String string = (String) primary;
                String string3 = (String) secondary;
                Modifier modifier = (Modifier) this.modifier;
                Color color = (Color) tertiary;
                Painter painter = (Painter) callback;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                // Case 4 passes enabled fourth and readOnly sixth, interleaved with the Modifier,
                // Color and Painter.
                return GroupAvatarKt.updateGroupAvatar(string, string3, modifier, enabled, color, readOnly, painter, flagsA, flagsB, composer, n);
            }
            case 5: {
                Function1 function1 = (Function1) primary;
                Modifier modifier = (Modifier) this.modifier;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) secondary;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) tertiary;
                Function2 function2 = (Function2) callback;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return IconButtonKt.a(enabled, function1, modifier, readOnly, iconToggleButtonColors, mutableInteractionSource, function2, flagsA, flagsB, composer, n);
            }
            case 6: {
                DisplayablePaymentMethod displayablePaymentMethod = (DisplayablePaymentMethod) primary;
                StripeImageLoader stripeImageLoader = (StripeImageLoader) secondary;
                Modifier modifier = (Modifier) this.modifier;
                Function3 function3 = (Function3) callback;
                PaymentSheet.Appearance.Embedded embedded = (PaymentSheet.Appearance.Embedded) tertiary;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return NewPaymentMethodRowButtonKt.b(enabled, readOnly, displayablePaymentMethod, stripeImageLoader, modifier, function3, embedded, flagsA, flagsB, composer, n);
            }
            case 7: {
                String string = (String) secondary;
                Modifier modifier = (Modifier) this.modifier;
                Function3 function3 = (Function3) callback;
                Function3 function32 = (Function3) tertiary;
                Function0 function04 = (Function0) primary;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                // readOnly goes sixth, after both Function3 values. Those two are told apart only
                // by slot, so swapping callback and tertiary would silently reorder the lambdas
                // without any cast failing.
                return PrimaryButtonKt.invokePrimaryButton(string, modifier, enabled, function3, function32, readOnly, function04, flagsA, flagsB, composer, n);
            }
            // No dedicated constructor sets case 8. It is reached through the generic constructor,
            // whose first seven parameters match this call's order: String, two booleans,
            // Modifier, processing state, then two Function0 values.
            case 8: {
                String string = (String) secondary;
                Modifier modifier = (Modifier) this.modifier;
                PrimaryButtonProcessingState primaryButtonProcessingState = (PrimaryButtonProcessingState) tertiary;
                Function0 function05 = (Function0) primary;
                Function0 function06 = (Function0) callback;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return PrimaryButtonNewKt.f(string, enabled, readOnly, modifier, primaryButtonProcessingState, function05, function06, flagsA, flagsB, composer, n);
            }
            // Case 9 also has no dedicated constructor. The generic constructor's order matches
            // this call: saved method, two booleans, Modifier, Embedded appearance, Function0,
            // then Function3.
            case 9: {
                DisplayableSavedPaymentMethod displayableSavedPaymentMethod = (DisplayableSavedPaymentMethod) secondary;
                Modifier modifier = (Modifier) this.modifier;
                PaymentSheet.Appearance.Embedded embedded = (PaymentSheet.Appearance.Embedded) tertiary;
                Function0 function07 = (Function0) primary;
                Function3 function3 = (Function3) callback;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return SavedPaymentMethodRowButtonKt.f(displayableSavedPaymentMethod, enabled, readOnly, modifier, embedded, function07, function3, flagsA, flagsB, composer, n);
            }
            case 10: {
                Function1 function1 = (Function1) primary;
                Modifier modifier = (Modifier) this.modifier;
                Function2 function2 = (Function2) secondary;
                SwitchColors switchColors = (SwitchColors) tertiary;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) callback;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return SwitchKt.b(enabled, function1, modifier, function2, readOnly, switchColors, mutableInteractionSource, flagsA, flagsB, composer, n);
            }
            // In the tooltip call, the Function3 from callback goes second, right after the
            // PopupPositionProvider, and the TooltipState from secondary goes third.
            default: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) primary;
                Function3 function3 = (Function3) callback;
                TooltipState tooltipState = (TooltipState) secondary;
                Modifier modifier = (Modifier) this.modifier;
                Function2 function2 = (Function2) tertiary;
                Composer composer = (Composer) arg1;
                int n = ((Integer) arg2).intValue();
                return TooltipKt.h(popupPositionProvider, function3, tooltipState, modifier, enabled, readOnly, function2, flagsA, flagsB, composer, n);
            }
        }
    }

    /**
     * Fixes caseIndex to 11, which only the default branch handles. As with every dedicated
     * constructor, the parameters follow the callee's own argument order.
     */
    public ComposeLambdaWrapper(PopupPositionProvider popupPositionProvider, Function3 function3, TooltipState tooltipState, Modifier modifier, boolean z, boolean z2, Function2 function2, int n, int n2) {
        this.caseIndex = 11;
        this.primary = popupPositionProvider;
        this.callback = function3;
        this.secondary = tooltipState;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.tertiary = function2;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 3 stores the CoreMemberFieldDef.Type in the modifier slot and the final Function0 in
     * primary.
     */
    public ComposeLambdaWrapper(boolean z, CoreMemberFieldDef.Type type, GroupType groupType, boolean z2, MemberFieldPermission memberFieldPermission, Function2 function2, Function0 function0, int n, int n2) {
        this.caseIndex = 3;
        this.enabled = z;
        this.modifier = type;
        this.secondary = groupType;
        this.readOnly = z2;
        this.tertiary = memberFieldPermission;
        this.callback = function2;
        this.primary = function0;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 7 stores the first Function3 in callback and the second in tertiary, which is the order
     * invoke reads them back.
     */
    public ComposeLambdaWrapper(String string, Modifier modifier, boolean z, Function3 function3, Function3 function32, boolean z2, Function0 function0, int n, int n2) {
        this.caseIndex = 7;
        this.secondary = string;
        this.modifier = modifier;
        this.enabled = z;
        this.callback = function3;
        this.tertiary = function32;
        this.readOnly = z2;
        this.primary = function0;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 4 stores both Strings in primary and secondary, the Color in tertiary and the Painter
     * in callback.
     */
    public ComposeLambdaWrapper(String string, String string2, Modifier modifier, boolean z, Color color, boolean z2, Painter painter, int n, int n2) {
        this.caseIndex = 4;
        this.primary = string;
        this.secondary = string2;
        this.modifier = modifier;
        this.enabled = z;
        this.tertiary = color;
        this.readOnly = z2;
        this.callback = painter;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 6 stores the payment method in primary, the image loader in secondary and the Embedded
     * appearance in tertiary.
     */
    public ComposeLambdaWrapper(boolean z, boolean z2, DisplayablePaymentMethod displayablePaymentMethod, StripeImageLoader stripeImageLoader, Modifier modifier, Function3 function3, PaymentSheet.Appearance.Embedded embedded, int n, int n2) {
        this.caseIndex = 6;
        this.enabled = z;
        this.readOnly = z2;
        this.primary = displayablePaymentMethod;
        this.secondary = stripeImageLoader;
        this.modifier = modifier;
        this.callback = function3;
        this.tertiary = embedded;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 1 stores the second String in callback and the Function0 in primary.
     */
    public ComposeLambdaWrapper(Modifier modifier, String string, Function1 function1, boolean z, boolean z2, String string2, Function0 function0, int n, int n2) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.secondary = string;
        this.tertiary = function1;
        this.enabled = z;
        this.readOnly = z2;
        this.callback = string2;
        this.primary = function0;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 2 stores the label String in primary and its three lambdas in secondary, tertiary and
     * callback.
     */
    public ComposeLambdaWrapper(Modifier modifier, boolean z, boolean z2, String string, Function1 function1, Function2 function2, Function2 function22, int n, int n2) {
        this.caseIndex = 2;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.primary = string;
        this.secondary = function1;
        this.tertiary = function2;
        this.callback = function22;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 5 stores the colors in secondary and the MutableInteractionSource in tertiary.
     */
    public ComposeLambdaWrapper(boolean z, Function1 function1, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int n, int n2) {
        this.caseIndex = 5;
        this.enabled = z;
        this.primary = function1;
        this.modifier = modifier;
        this.readOnly = z2;
        this.secondary = iconToggleButtonColors;
        this.tertiary = mutableInteractionSource;
        this.callback = function2;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Takes the case index as its last argument instead of fixing it; its parameter order suits
     * cases 8 and 9. The slots it fills must hold what the chosen branch casts them to, or invoke
     * throws ClassCastException.
     */
    public ComposeLambdaWrapper(Object obj, boolean z, boolean z2, Modifier modifier, Object obj2, Function0 function0, Function function, int n, int n2, int n3) {
        this.caseIndex = n3;
        this.secondary = obj;
        this.enabled = z;
        this.readOnly = z2;
        this.modifier = modifier;
        this.tertiary = obj2;
        this.primary = function0;
        this.callback = function;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 10 stores the SwitchColors in tertiary and the MutableInteractionSource in callback,
     * the reverse of case 5's layout.
     */
    public ComposeLambdaWrapper(boolean z, Function1 function1, Modifier modifier, Function2 function2, boolean z2, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int n, int n2) {
        this.caseIndex = 10;
        this.enabled = z;
        this.primary = function1;
        this.modifier = modifier;
        this.secondary = function2;
        this.readOnly = z2;
        this.tertiary = switchColors;
        this.callback = mutableInteractionSource;
        this.flagsA = n;
        this.flagsB = n2;
    }

    /**
     * Case 0 stores the button Type in secondary and the Size in tertiary.
     */
    public ComposeLambdaWrapper(Function0 function0, Modifier modifier, FinancialConnectionsButton.Type type, FinancialConnectionsButton.Size size, boolean z, boolean z2, Function3 function3, int n, int n2) {
        this.caseIndex = 0;
        this.primary = function0;
        this.modifier = modifier;
        this.secondary = type;
        this.tertiary = size;
        this.enabled = z;
        this.readOnly = z2;
        this.callback = function3;
        this.flagsA = n;
        this.flagsB = n2;
    }
}

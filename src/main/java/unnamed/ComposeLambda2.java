/*
 * Packs the arguments of one of nine composable calls, from Stripe payment-form pieces to app
 * screens, into a Function2 that takes a Composer and an Integer. Each constructor fixes mode and
 * spreads its arguments over the same generic fields, whose names fit only the bank-form case.
 * invoke switches on mode, casts each field back to the type that branch's target needs, and calls
 * it with the stored values, then paramE, paramF, the Composer and the unboxed int. A field's
 * meaning depends on mode, so it must be read only by the branch that matches the constructor that
 * set it.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.TextStyle;

import com.bellenor.ad.AdvanceAd;
import com.bellenor.compose.components.PreferenceSwitchKt;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.ui.core.elements.SaveForFutureUseElement;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.OTPElementColors;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the branch. 0 calls renderActivitiesScreen, 1 IconButtonKt.l, 2 LazyDslKt.e, 3
     * LazyDslKt.c, 4 OTPElementUIKt.b, 5 renderPreferenceSwitch, 6
     * SavedPaymentMethodTabLayoutUIKt.o and 7 renderSelectGroupAgeScreen. Any other value,
     * including the 8 set by the bank-form constructor, calls USBankAccountFormKt.u.
     */
    public final int mode;
    /**
     * Holds a Modifier in modes 1, 2, 3, 5 and 8, but a List in 0 and 6, a String in 4 and a
     * GroupType in 7.
     */
    public final Object modifier;
    /**
     * Holds text only in modes 5 and 8. Elsewhere it is a Map (0), a Shape (1), a LazyListState
     * (2, 3), a TextStyle (4), a PaymentOptionsItem (6) or an OrganizationType (7).
     */
    public final Object text;
    /**
     * Holds an AdvanceAd (0), IconToggleButtonColors (1), PaddingValues (2, 3), an OTPElement (4),
     * a String (5, 8), a Function1 (6) or a Function2 (7).
     */
    public final Object label;
    /**
     * Every branch forwards enabled and selected as plain booleans, though their position in the
     * call differs by target.
     */
    public final boolean enabled;
    /**
     * Holds a Function0 only in modes 0, 6, 7 and 8. Otherwise it is a BorderStroke (1), an
     * arrangement (2, 3), a FocusManager (4) or a LinkInteractionListener (5).
     */
    public final Object onClick;
    public final Object badge;
    /**
     * Holds a Function0 (0), the content Function2 (1), a FlingBehavior (2, 3), OTPElementColors
     * (4), a String (5), a LazyListState (6), a Function2 (7) or a SaveForFutureUseElement (8).
     */
    public final Object saveElement;
    public final boolean selected;
    /**
     * Holds a Function1 in every mode except 4, where it is a String, and 8, where it is a
     * SetAsDefaultPaymentMethodElement.
     */
    public final Object defaultElement;
    /**
     * paramE and paramF are forwarded untouched. They usually sit just before the Composer, but
     * mode 4 places paramE right after the OTPElement.
     */
    public final int paramE;
    public final int paramF;

    /**
     * Bank-form constructor, fixed to mode 8 and reached through the default branch. Here each
     * parameter lands in the field of the matching name.
     */
    public ComposeLambda2(Modifier modifier, boolean enabled, boolean selected, String text, String label, BankFormScreenState.PromoBadgeState promoBadgeState, SaveForFutureUseElement saveForFutureUseElement, SetAsDefaultPaymentMethodElement setAsDefaultPaymentMethodElement, Function0 onClick, int paramE, int paramF) {
        this.mode = 8;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.text = text;
        this.label = label;
        this.badge = promoBadgeState;
        this.saveElement = saveForFutureUseElement;
        this.defaultElement = setAsDefaultPaymentMethodElement;
        this.onClick = onClick;
        this.paramE = paramE;
        this.paramF = paramF;
    }

    /**
     * Icon-toggle constructor, mode 1. The content goes to saveElement, onCheckedChange to
     * defaultElement, the shape to text, the colors to label, the border to onClick and the
     * interaction source to badge.
     */
    public ComposeLambda2(boolean enabled, Function1 onCheckedChange, Modifier modifier, boolean selected, Shape shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 content, int paramE, int paramF) {
        this.mode = 1;
        this.enabled = enabled;
        this.defaultElement = onCheckedChange;
        this.modifier = modifier;
        this.selected = selected;
        this.text = shape;
        this.label = iconToggleButtonColors;
        this.onClick = borderStroke;
        this.badge = mutableInteractionSource;
        this.saveElement = content;
        this.paramE = paramE;
        this.paramF = paramF;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A mode outside 0 to 7 is treated as bank-form data. If the fields came from another
        // constructor, the casts there throw ClassCastException.
        switch (this.mode) {
            case 0:
                Function0 thirdAction = (Function0) this.saveElement;
                Function1 activitiesCallback = (Function1) this.defaultElement;
                Composer activitiesComposer = (Composer) composerArg;
                // The second argument is unboxed with intValue, so it must be a non-null Integer.
                int activitiesChanged = ((Integer) changedArg).intValue();
                Function0 secondAction = (Function0) this.badge;
                AdvanceAd advanceAd = (AdvanceAd) this.label;
                boolean activitiesSelected = this.selected;
                boolean activitiesEnabled = this.enabled;
                // The List and Map lead, then advanceAd, enabled, selected, and the three
                // Function0 actions from onClick, badge and saveElement in that order, then the
                // Function1.
                return ActivitiesScreenKt.renderActivitiesScreen((List) this.modifier, (Map) this.text, advanceAd, activitiesEnabled, activitiesSelected, (Function0) this.onClick, secondAction, thirdAction, activitiesCallback, this.paramE, this.paramF, activitiesComposer, activitiesChanged);
            case 1:
                Modifier toggleModifier = (Modifier) this.modifier;
                Composer toggleComposer = (Composer) composerArg;
                int toggleChanged = ((Integer) changedArg).intValue();
                Function2 toggleContent = (Function2) this.saveElement;
                Function1 onCheckedChange = (Function1) this.defaultElement;
                BorderStroke borderStroke = (BorderStroke) this.onClick;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.badge;
                boolean toggleSelected = this.selected;
                boolean toggleEnabled = this.enabled;
                // The fields go out in the mode-1 constructor's parameter order, so that signature
                // shows exactly what IconButtonKt.l receives.
                return IconButtonKt.l(toggleEnabled, onCheckedChange, toggleModifier, toggleSelected, (Shape) this.text, (IconToggleButtonColors) this.label, borderStroke, mutableInteractionSource, toggleContent, this.paramE, this.paramF, toggleComposer, toggleChanged);
            case 2:
                // Mode 2 casts onClick to Arrangement.Vertical and badge to Alignment.Horizontal,
                // and mode 3 casts them to the Horizontal/Vertical pair. Otherwise both branches
                // read the same fields in the same order.
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.onClick;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.badge;
                Function1 columnContent = (Function1) this.defaultElement;
                Modifier columnModifier = (Modifier) this.modifier;
                LazyListState columnState = (LazyListState) this.text;
                PaddingValues columnPadding = (PaddingValues) this.label;
                boolean columnEnabled = this.enabled;
                FlingBehavior columnFling = (FlingBehavior) this.saveElement;
                Composer columnComposer = (Composer) composerArg;
                int columnChanged = ((Integer) changedArg).intValue();
                boolean columnSelected = this.selected;
                return LazyDslKt.e(columnModifier, columnState, columnPadding, columnEnabled, verticalArrangement, horizontalAlignment, columnFling, columnSelected, columnContent, this.paramE, this.paramF, columnComposer, columnChanged);
            case 3:
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.onClick;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.badge;
                Function1 rowContent = (Function1) this.defaultElement;
                Modifier rowModifier = (Modifier) this.modifier;
                LazyListState rowState = (LazyListState) this.text;
                PaddingValues rowPadding = (PaddingValues) this.label;
                boolean rowEnabled = this.enabled;
                FlingBehavior rowFling = (FlingBehavior) this.saveElement;
                Composer rowComposer = (Composer) composerArg;
                int rowChanged = ((Integer) changedArg).intValue();
                boolean rowSelected = this.selected;
                return LazyDslKt.c(rowModifier, rowState, rowPadding, rowEnabled, horizontalArrangement, verticalAlignment, rowFling, rowSelected, rowContent, this.paramE, this.paramF, rowComposer, rowChanged);
            case 4:
                // In this mode modifier holds a String and badge holds the Modifier, as the OTP
                // constructor stored them.
                TextStyle textStyle = (TextStyle) this.text;
                OTPElement otpElement = (OTPElement) this.label;
                FocusManager focusManager = (FocusManager) this.onClick;
                Modifier otpModifier = (Modifier) this.badge;
                OTPElementColors otpElementColors = (OTPElementColors) this.saveElement;
                String otpText = (String) this.defaultElement;
                Composer otpComposer = (Composer) composerArg;
                int otpChanged = ((Integer) changedArg).intValue();
                boolean otpSelected = this.selected;
                boolean otpEnabled = this.enabled;
                return OTPElementUIKt.b((String) this.modifier, otpEnabled, textStyle, otpElement, this.paramE, focusManager, otpModifier, otpSelected, otpElementColors, otpText, this.paramF, otpComposer, otpChanged);
            case 5:
                Modifier prefModifier = (Modifier) this.modifier;
                // Four strings come from text, label, badge and saveElement in that order. The
                // LinkInteractionListener from onClick sits between the second and third.
                String prefFirstText = (String) this.text;
                String prefSecondText = (String) this.label;
                LinkInteractionListener linkInteractionListener = (LinkInteractionListener) this.onClick;
                String prefThirdText = (String) this.badge;
                String prefFourthText = (String) this.saveElement;
                Composer prefComposer = (Composer) composerArg;
                int prefChanged = ((Integer) changedArg).intValue();
                boolean prefSelected = this.selected;
                boolean prefEnabled = this.enabled;
                return PreferenceSwitchKt.renderPreferenceSwitch(prefModifier, prefFirstText, prefSecondText, linkInteractionListener, prefThirdText, prefFourthText, prefEnabled, prefSelected, (Function1) this.defaultElement, this.paramE, this.paramF, prefComposer, prefChanged);
            case 6:
                Function1 tabCallback = (Function1) this.defaultElement;
                Function1 tabItemCallback = (Function1) this.label;
                Modifier tabModifier = (Modifier) this.badge;
                LazyListState tabListState = (LazyListState) this.saveElement;
                Composer tabComposer = (Composer) composerArg;
                int tabChanged = ((Integer) changedArg).intValue();
                boolean tabSelected = this.selected;
                boolean tabEnabled = this.enabled;
                // The List from modifier and the PaymentOptionsItem from text lead. The item
                // callback comes back from label and the LazyListState from saveElement.
                return SavedPaymentMethodTabLayoutUIKt.o((List) this.modifier, (PaymentOptionsItem) this.text, tabEnabled, tabSelected, (Function0) this.onClick, tabCallback, tabItemCallback, tabModifier, tabListState, this.paramE, this.paramF, tabComposer, tabChanged);
            case 7:
                OrganizationType organizationType = (OrganizationType) this.text;
                Function2 ageFirstCallback = (Function2) this.label;
                Function1 ageCallback = (Function1) this.defaultElement;
                Function2 ageSecondCallback = (Function2) this.saveElement;
                Function0 ageFirstAction = (Function0) this.onClick;
                Function0 ageSecondAction = (Function0) this.badge;
                Composer ageComposer = (Composer) composerArg;
                int ageChanged = ((Integer) changedArg).intValue();
                boolean ageSelected = this.selected;
                boolean ageEnabled = this.enabled;
                // GroupType comes from modifier. The two Function2 callbacks from label and
                // saveElement bracket the Function1, and the Function0 actions follow from
                // onClick, then badge.
                return SelectGroupAgeScreenKt.renderSelectGroupAgeScreen((GroupType) this.modifier, ageEnabled, ageSelected, organizationType, ageFirstCallback, ageCallback, ageSecondCallback, ageFirstAction, ageSecondAction, this.paramE, this.paramF, ageComposer, ageChanged);
            default:
                BankFormScreenState.PromoBadgeState promoBadgeState = (BankFormScreenState.PromoBadgeState) this.badge;
                SaveForFutureUseElement saveForFutureUseElement = (SaveForFutureUseElement) this.saveElement;
                SetAsDefaultPaymentMethodElement setAsDefaultPaymentMethodElement = (SetAsDefaultPaymentMethodElement) this.defaultElement;
                Function0 bankAction = (Function0) this.onClick;
                Modifier bankModifier = (Modifier) this.modifier;
                String bankFirstText = (String) this.text;
                String bankSecondText = (String) this.label;
                Composer bankComposer = (Composer) composerArg;
                int bankChanged = ((Integer) changedArg).intValue();
                boolean bankSelected = this.selected;
                boolean bankEnabled = this.enabled;
                // The arguments go out in the bank-form constructor's parameter order.
                return USBankAccountFormKt.u(bankModifier, bankEnabled, bankSelected, bankFirstText, bankSecondText, promoBadgeState, saveForFutureUseElement, setAsDefaultPaymentMethodElement, bankAction, this.paramE, this.paramF, bankComposer, bankChanged);
        }
    }

    /**
     * Preference-switch constructor, mode 5. The callback goes to defaultElement, and the third
     * and fourth strings go to badge and saveElement.
     */
    public ComposeLambda2(Modifier modifier, String firstText, String secondText, LinkInteractionListener linkInteractionListener, String thirdText, String fourthText, boolean enabled, boolean selected, Function1 callback, int paramE, int paramF) {
        this.mode = 5;
        this.modifier = modifier;
        this.text = firstText;
        this.label = secondText;
        this.onClick = linkInteractionListener;
        this.badge = thirdText;
        this.saveElement = fourthText;
        this.enabled = enabled;
        this.selected = selected;
        this.defaultElement = callback;
        this.paramE = paramE;
        this.paramF = paramF;
    }

    /**
     * Shared by modes 2 and 3, and the only constructor here that takes mode as a parameter.
     * arrangement and alignment are Object so that one signature fits both pairs. The mode passed
     * must match the pair, because invoke casts them by mode.
     */
    public ComposeLambda2(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean enabled, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean selected, Function1 content, int paramE, int paramF, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.text = lazyListState;
        this.label = paddingValues;
        this.enabled = enabled;
        this.onClick = arrangement;
        this.badge = alignment;
        this.saveElement = flingBehavior;
        this.selected = selected;
        this.defaultElement = content;
        this.paramE = paramE;
        this.paramF = paramF;
    }

    /**
     * Group-age constructor, mode 7. groupType is stored in the modifier field.
     */
    public ComposeLambda2(GroupType groupType, boolean enabled, boolean selected, OrganizationType organizationType, Function2 firstCallback, Function1 callback, Function2 secondCallback, Function0 firstAction, Function0 secondAction, int paramE, int paramF) {
        this.mode = 7;
        this.modifier = groupType;
        this.enabled = enabled;
        this.selected = selected;
        this.text = organizationType;
        this.label = firstCallback;
        this.defaultElement = callback;
        this.saveElement = secondCallback;
        this.onClick = firstAction;
        this.badge = secondAction;
        this.paramE = paramE;
        this.paramF = paramF;
    }

    /**
     * OTP constructor, mode 4. paramE is the fifth parameter, matching its slot in the
     * OTPElementUIKt.b call.
     */
    public ComposeLambda2(String firstText, boolean enabled, TextStyle textStyle, OTPElement otpElement, int paramE, FocusManager focusManager, Modifier elementModifier, boolean selected, OTPElementColors otpElementColors, String secondText, int paramF) {
        this.mode = 4;
        this.modifier = firstText;
        this.enabled = enabled;
        this.text = textStyle;
        this.label = otpElement;
        this.paramE = paramE;
        this.onClick = focusManager;
        this.badge = elementModifier;
        this.selected = selected;
        this.saveElement = otpElementColors;
        this.defaultElement = secondText;
        this.paramF = paramF;
    }

    /**
     * Saved-payment-method tab constructor, mode 6. elementModifier goes to badge and
     * lazyListState to saveElement.
     */
    public ComposeLambda2(List items, PaymentOptionsItem paymentOptionsItem, boolean enabled, boolean selected, Function0 action, Function1 callback, Function1 itemCallback, Modifier elementModifier, LazyListState lazyListState, int paramE, int paramF) {
        this.mode = 6;
        this.modifier = items;
        this.text = paymentOptionsItem;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = action;
        this.defaultElement = callback;
        this.label = itemCallback;
        this.badge = elementModifier;
        this.saveElement = lazyListState;
        this.paramE = paramE;
        this.paramF = paramF;
    }

    /**
     * Activities-screen constructor, mode 0. The three Function0 actions fill onClick, badge and
     * saveElement in order.
     */
    public ComposeLambda2(List items, Map values, AdvanceAd advanceAd, boolean enabled, boolean selected, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 callback, int paramE, int paramF) {
        this.mode = 0;
        this.modifier = items;
        this.text = values;
        this.label = advanceAd;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = firstAction;
        this.badge = secondAction;
        this.saveElement = thirdAction;
        this.defaultElement = callback;
        this.paramE = paramE;
        this.paramF = paramF;
    }
}

/*
 * Packs the arguments for one of fourteen composable calls into a single Function2 and replays
 * that call when it is invoked with a Composer and a boxed int. The seven argument slots are
 * shared, so the type held in each slot depends on kind. Each of the five constructors fills the
 * slots in the layout that the matching switch branch casts back. Four constructors fix kind (13,
 * 11, 8 or 5), while the one for section field controllers takes kind from the caller. Nothing is
 * checked at construction, so a kind that does not match the stored types only fails, with a
 * ClassCastException, once invoke runs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.bellenor.compose.screens.SignupGroupFlowExistingMembersScreenKt;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.ui.core.elements.CardDetailsController;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.AddressTextFieldController;
import com.stripe.android.uicore.elements.AutocompleteAddressController;
import com.stripe.android.uicore.elements.CheckboxFieldController;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.RowController;
import com.stripe.android.uicore.elements.SectionFieldElement;
import com.stripe.android.uicore.elements.SimpleTextFieldController;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatcher implements Function2 {
    /**
     * Holds a Modifier for every kind except 11, where the constructor stores the Function1
     * callback here instead.
     */
    public final Object modifier;
    /**
     * Main argument, whose type follows kind: a section field controller, SliderState,
     * ToggleableState, PaddingValues or, for kind 11, the String.
     */
    public final Object subject;
    public final boolean enabled;
    /**
     * Holds the SectionFieldElement for the controller kinds; otherwise the interaction source
     * (13), checkbox colors (5), first content lambda (8) or the list (11).
     */
    public final Object element;
    /**
     * Forwarded unchanged as the int just before the Composer in every call; it is separate from
     * the int given to invoke.
     */
    public final int changedFlags;
    /**
     * Holds the hidden identifier Set for the controller kinds; otherwise a Function3 (13), the
     * first Stroke (5), the row style (8) or the first Function0 (11).
     */
    public final Object auxiliary;
    /**
     * Holds the IdentifierSpec for the controller kinds; otherwise a Function3 (13 and 8), the
     * second Stroke (5) or the second Function0 (11).
     */
    public final Object trailing;
    // Selects which composable this lambda forwards to.
    public final int kind;

    /**
     * Kind 13 matches no case label, so the call is handled by the default branch, which casts the
     * slots to slider argument types.
     */
    public ComposableDispatcher(Modifier modifier, SliderState sliderState, boolean enabled, MutableInteractionSource interactionSource, Function3 content, Function3 secondContent, int changedFlags) {
        this.kind = 13;
        this.modifier = modifier;
        this.subject = sliderState;
        this.enabled = enabled;
        this.element = interactionSource;
        this.auxiliary = content;
        this.trailing = secondContent;
        this.changedFlags = changedFlags;
    }

    /**
     * Every branch casts composer to Composer and unboxes changed, so the caller must pass a
     * Composer and an Integer; a null changed throws NullPointerException on unboxing. For
     * example, an object built by the checkbox constructor has kind 5, so this casts subject to
     * ToggleableState and element to CheckboxColors, the types that constructor stored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Cases 0–4, 6, 7, 9, 10 and 12 share one argument order (subject, enabled, element,
        // modifier, auxiliary, trailing, flags); cases 5, 8, 11 and the default reorder the slots
        // to fit their own parameter lists.
        switch (this.kind) {
            case 0:
                return AddressController.a((AddressController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AddressTextFieldController.a((AddressTextFieldController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return AutocompleteAddressController.h((AutocompleteAddressController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return CardDetailsController.a((CardDetailsController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return CheckboxFieldController.a((CheckboxFieldController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return CheckboxKt.h(this.enabled, (ToggleableState) this.subject, (Modifier) this.modifier, (CheckboxColors) this.element, (Stroke) this.auxiliary, (Stroke) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return DefaultCardNumberController.c((DefaultCardNumberController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return DropdownFieldController.c((DropdownFieldController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return PaymentMethodRowButtonKt.l(this.enabled, (PaddingValues) this.subject, (Function3) this.element, (Modifier) this.modifier, (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark) this.auxiliary, (Function3) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return PhoneNumberController.d((PhoneNumberController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return RowController.a((RowController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return SignupGroupFlowExistingMembersScreenKt.updateSignupGroupFlowExistingMembersContent((String) this.subject, (List) this.element, this.enabled, (Function1) this.modifier, (Function0) this.auxiliary, (Function0) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return SimpleTextFieldController.d((SimpleTextFieldController) this.subject, this.enabled, (SectionFieldElement) this.element, (Modifier) this.modifier, (Set) this.auxiliary, (IdentifierSpec) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached for kind 13 and for any other unlisted value; such a value fails the
                // SliderState cast unless the slots hold slider arguments.
                return SliderKt.q((Modifier) this.modifier, (SliderState) this.subject, this.enabled, (MutableInteractionSource) this.element, (Function3) this.auxiliary, (Function3) this.trailing, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Used for the section field controllers. Kind must be one of 0–4, 6, 7, 9, 10 or 12 and must
     * match the controller's class, because invoke casts subject to the class named in that case;
     * kind 9, for instance, needs a PhoneNumberController.
     */
    public ComposableDispatcher(Object controller, boolean enabled, SectionFieldElement sectionFieldElement, Modifier modifier, Set hiddenIdentifiers, IdentifierSpec identifierSpec, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = controller;
        this.enabled = enabled;
        this.element = sectionFieldElement;
        this.modifier = modifier;
        this.auxiliary = hiddenIdentifiers;
        this.trailing = identifierSpec;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 11 and puts the Function1 in the modifier slot, the slot that case 11 casts to
     * Function1.
     */
    public ComposableDispatcher(String text, List list, boolean enabled, Function1 callback, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.kind = 11;
        this.subject = text;
        this.element = list;
        this.enabled = enabled;
        this.modifier = callback;
        this.auxiliary = firstAction;
        this.trailing = secondAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 8. The content lambda goes in element and the trailing lambda in trailing, the
     * order in which case 8 reads them.
     */
    public ComposableDispatcher(boolean enabled, PaddingValues paddingValues, Function3 content, Modifier modifier, PaymentSheet.Appearance.Embedded.RowStyle.FlatWithCheckmark flatWithCheckmark, Function3 trailingContent, int changedFlags) {
        this.kind = 8;
        this.enabled = enabled;
        this.subject = paddingValues;
        this.element = content;
        this.modifier = modifier;
        this.auxiliary = flatWithCheckmark;
        this.trailing = trailingContent;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 5, keeping the two Stroke values in order: the first in auxiliary, the second in
     * trailing.
     */
    public ComposableDispatcher(boolean enabled, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke stroke, Stroke secondStroke, int changedFlags) {
        this.kind = 5;
        this.enabled = enabled;
        this.subject = toggleableState;
        this.modifier = modifier;
        this.element = checkboxColors;
        this.auxiliary = stroke;
        this.trailing = secondStroke;
        this.changedFlags = changedFlags;
    }
}

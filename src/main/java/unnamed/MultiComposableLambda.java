/*
 * Two-argument composable callback that stores the arguments of one of six composables and, when
 * invoked with a Composer and an int, calls that composable again with them. Six Object slots, two
 * booleans and two ints hold the values. Each constructor fixes caseIndex and decides which
 * argument lands in which slot, and invoke casts the slots back in the same pairing. The field
 * names fit only the SliderKt case, so the mapping for each caseIndex, not the name, tells what a
 * slot holds.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import com.bellenor.compose.components.SelectionTitleKt;
import com.bellenor.compose.components.dialog.CommonOptionDialogKt;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiComposableLambda implements Function2 {

    /**
     * Never passed in, only set by the constructors: 0 CheckboxKt, 1 CommonOptionDialogKt, 2
     * PaymentMethodRowButtonKt, 3 SelectionTitleKt, 4 SliderKt, 5 TooltipKt.
     */
    public final int caseIndex;
    /**
     * Holds a SliderState in case 4, a Function1 in cases 0, 1 and 3, a Function3 in case 2 and a
     * PopupPositionProvider in case 5.
     */
    public final Object sliderState;
    /**
     * A Modifier in every case except 1, where it carries the content Function2.
     */
    public final Object modifier;
    /**
     * In case 5 this carries isPersistent rather than a checked state.
     */
    public final boolean isChecked;
    /**
     * In case 5 this carries focusable.
     */
    public final boolean isEnabled;
    /**
     * SliderColors in case 4, a Stroke in case 0, a title or label String in cases 1, 2 and 3, and
     * the tooltip Function3 in case 5.
     */
    public final Object colors;
    /**
     * MutableInteractionSource in cases 0 and 4, ToggleableState in 3, the Embedded appearance in
     * 2, onDismiss in 1 and the content Function2 in 5.
     */
    public final Object interactionSource;
    /**
     * Function3 in case 4, a Stroke in 0, a String in 1, 2 and 3, and the TooltipState in 5.
     */
    public final Object content1;
    /**
     * Function3 in case 4, CheckboxColors in 0, a String in 2 and 3, the options List in 1 and
     * onDismissRequest in 5.
     */
    public final Object content2;
    /**
     * Passed through unchanged in every case, just before the Composer and the int from invoke.
     */
    public final int intParam1;
    public final int intParam2;

    /**
     * SliderKt form, caseIndex 4: this is the one mapping where each argument goes to the slot of
     * the same name.
     */
    public MultiComposableLambda(SliderState sliderState, Modifier modifiernew, boolean isChecked, boolean isEnabled, SliderColors colorsnew, MutableInteractionSource interactionSourcenew, Function3 content1new, Function3 content2new, int intParam1, int intParam2) {
        this.caseIndex = 4;
        this.sliderState = sliderState;
        this.modifier = modifiernew;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.colors = colorsnew;
        this.interactionSource = interactionSourcenew;
        this.content1 = content1new;
        this.content2 = content2new;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }

    /**
     * SelectionTitleKt form, caseIndex 3: title goes to colors, state to interactionSource and
     * onClick to sliderState.
     */
    public MultiComposableLambda(String titlenew, Modifier modifiernew, String content1new, boolean isChecked, boolean isEnabled, String content2new, ToggleableState stateinteractionSource, Function1 onClicksliderState, int intParam1, int intParam2) {
        this.caseIndex = 3;
        this.colors = titlenew;
        this.modifier = modifiernew;
        this.content1 = content1new;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.content2 = content2new;
        this.interactionSource = stateinteractionSource;
        this.sliderState = onClicksliderState;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }

    /**
     * CheckboxKt form, caseIndex 0: the two strokes fill colors and content1, and CheckboxColors
     * goes to content2.
     */
    public MultiComposableLambda(boolean isChecked, Function1 onCheckedChangesliderState, Stroke checkmarkStrokecolors, Stroke boxStrokecontent1, Modifier modifiernew, boolean isEnabled, CheckboxColors colorscontent2, MutableInteractionSource interactionSourcenew, int intParam1, int intParam2) {
        this.caseIndex = 0;
        this.isChecked = isChecked;
        this.sliderState = onCheckedChangesliderState;
        this.colors = checkmarkStrokecolors;
        this.content1 = boxStrokecontent1;
        this.modifier = modifiernew;
        this.isEnabled = isEnabled;
        this.content2 = colorscontent2;
        this.interactionSource = interactionSourcenew;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }

    /**
     * PaymentMethodRowButtonKt form, caseIndex 2: content goes to sliderState and label, sublabel
     * and description to colors, content1 and content2.
     */
    public MultiComposableLambda(boolean isChecked, boolean isEnabled, Function3 content, String label, String sublabel, String description, PaymentSheet.Appearance.Embedded embedded, Modifier modifier, int intParam1, int intParam2) {
        this.caseIndex = 2;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.sliderState = content;
        this.colors = label;
        this.content1 = sublabel;
        this.content2 = description;
        this.interactionSource = embedded;
        this.modifier = modifier;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }

    /**
     * CommonOptionDialogKt form, caseIndex 1: content lands in modifier, options in content2,
     * onSelect in sliderState and onDismiss in interactionSource.
     */
    public MultiComposableLambda(String title, String message, Function2 content, boolean isChecked, boolean isEnabled, List options, Function1 onSelect, Function0 onDismiss, int intParam1, int intParam2) {
        this.caseIndex = 1;
        this.colors = title;
        this.content1 = message;
        this.modifier = content;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.content2 = options;
        this.sliderState = onSelect;
        this.interactionSource = onDismiss;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }

    /**
     * TooltipKt form, caseIndex 5: isPersistent and focusable reuse isChecked and isEnabled.
     */
    public MultiComposableLambda(PopupPositionProvider popupPositionProvidernew, Function3 tooltipcolors, TooltipState statecontent1, Modifier modifiernew, Function0 onDismissRequestcontent2, boolean isPersistent, boolean focusable, Function2 contentinteractionSource, int intParam1, int intParam2) {
        this.caseIndex = 5;
        this.sliderState = popupPositionProvidernew;
        this.colors = tooltipcolors;
        this.content1 = statecontent1;
        this.modifier = modifiernew;
        this.content2 = onDismissRequestcontent2;
        this.isChecked = isPersistent;
        this.isEnabled = focusable;
        this.interactionSource = contentinteractionSource;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }

    /**
     * obj is cast to Composer and obj2 unboxed from Integer, so obj2 must not be null; both go
     * after intParam1 and intParam2.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each branch must cast the slots exactly as its constructor filled them; changing one
        // side alone throws ClassCastException here, not when the instance is built.
        switch (this.caseIndex) {
            case 0:
                return CheckboxKt.g(
                    this.isChecked,
                    (Function1)this.sliderState,
                    (Stroke)this.colors,
                    (Stroke)this.content1,
                    (Modifier)this.modifier,
                    this.isEnabled,
                    (CheckboxColors)this.content2,
                    (MutableInteractionSource)this.interactionSource,
                    this.intParam1,
                    this.intParam2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            case 1:
                return CommonOptionDialogKt.recomposeCommonOptionDialog(
                    (String)this.colors,
                    (String)this.content1,
                    (Function2)this.modifier,
                    this.isChecked,
                    this.isEnabled,
                    (List)this.content2,
                    (Function1)this.sliderState,
                    (Function0)this.interactionSource,
                    this.intParam1,
                    this.intParam2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            case 2:
                return PaymentMethodRowButtonKt.q(
                    this.isChecked,
                    this.isEnabled,
                    (Function3)this.sliderState,
                    (String)this.colors,
                    (String)this.content1,
                    (String)this.content2,
                    (PaymentSheet.Appearance.Embedded)this.interactionSource,
                    (Modifier)this.modifier,
                    this.intParam1,
                    this.intParam2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            case 3:
                return SelectionTitleKt.recomposeSelectionTitle(
                    (String)this.colors,
                    (Modifier)this.modifier,
                    (String)this.content1,
                    this.isChecked,
                    this.isEnabled,
                    (String)this.content2,
                    (ToggleableState)this.interactionSource,
                    (Function1)this.sliderState,
                    this.intParam1,
                    this.intParam2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            // The only branch whose casts follow the field names directly.
            case 4:
                return SliderKt.a(
                    (SliderState)this.sliderState,
                    (Modifier)this.modifier,
                    this.isChecked,
                    this.isEnabled,
                    (SliderColors)this.colors,
                    (MutableInteractionSource)this.interactionSource,
                    (Function3)this.content1,
                    (Function3)this.content2,
                    this.intParam1,
                    this.intParam2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
            // Only caseIndex 5 reaches here, because the constructors set nothing but 0 to 5.
            default:
                return TooltipKt.l(
                    (PopupPositionProvider)this.sliderState,
                    (Function3)this.colors,
                    (TooltipState)this.content1,
                    (Modifier)this.modifier,
                    (Function0)this.content2,
                    this.isChecked,
                    this.isEnabled,
                    (Function2)this.interactionSource,
                    this.intParam1,
                    this.intParam2,
                    (Composer)obj,
                    (int) ((Integer) obj2).intValue()
                );
        }
    }
}

/*
 * Captures the arguments of one of fourteen composable calls and replays that call each time
 * invoke receives a Composer and an int. Each constructor fixes selector and spreads its arguments
 * over the shared Object, boolean and int fields. invoke switches on selector, casts those fields
 * back to the parameter types of the chosen target and appends the Composer and int it was given.
 * Field names carry no type meaning across selectors: modifier may hold a String, a List-free
 * CardBrandChoice or an InteractionSource, so the casts in the matching case are the only guide to
 * what each field holds.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.RadioButtonColors;
import androidx.compose.material.RadioButtonKt;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.CheckboxElementUIKt;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDialogSlotLambda
implements Function2 {
    // Chooses which composable the captured arguments are passed to.
    public final int selector;
    /**
     * Holds a callback, a state object, a text or a receiver depending on selector; for example,
     * selector 0 stores the dismiss Function0 and selector 12 the TextFieldDefaults instance.
     */
    public final Object content;
    /**
     * Every case passes flagOne before flagTwo, even where other arguments sit between them, as in
     * selector 3 where they go third and fifth.
     */
    public final boolean flagOne;
    public final boolean flagTwo;
    /**
     * Despite its name, this holds a Modifier for most selectors, but a CardBrandChoice for 2, an
     * EditableCustomMemberFieldDef for 6, a String for 10 and an InteractionSource for 12.
     */
    public final Object modifier;
    /**
     * Holds DialogProperties, a MutableState, a List, a String, a Function2, colors, an
     * interaction source or a TextFieldController, depending on selector.
     */
    public final Object state;
    public final Object callback;
    /**
     * For selector 2 this is an ordinary int argument that is passed fifth; for every other
     * selector it comes from a constructor parameter named changed.
     */
    public final int intOne;
    /**
     * Always the last captured value before the Composer in every target call; for selector 2 it
     * comes from secondInt rather than from a parameter named defaults.
     */
    public final int intTwo;

    /**
     * For selector 0, the dismiss callback goes to content and dialogProperties to state, matching
     * case 0, which passes content, modifier, state, both flags and then callback.
     */
    public ComposeDialogSlotLambda(Function0 onDismissRequest, Modifier modifier, DialogProperties dialogProperties, boolean firstFlag, boolean secondFlag, Function3 dialogContent, int changed, int defaults) {
        this.selector = 0;
        this.content = onDismissRequest;
        this.modifier = modifier;
        this.state = dialogProperties;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.callback = dialogContent;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 1, the tooltip state is kept in content and mutableState in state; invoke
     * passes flagOne first, then content, state, flagTwo, modifier and the Function2 from
     * callback.
     */
    public ComposeDialogSlotLambda(boolean firstFlag, TooltipState tooltipState, MutableState mutableState, boolean secondFlag, Modifier modifier, Function2 tooltipContent, int changed, int defaults) {
        this.selector = 1;
        this.flagOne = firstFlag;
        this.content = tooltipState;
        this.state = mutableState;
        this.flagTwo = secondFlag;
        this.modifier = modifier;
        this.callback = tooltipContent;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 2, both int fields carry plain arguments, and invoke hands them to the target
     * in positions five and eight rather than together at the end.
     */
    public ComposeDialogSlotLambda(String text, CardBrandChoice cardBrandChoice, List list, boolean firstFlag, int firstInt, Function1 onChange, boolean secondFlag, int secondInt) {
        this.selector = 2;
        this.content = text;
        this.modifier = cardBrandChoice;
        this.state = list;
        this.flagOne = firstFlag;
        this.intOne = firstInt;
        this.callback = onChange;
        this.flagTwo = secondFlag;
        this.intTwo = secondInt;
    }

    /**
     * For selector 3, label goes to content and description to state, so the two Strings are told
     * apart only by the field that holds them.
     */
    public ComposeDialogSlotLambda(Modifier modifier, String label, boolean firstFlag, String description, boolean secondFlag, Function1 onChange, int changed, int defaults) {
        this.selector = 3;
        this.modifier = modifier;
        this.content = label;
        this.flagOne = firstFlag;
        this.state = description;
        this.flagTwo = secondFlag;
        this.callback = onChange;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 6, the three callbacks fill state, callback and content, and the field
     * definition sits in modifier, which is why case 6 casts modifier to
     * EditableCustomMemberFieldDef.
     */
    public ComposeDialogSlotLambda(boolean firstFlag, EditableCustomMemberFieldDef editableCustomMemberFieldDef, boolean secondFlag, Function2 onUpdate, Function1 onChange, Function0 onBack, int changed, int defaults) {
        this.selector = 6;
        this.flagOne = firstFlag;
        this.modifier = editableCustomMemberFieldDef;
        this.flagTwo = secondFlag;
        this.state = onUpdate;
        this.callback = onChange;
        this.content = onBack;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 8, title is kept in state and value in callback; case 8 passes them first and
     * third, with the Function0 from content coming last before the ints.
     */
    public ComposeDialogSlotLambda(String title, Modifier modifier, String value, boolean firstFlag, boolean secondFlag, Function0 onClick, int changed, int defaults) {
        this.selector = 8;
        this.state = title;
        this.modifier = modifier;
        this.callback = value;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.content = onClick;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * Shared layout for selectors 4, 5, 7, 9 and 11, whose targets all take a boolean, a function,
     * a Modifier, a boolean and two more objects. The caller picks the selector and must supply
     * types matching that case. For example, selector 5 expects CheckboxColors in first and
     * MutableInteractionSource in second, which is the reverse of selector 4.
     */
    public ComposeDialogSlotLambda(boolean firstFlag, Function function, Modifier modifier, boolean secondFlag, Object first, Object second, int changed, int defaults, int selector) {
        this.selector = selector;
        this.flagOne = firstFlag;
        this.content = function;
        this.modifier = modifier;
        this.flagTwo = secondFlag;
        this.state = first;
        this.callback = second;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 10, three Strings are spread over modifier, state and callback, and case 10
     * passes them in positions one, two and five.
     */
    public ComposeDialogSlotLambda(String first, String second, boolean firstFlag, boolean secondFlag, String third, Function0 onClick, int changed, int defaults) {
        this.selector = 10;
        this.modifier = first;
        this.state = second;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.callback = third;
        this.content = onClick;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * For selector 12, the TextFieldDefaults receiver is stored like any other argument and passed
     * first.
     */
    public ComposeDialogSlotLambda(TextFieldDefaults textFieldDefaults, boolean firstFlag, boolean secondFlag, InteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape, int changed, int defaults) {
        this.selector = 12;
        this.content = textFieldDefaults;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.modifier = interactionSource;
        this.state = textFieldColors;
        this.callback = shape;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * Selector 13 has no case of its own, so invoke reaches it through default.
     */
    public ComposeDialogSlotLambda(ConsumerPaymentDetails.PaymentDetails paymentDetails, TextFieldController textFieldController, CvcController cvcController, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed, int defaults) {
        this.selector = 13;
        this.content = paymentDetails;
        this.state = textFieldController;
        this.callback = cvcController;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.modifier = modifier;
        this.intOne = changed;
        this.intTwo = defaults;
    }

    /**
     * Runs the call chosen by selector with the captured values, followed by the first argument
     * cast to Composer and the second unboxed to int. A null second argument throws
     * NullPointerException and a non-Integer throws ClassCastException. The target's return value
     * is passed straight back.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.selector) {
            // Reached for selector 13, which only the PaymentDetails constructor sets, and for any
            // selector without a case below.
            default: {
                return WalletScreenKt.i((ConsumerPaymentDetails.PaymentDetails)this.content, (TextFieldController)this.state, (CvcController)this.callback, this.flagOne, this.flagTwo, (Modifier)this.modifier, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 12: {
                return TextFieldDefaults.c((TextFieldDefaults)this.content, this.flagOne, this.flagTwo, (InteractionSource)this.modifier, (TextFieldColors)this.state, (Shape)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 11: {
                return SwitchKt.d(this.flagOne, (Function1)this.content, (Modifier)this.modifier, this.flagTwo, (MutableInteractionSource)this.state, (SwitchColors)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 10: {
                return SelectGroupAgeScreenKt.c((String)this.modifier, (String)this.state, this.flagOne, this.flagTwo, (String)this.callback, (Function0)this.content, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 9: {
                return RadioButtonKt.a(this.flagOne, (Function0)this.content, (Modifier)this.modifier, this.flagTwo, (MutableInteractionSource)this.state, (RadioButtonColors)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 8: {
                return ProfileFieldsViewKt.o((String)this.state, (Modifier)this.modifier, (String)this.callback, this.flagOne, this.flagTwo, (Function0)this.content, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 7: {
                return IconButtonKt.a(this.flagOne, (Function1)this.content, (Modifier)this.modifier, this.flagTwo, (MutableInteractionSource)this.state, (Function2)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 6: {
                return EditCustomMemberFieldScreenKt.q(this.flagOne, (EditableCustomMemberFieldDef)this.modifier, this.flagTwo, (Function2)this.state, (Function1)this.callback, (Function0)this.content, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 5: {
                // This call is fully qualified because the material CheckboxKt import already
                // takes the simple name; here state and callback swap roles compared with case 4.
                return androidx.compose.material3.CheckboxKt.f(this.flagOne, (Function1)this.content, (Modifier)this.modifier, this.flagTwo, (androidx.compose.material3.CheckboxColors)this.state, (MutableInteractionSource)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 4: {
                return CheckboxKt.e(this.flagOne, (Function1)this.content, (Modifier)this.modifier, this.flagTwo, (MutableInteractionSource)this.state, (CheckboxColors)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 3: {
                return CheckboxElementUIKt.d((Modifier)this.modifier, (String)this.content, this.flagOne, (String)this.state, this.flagTwo, (Function1)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 2: {
                return CardDetailsUIKt.n((String)this.content, (CardBrandChoice)this.modifier, (List)this.state, this.flagOne, this.intOne, (Function1)this.callback, this.flagTwo, this.intTwo, (Composer)object, (int)object2);
            }
            case 1: {
                return BasicTooltipKt.h(this.flagOne, (TooltipState)this.content, (MutableState)this.state, this.flagTwo, (Modifier)this.modifier, (Function2)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
            case 0: {
                return BasicEdgeToEdgeDialog_androidKt.c((Function0)this.content, (Modifier)this.modifier, (DialogProperties)this.state, this.flagOne, this.flagTwo, (Function3)this.callback, this.intOne, this.intTwo, (Composer)object, (int)object2);
            }
        }
    }
}

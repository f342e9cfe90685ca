/*
 * Captures the arguments of one of two composable calls so they can be replayed later as a
 * Function2 of Composer and flags. The first constructor stores a menu item's text, action,
 * modifier, icons, enabled flag, colors, padding and interaction source, and sets index 0. The
 * second stores the signup flow's group info, state, flag and callbacks, and sets index 1. Both
 * shapes share the same loosely typed fields, so invoke casts each field back to what its branch
 * needs. It then passes the captured changed value, the incoming Composer and the flags to
 * MenuKt.a or signupGroupFlowExtraInfoScreen.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuItemComposableLambda implements Function2 {
    /**
     * Only the constructors set this: 0 for the menu-item constructor, 1 for the signup
     * constructor. invoke treats any nonzero value as the signup branch.
     */
    public final int index;
    /**
     * Each Object field holds a different type depending on index, so it must be read with the
     * cast its branch uses. Reading it under the other branch's type throws ClassCastException.
     */
    public final Object textOrGroupInfo;
    public final Object leadingIconOrState;
    public final boolean enabled;
    public final Function trailingIconOrCallback;
    public final Function0 onAction;
    public final Object modifierOrCallback;
    public final Object colorsOrCallback;
    public final Object paddingOrCallback;
    public final Object interactionSourceOrCallback;
    /**
     * Captured from the original call and passed through as-is; it is separate from the Integer
     * flags that invoke receives, and both reach the target.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order. trailingIconOrCallback arrives here as a
     * Function2, while the signup constructor stores a Function1 in the same field.
     */
    public MenuItemComposableLambda(Function2 textOrGroupInfo, Function0 onAction, Modifier modifierOrCallback, Function2 leadingIconOrState, Function2 trailingIconOrCallback, boolean enabled, MenuItemColors colorsOrCallback, PaddingValues paddingOrCallback, MutableInteractionSource interactionSourceOrCallback, int changed) {
        this.index = 0;
        this.textOrGroupInfo = textOrGroupInfo;
        this.onAction = onAction;
        this.modifierOrCallback = modifierOrCallback;
        this.leadingIconOrState = leadingIconOrState;
        this.trailingIconOrCallback = trailingIconOrCallback;
        this.enabled = enabled;
        this.colorsOrCallback = colorsOrCallback;
        this.paddingOrCallback = paddingOrCallback;
        this.interactionSourceOrCallback = interactionSourceOrCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Function2 text = (Function2) this.textOrGroupInfo;
                Modifier modifier = (Modifier) this.modifierOrCallback;
                Function2 leadingIcon = (Function2) this.leadingIconOrState;
                Function2 trailingIcon = (Function2) this.trailingIconOrCallback;
                MenuItemColors colors = (MenuItemColors) this.colorsOrCallback;
                PaddingValues contentPadding = (PaddingValues) this.paddingOrCallback;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.interactionSourceOrCallback;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Arguments follow the menu item order: text, action, modifier, leading and
                // trailing icons, enabled, colors, padding, interaction source, then the captured
                // and incoming flags.
                return MenuKt.a(text, this.onAction, modifier, leadingIcon, trailingIcon, this.enabled, colors, contentPadding, interactionSource, this.changed, composer, intValue);
            }
            default: {
                SharedGroupInfo sharedGroupInfo = (SharedGroupInfo) this.textOrGroupInfo;
                SignupGroupFlowState signupGroupFlowState = (SignupGroupFlowState) this.leadingIconOrState;
                Function1 function1 = (Function1) this.trailingIconOrCallback;
                Function1 function12 = (Function1) this.modifierOrCallback;
                Function0 function02 = (Function0) this.colorsOrCallback;
                Function1 function13 = (Function1) this.paddingOrCallback;
                Function0 function03 = (Function0) this.interactionSourceOrCallback;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // enabled goes third and onAction fifth here, matching this target's parameter
                // order. Function1 callbacks come from trailingIconOrCallback, modifierOrCallback
                // and paddingOrCallback, and Function0 callbacks from colorsOrCallback and
                // interactionSourceOrCallback.
                return SignupGroupFlowExtraInfoScreenKt.signupGroupFlowExtraInfoScreen(sharedGroupInfo, signupGroupFlowState, this.enabled, function1, this.onAction, function12, function02, function13, function03, this.changed, composer, intValue);
            }
        }
    }

    /**
     * Sets index 1 so that invoke takes the default branch. For each field, the part of its name
     * after "Or" describes what this constructor stores in it.
     */
    public MenuItemComposableLambda(SharedGroupInfo textOrGroupInfo, SignupGroupFlowState leadingIconOrState, boolean enabled, Function1 trailingIconOrCallback, Function0 onAction, Function1 modifierOrCallback, Function0 colorsOrCallback, Function1 paddingOrCallback, Function0 interactionSourceOrCallback, int changed) {
        this.index = 1;
        this.textOrGroupInfo = textOrGroupInfo;
        this.leadingIconOrState = leadingIconOrState;
        this.enabled = enabled;
        this.trailingIconOrCallback = trailingIconOrCallback;
        this.onAction = onAction;
        this.modifierOrCallback = modifierOrCallback;
        this.colorsOrCallback = colorsOrCallback;
        this.paddingOrCallback = paddingOrCallback;
        this.interactionSourceOrCallback = interactionSourceOrCallback;
        this.changed = changed;
    }
}

/*
 * Defers a call to one of four composable functions until Compose supplies the composer and the
 * flags. A constructor captures that function's arguments in shared untyped slots and sets the
 * index; invoke casts the slots back and forwards them with the composer and the unboxed flags,
 * returning whatever the target returns. Each constructor matches one target's parameter list, and
 * a slot holds different types depending on the index, so the slot a constructor fills and the
 * cast in invoke must agree.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.OTPElementColors;
import com.stripe.android.uicore.elements.OTPElementUIKt;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeComponentInvoker implements Function2 {
    /**
     * Selects the target in invoke; each constructor sets it to a fixed 0, 1, 2 or 3 rather than
     * taking it from the caller.
     */
    public final int index;
    /**
     * Untyped slots reused across targets: for example first is a List when index is 0, a Modifier
     * when index is 1 or 3, and an OTPElement when index is 2.
     */
    public final Object first;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Forwarded unchanged; for indexes 0, 1 and 3 it is the argument just before the composer, but
     * for index 2 it is the second argument, matching where that constructor received it.
     */
    public final int changed;

    /**
     * Captures the OTP element target's arguments and fixes index 2; changed is taken second here,
     * mirroring its second position in the forwarded call.
     */
    public ComposeComponentInvoker(OTPElement otpElement, int changed, boolean firstFlag, FocusManager focusManager, FocusRequester focusRequester, TextStyle textStyle, boolean secondFlag, OTPElementColors otpElementColors, String text, MutableIntState mutableIntState) {
        this.index = 2;
        this.first = otpElement;
        this.changed = changed;
        this.firstFlag = firstFlag;
        this.second = focusManager;
        this.third = focusRequester;
        this.fourth = textStyle;
        this.secondFlag = secondFlag;
        this.fifth = otpElementColors;
        this.sixth = text;
        this.seventh = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.index) {
            case 0:
                // third is cast to Integer without unboxing, so a null num passed to the
                // constructor reaches the target as null.
                return AutocompleteScreenKt.d((List) this.first, this.firstFlag, (TextFieldController) this.second, (Integer) this.third, (AutocompleteAppearanceContext) this.fourth, this.secondFlag, (Function0) this.fifth, (Function0) this.sixth, (Function1) this.seventh, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                // seventh is read before first here because the index 1 constructor stores
                // onCheckedChange in seventh, leaving first for the Modifier.
                return IconButtonKt.r(this.firstFlag, (Function1) this.seventh, (Modifier) this.first, this.secondFlag, (Shape) this.second, (IconToggleButtonColors) this.third, (BorderStroke) this.fourth, (MutableInteractionSource) this.fifth, (Function2) this.sixth, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                int i = this.changed;
                return OTPElementUIKt.c((OTPElement) this.first, i, this.firstFlag, (FocusManager) this.second, (FocusRequester) this.third, (TextStyle) this.fourth, this.secondFlag, (OTPElementColors) this.fifth, (String) this.sixth, (MutableIntState) this.seventh, (Composer) composer, ((Integer) flags).intValue());
            default:
                // Serves index 3; the constructors set no other value that would reach this
                // branch.
                return WideNavigationRailKt.c((Modifier) this.first, this.firstFlag, this.secondFlag, (WideNavigationRailColors) this.second, (Shape) this.third, (Function2) this.fourth, (WindowInsets) this.fifth, (Arrangement.Vertical) this.sixth, (Function2) this.seventh, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Captures the navigation rail arguments and fixes index 3: header goes to fourth and content
     * to seventh, so the two Function2 slots must not be swapped.
     */
    public ComposeComponentInvoker(Modifier modifier, boolean firstFlag, boolean secondFlag, WideNavigationRailColors wideNavigationRailColors, Shape shape, Function2 header, WindowInsets windowInsets, Arrangement.Vertical vertical, Function2 content, int changed) {
        this.index = 3;
        this.first = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = wideNavigationRailColors;
        this.third = shape;
        this.fourth = header;
        this.fifth = windowInsets;
        this.sixth = vertical;
        this.seventh = content;
        this.changed = changed;
    }

    /**
     * Captures the icon toggle button arguments and fixes index 1, filling slots in parameter
     * order except onCheckedChange, which lands in seventh.
     */
    public ComposeComponentInvoker(boolean firstFlag, Function1 onCheckedChange, Modifier modifier, boolean secondFlag, Shape shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 content, int changed) {
        this.index = 1;
        this.firstFlag = firstFlag;
        this.seventh = onCheckedChange;
        this.first = modifier;
        this.secondFlag = secondFlag;
        this.second = shape;
        this.third = iconToggleButtonColors;
        this.fourth = borderStroke;
        this.fifth = mutableInteractionSource;
        this.sixth = content;
        this.changed = changed;
    }

    /**
     * Captures the autocomplete arguments and fixes index 0; the three callbacks fill fifth, sixth
     * and seventh in parameter order.
     */
    public ComposeComponentInvoker(List list, boolean firstFlag, TextFieldController textFieldController, Integer num, AutocompleteAppearanceContext autocompleteAppearanceContext, boolean secondFlag, Function0 firstCallback, Function0 secondCallback, Function1 thirdCallback, int changed) {
        this.index = 0;
        this.first = list;
        this.firstFlag = firstFlag;
        this.second = textFieldController;
        this.third = num;
        this.fourth = autocompleteAppearanceContext;
        this.secondFlag = secondFlag;
        this.fifth = firstCallback;
        this.sixth = secondCallback;
        this.seventh = thirdCallback;
        this.changed = changed;
    }
}

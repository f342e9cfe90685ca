/*
 * Wraps three different text field composables behind one Function2 that takes a Composer and an
 * int, with the constructor overload fixing the mode. The three Object slots and two booleans mean
 * different things per mode. Mode 0 holds a focus requester, controller and state for the
 * networking signup field. Mode 1 holds an interaction source, colors and shape for the material
 * defaults. Mode 2 holds an icon and two callbacks for the Stripe text field UI.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposeLambda implements Function2 {
    public final int mode;
    /**
     * Typed Object because its real type depends on the mode. The cast in invoke holds because the
     * fields are final and each constructor sets the mode alongside the matching types.
     */
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final boolean focused;
    public final Object third;

    public TextFieldComposeLambda(final FocusRequester first, final boolean enabled, final TextFieldController second, final boolean focused, final MutableState third) {
        this.mode = 0;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.focused = focused;
        this.third = third;
    }

    /**
     * Here the first boolean fills enabled and the second fills focused, which is the order in
     * which TextFieldDefaults.h receives them.
     */
    public TextFieldComposeLambda(final boolean enabled, final boolean focused, final InteractionSource first, final TextFieldColors second, final Shape third) {
        this.mode = 1;
        this.enabled = enabled;
        this.focused = focused;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The last parameter fills focused, so this mode passes the two booleans to TextFieldUIKt.c in
     * the second and fifth positions.
     */
    public TextFieldComposeLambda(final TextFieldIcon first, final boolean enabled, final Function1 second, final Function1 third, final boolean focused) {
        this.mode = 2;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.focused = focused;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Mode 2 sits in the default branch, although the constructors only ever set 0, 1 or 2.
        switch (this.mode) {
            case 0: {
                return NetworkingLinkSignupScreenKt.C((FocusRequester)this.first, this.enabled, (TextFieldController)this.second, this.focused, (MutableState)this.third, (Composer)o, (int)o2);
            }
            case 1: {
                return TextFieldDefaults.h(this.enabled, this.focused, (InteractionSource)this.first, (TextFieldColors)this.second, (Shape)this.third, (Composer)o, (int)o2);
            }
            default: {
                return TextFieldUIKt.c((TextFieldIcon)this.first, this.enabled, (Function1)this.second, (Function1)this.third, this.focused, (Composer)o, (int)o2);
            }
        }
    }
}

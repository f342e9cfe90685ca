/*
 * Captures the arguments of one of two composable calls, LinkOptionalInlineSignupKt.f or
 * NavigationBarKt.c, and replays them when invoked as a Function2 with a Composer and an int. The
 * constructor chosen fixes the selector. The fields are typed Object so both argument lists fit
 * one shape, and invoke casts them back to what the selected target expects. Every stored value is
 * final, so each invocation passes the same captured arguments and only the Composer and int vary.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.SectionController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InlineSignupOrNavBarContent implements Function2 {

    public final int selector;
    /**
     * Holds a SectionController under selector 0 and a RowScope under selector 1; the other Object
     * fields likewise change type by constructor, so a field's meaning depends on the selector.
     */
    public final Object scope;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object interactionSource;
    /**
     * Holds a SignUpState under selector 0 and NavigationBarItemColors only under selector 1;
     * interactionSource likewise holds a String under selector 0.
     */
    public final Object colors;
    public final boolean enabled;
    public final boolean flag;
    public final boolean flagTwo;
    /**
     * flagsF and flagsG are passed unchanged as the two ints just before the Composer in either
     * target call.
     */
    public final int flagsF;
    public final int flagsG;
    public final Modifier modifier;

    /**
     * Sets selector 0. The PhoneNumberController parameter comes before the second
     * TextFieldController; they are stored in tertiary and secondary, and case 0 passes them back
     * in that same order.
     */
    public InlineSignupOrNavBarContent(SectionController scope, TextFieldController primary, PhoneNumberController tertiary, TextFieldController secondary, boolean enabled, SignUpState colors, boolean flag, boolean flagTwo, String interactionSource, Modifier modifier, int flagsF, int flagsG) {
        this.selector = 0;
        this.scope = scope;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.colors = colors;
        this.flag = flag;
        this.flagTwo = flagTwo;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.flagsF = flagsF;
        this.flagsG = flagsG;
    }

    /**
     * Sets selector 1; primary holds the Function0, and secondary and tertiary hold the two
     * Function2 values, which the default branch replays in the same positions.
     */
    public InlineSignupOrNavBarContent(RowScope scope, boolean enabled, Function0 primary, Function2 secondary, Modifier modifier, boolean flag, Function2 tertiary, boolean flagTwo, NavigationBarItemColors colors, MutableInteractionSource interactionSource, int flagsF, int flagsG) {
        this.selector = 1;
        this.scope = scope;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.flag = flag;
        this.tertiary = tertiary;
        this.flagTwo = flagTwo;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.flagsF = flagsF;
        this.flagsG = flagsG;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer, before either target runs.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                // These casts always match, because only the first constructor sets selector 0 and
                // it stores exactly these types.
                return LinkOptionalInlineSignupKt.f((SectionController) this.scope, (TextFieldController) this.primary, (PhoneNumberController) this.tertiary, (TextFieldController) this.secondary, this.enabled, (SignUpState) this.colors, this.flag, this.flagTwo, (String) this.interactionSource, this.modifier, this.flagsF, this.flagsG, composer, intValue);
            default:
                return NavigationBarKt.c((RowScope) this.scope, this.enabled, (Function0) this.primary, (Function2) this.secondary, this.modifier, this.flag, (Function2) this.tertiary, this.flagTwo, (NavigationBarItemColors) this.colors, (MutableInteractionSource) this.interactionSource, this.flagsF, this.flagsG, composer, intValue);
        }
    }
}

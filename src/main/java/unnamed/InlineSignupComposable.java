/*
 * Captures every argument of one of two composable calls so the call can be replayed later as a
 * Function2 of Composer and an Integer. The constructor used fixes the index: the form starting
 * with a Modifier records a profile basic-info view call (index 1), and the form starting with a
 * title String records a Link inline signup call (index 0). Several fields are shared by both
 * calls but hold different types depending on the index, so invoke casts each one back to whatever
 * that constructor stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.SectionController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InlineSignupComposable implements Function2 {
    public final int index;
    public final Modifier modifier;
    /**
     * Holds the first Object argument for index 1 and the String passed after the six booleans for
     * index 0.
     */
    public final Object text;
    public final boolean enabled;
    /**
     * A Function1 for index 1 and a SectionController for index 0.
     */
    public final Object sectionOrOnChange;
    public final Function0 onToggle;
    /**
     * A Function3 for index 1 and the first TextFieldController for index 0.
     */
    public final Object emailOrContent;
    public final String title;
    /**
     * The second Function3 for index 1 and the second TextFieldController for index 0.
     */
    public final Object nameOrContent;
    public final boolean expanded;
    public final boolean requiresName;
    public final boolean allowsOptIn;
    public final Function0 onShowAll;
    public final boolean showAll;
    /**
     * A Function0 for index 1 and a PhoneNumberController for index 0.
     */
    public final Object phoneOrAction;
    public final boolean loading;
    /**
     * The last Function0 for index 1 and a SignUpState for index 0.
     */
    public final Object stateOrAction;
    /**
     * The three int fields are passed through unchanged as the trailing ints of whichever target
     * runs, just before the Composer and the Integer that invoke receives.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public InlineSignupComposable(Modifier modifier, Object obj, boolean z, Function1 function1, Function0 function0, Function3 function3, String str, Function3 function32, boolean z2, boolean z3, boolean z4, Function0 function02, boolean z5, Function0 function03, boolean z6, Function0 function04, int i, int i2, int i3) {
        this.index = 1;
        this.modifier = modifier;
        this.text = obj;
        this.enabled = z;
        this.sectionOrOnChange = function1;
        this.onToggle = function0;
        this.emailOrContent = function3;
        this.title = str;
        this.nameOrContent = function32;
        this.expanded = z2;
        this.requiresName = z3;
        this.allowsOptIn = z4;
        this.onShowAll = function02;
        this.showAll = z5;
        this.phoneOrAction = function03;
        this.loading = z6;
        this.stateOrAction = function04;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    public InlineSignupComposable(String str, SectionController sectionController, TextFieldController textFieldController, PhoneNumberController phoneNumberController, TextFieldController textFieldController2, SignUpState signUpState, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, String str2, Function0 function0, Function0 function02, Modifier modifier, int i, int i2, int i3) {
        this.index = 0;
        this.title = str;
        this.sectionOrOnChange = sectionController;
        this.emailOrContent = textFieldController;
        this.phoneOrAction = phoneNumberController;
        this.nameOrContent = textFieldController2;
        this.stateOrAction = signUpState;
        this.enabled = z;
        this.expanded = z2;
        this.requiresName = z3;
        this.allowsOptIn = z4;
        this.showAll = z5;
        this.loading = z6;
        this.text = str2;
        this.onToggle = function0;
        this.onShowAll = function02;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Arguments follow the target's parameter order, not the field order. For example,
                // text is cast to String and placed after loading, while onToggle and onShowAll
                // come after it.
                return LinkInlineSignupKt.m(this.title, (SectionController) this.sectionOrOnChange, (TextFieldController) this.emailOrContent, (PhoneNumberController) this.phoneOrAction, (TextFieldController) this.nameOrContent, (SignUpState) this.stateOrAction, this.enabled, this.expanded, this.requiresName, this.allowsOptIn, this.showAll, this.loading, (String) this.text, this.onToggle, this.onShowAll, this.modifier, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default branch serves index 1. Each cast matches the type the first
                // constructor stored in that field, and the Integer is unboxed, so a null second
                // argument would throw here.
                return ProfileBasicInfoViewKt.recomposeProfileBasicInfoView(this.modifier, this.text, this.enabled, (Function1) this.sectionOrOnChange, this.onToggle, (Function3) this.emailOrContent, this.title, (Function3) this.nameOrContent, this.expanded, this.requiresName, this.allowsOptIn, this.onShowAll, this.showAll, (Function0) this.phoneOrAction, this.loading, (Function0) this.stateOrAction, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

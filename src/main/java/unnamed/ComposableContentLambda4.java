/*
 * Packs six different composable calls behind one Function2, so each can go where content taking a
 * Composer and an int is expected. A constructor stores one boolean, three untyped arguments and a
 * kind code. Later, invoke casts p1 to Composer and unboxes p2 as an Integer. It then casts the
 * stored arguments to the types the chosen target needs and returns that target's result. The
 * three constructors differ only in parameter order, so callers must put each value in the slot
 * its case reads; otherwise the casts in invoke throw ClassCastException.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import com.bellenor.compose.components.item.GroupItemViewKt;
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreenKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcState;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.SectionElement;
import com.stripe.android.uicore.elements.SectionElementUIKt;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda4 implements Function2 {
    /**
     * Codes 0 to 4 select BackdropScaffoldKt.h, CvcRecollectionScreenKt.j,
     * GroupItemViewKt.invokeGroupAvatarContent, LinkInlineSignupKt.h and SectionElementUIKt.b. Any
     * other value runs verifyAlertsContent, including the 5 set by the four-argument constructor.
     */
    public final /* synthetic */ int kind;
    public final boolean enabled;
    /**
     * The real types of these slots depend on kind. Kind 2 expects two Strings and then a Color in
     * arg3, while kind 4 expects a SectionElement, a Set and an IdentifierSpec.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes kind to 5, so invoke falls to the default branch. It passes state, enabled, function
     * and state1 in that order; here arg2 holds the Function0.
     */
    public ComposableContentLambda4(MutableState state, boolean enabled, Function0 function, MutableState state1) {
        this.kind = 5;
        this.arg1 = state;
        this.enabled = enabled;
        this.arg2 = function;
        this.arg3 = state1;
    }

    /**
     * Object-first parameter order, suited to targets that take the boolean after two objects, as
     * kinds 2 and 4 do; the caller supplies kind.
     */
    public /* synthetic */ ComposableContentLambda4(Object arg1, Object arg2, boolean enabled, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.enabled = enabled;
        this.arg3 = arg3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                // p2 must be a non-null Integer because it is unboxed here; its value is forwarded
                // unchanged as the target's last argument.
                int intValue = ((Integer) p2).intValue();
                return BackdropScaffoldKt.h(this.enabled, (BackdropScaffoldState) this.arg1, (Function2) this.arg2, (Function2) this.arg3, composer, intValue);
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return CvcRecollectionScreenKt.j(this.enabled, (Function1) this.arg1, (String) this.arg2, (CvcState) this.arg3, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                return GroupItemViewKt.invokeGroupAvatarContent((String) this.arg1, (String) this.arg2, this.enabled, (Color) this.arg3, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                return LinkInlineSignupKt.h(this.enabled, (Function0) this.arg1, (String) this.arg2, (String) this.arg3, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue5 = ((Integer) p2).intValue();
                return SectionElementUIKt.b((SectionElement) this.arg1, (Set) this.arg2, this.enabled, (IdentifierSpec) this.arg3, composer5, intValue5);
            // Reached by 5 and by any code outside 0 to 4, so a wrong code ends up casting arg1
            // and arg3 to MutableState.
            default:
                Composer composer6 = (Composer) p1;
                int intValue6 = ((Integer) p2).intValue();
                return VerifyToEnableDisableTfaScreenKt.verifyAlertsContent((MutableState) this.arg1, this.enabled, (Function0) this.arg2, (MutableState) this.arg3, composer6, intValue6);
        }
    }

    /**
     * Boolean-first parameter order, matching kinds 0, 1 and 3, whose targets take enabled first.
     * The fields end up the same as with the other constructors; only the order of the parameters
     * changes.
     */
    public /* synthetic */ ComposableContentLambda4(boolean enabled, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}

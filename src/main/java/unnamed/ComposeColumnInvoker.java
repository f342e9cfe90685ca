/*
 * Packs the captured arguments of one of three composable calls into a three-argument Kotlin
 * function. Each constructor fixes the selector and fills the shared slots arg1 to arg3, flag1 and
 * flag2. invoke then appends its three call-time values, ending with a Composer and an int.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.uicore.elements.OTPElementColors;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeColumnInvoker implements Function3 {
    public final Object arg2;
    public final int selector;
    public final Object arg3;
    public final boolean flag1;
    public final boolean flag2;

    /**
     * Selector 2: the ArrayList goes to arg2 and the MutableState to arg3, matching the cast order
     * of the default branch.
     */
    public ComposeColumnInvoker(boolean v1, Function1 a1, boolean v2, ArrayList a3, MutableState a4) { this.selector = 2; this.arg1 = a1; this.arg2 = a3; this.arg3 = a4; this.flag1 = v1; this.flag2 = v2; }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        // Each branch casts the slots back to the types its constructor stored. obj3 must be a
        // non-null Integer, since unboxing null throws NullPointerException.
        switch (selector) {
            case 0 -> { return OTPElementUIKt.a(flag1, (OTPElementColors) arg1, (String) arg2, flag2,
                            (String) arg3, (Function2) obj1, (Composer) obj2, ((Integer) obj3).intValue()); }
            case 1 -> { return SelectGroupAgeScreenKt.floatingActionButton(flag1, flag2, (OrganizationType) arg1,
                            (MutableState) arg2, (Function2) arg3,
                            (StartStopCallback) obj1, (Composer) obj2, ((Integer) obj3).intValue()); }
            // Reached for selector 2 and any other value. obj1 is a ColumnScope here, while the
            // other branches take a Function2 or a StartStopCallback in that position.
            default -> { return BellenorRecipientsDetailScreenKt.memberDetailsDropdown(flag1, (Function1) arg1, flag2,
                            (ArrayList) arg2, (MutableState) arg3,
                            (ColumnScope) obj1, (Composer) obj2, ((Integer) obj3).intValue()); }
        }
    }

    public final Object arg1;

    /**
     * Selector 1: flag2 is the second boolean even though it is assigned last.
     */
    public ComposeColumnInvoker(boolean v1, boolean v2, OrganizationType a2, MutableState a3, Function2 a4) { this.selector = 1; this.flag1 = v1; this.arg1 = a2; this.arg2 = a3; this.arg3 = a4; this.flag2 = v2; }

    /**
     * Selector 0: arg2 and arg3 both hold Strings, so swapping them would still compile but change
     * which text each parameter receives.
     */
    public ComposeColumnInvoker(boolean v1, OTPElementColors a2, String a3, boolean v2, String a4) { this.selector = 0; this.flag1 = v1; this.arg1 = a2; this.arg2 = a3; this.arg3 = a4; this.flag2 = v2; }
}

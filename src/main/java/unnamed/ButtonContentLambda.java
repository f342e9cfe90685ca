/*
 * Captures a scope object, two booleans, a payload and an int. When invoked with a Composer and an
 * Integer, it passes them to one of three UI functions chosen by variant. Each constructor sets
 * the variant from its own parameter types: the BoxScope-and-Function0 form selects
 * PrimaryButtonKt.e, the BoxScope-and-String form selects PrimaryButtonNewKt.q, and the Selector
 * form selects TextFieldUIKt.e.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.stripe.android.common.ui.PrimaryButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final int variant;
    /**
     * Typed as Object because it holds a BoxScope for variants 0 and 1 and a
     * TextFieldIcon.Selector for variant 2, and invoke casts it back according to variant.
     */
    public final Object scope;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * Holds a Function0, a String or a Function1 depending on variant, and is cast back in invoke.
     */
    public final Object payload;
    public final int flags;

    public ButtonContentLambda(BoxScope boxScope, boolean z, boolean z2, Function0 function0, int i2) {
        this.variant = 0;
        this.scope = boxScope;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.payload = function0;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        int i3 = this.flags;
        Object obj3 = this.payload;
        boolean z = this.secondaryFlag;
        Object obj4 = this.scope;
        boolean z2 = this.primaryFlag;
        switch (i2) {
            case 0:
                BoxScope boxScope = (BoxScope) obj4;
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return PrimaryButtonKt.e(boxScope, z2, z, function0, i3, composer, intValue);
            case 1:
                BoxScope boxScope2 = (BoxScope) obj4;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                String str = (String) obj3;
                // The String payload is passed second, ahead of the two flags, whereas in variant
                // 0 the Function0 comes after them.
                return PrimaryButtonNewKt.q(boxScope2, str, z2, z, i3, composer2, intValue2);
            default:
                TextFieldIcon.Selector selector = (TextFieldIcon.Selector) obj4;
                Function1 function1 = (Function1) obj3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Here primaryFlag is passed before the Function1 and secondaryFlag after it,
                // matching the parameter order of the Selector constructor.
                return TextFieldUIKt.e(selector, z2, function1, z, i3, composer3, intValue3);
        }
    }

    public ButtonContentLambda(TextFieldIcon.Selector selector, boolean z, Function1 function1, boolean z2, int i2) {
        this.variant = 2;
        this.scope = selector;
        this.primaryFlag = z;
        this.payload = function1;
        this.secondaryFlag = z2;
        this.flags = i2;
    }

    public ButtonContentLambda(BoxScope boxScope, String str, boolean z, boolean z2, int i2) {
        this.variant = 1;
        this.scope = boxScope;
        this.payload = str;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.flags = i2;
    }
}

/*
 * Adapts one of two attribute-collector composables to a two-argument function, so it can be
 * passed where a Function2 is expected. The constructor captures every argument up front. invoke()
 * later supplies the composer and the change flags, and picks the target by kind: 0 selects the
 * boolean collector and any other value selects the list collector.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttributeCollectorContent implements Function2 {
    // selects which collector invoke() renders
    public final int kind;
    public final Modifier modifier;
    public final AttributeData attributeData;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onSubmit;
    public final int changed;
    public final int defaults;

    public AttributeCollectorContent(Modifier modifier, AttributeData attributeData, boolean firstFlag, boolean secondFlag, Function1 onSubmit, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.attributeData = attributeData;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onSubmit = onSubmit;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Although default is listed first, it only catches kinds other than 0. Case 0 has no
        // body, so it leaves the switch and reaches the boolean call at the end. composer must be
        // a Composer and changedFlags an Integer, or the casts throw ClassCastException.
        switch (this.kind) {
            default: {
                return ListAttributeCollectorKt.a(this.modifier, this.attributeData, this.firstFlag, this.secondFlag, this.onSubmit, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
            }
            case 0: 
        }
        return BooleanAttributeCollectorKt.a(this.modifier, this.attributeData, this.firstFlag, this.secondFlag, this.onSubmit, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
    }
}

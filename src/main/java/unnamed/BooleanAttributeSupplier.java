/*
 * Bundles a callback, attribute data and a Compose mutable state into a no-argument function. When
 * invoked, it passes all three to one of two static helpers of BooleanAttributeCollectorKt, chosen
 * by kind, and returns whatever the helper returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanAttributeSupplier implements Function0 {
    public final int kind;
    public final Function1 function;
    public final AttributeData data;
    public final MutableState state;

    public BooleanAttributeSupplier(Function1 function1, AttributeData attributeData, MutableState mutableState, int i) {
        this.kind = i;
        this.function = function1;
        this.data = attributeData;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        AttributeData attributeData = this.data;
        Function1 function1 = this.function;
        // The fields are final, so every invocation passes the same three objects; only kind 0
        // reaches f, and every other value, negative ones included, falls through to h.
        switch (i) {
            case 0:
                return BooleanAttributeCollectorKt.f(function1, attributeData, mutableState);
            default:
                return BooleanAttributeCollectorKt.h(function1, attributeData, mutableState);
        }
    }
}

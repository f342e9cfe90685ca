/*
 * Wraps an AttributeData in a no-argument Kotlin function whose invoke passes it to one of two
 * attribute-collector helpers, picked by the mode fixed at construction.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function0;

public final class AttributeCollectorLambda implements Function0 {
    public final AttributeData attributeData;
    public final int mode;

    public AttributeCollectorLambda(AttributeData attributeData, int mode) {
        this.mode = mode;
        this.attributeData = attributeData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 selects the list collector. Any other value, including negatives and not just 1,
        // falls through to the text collector.
        switch (this.mode) {
            case 0:
                return ListAttributeCollectorKt.f(this.attributeData);
            default:
                return TextAttributeCollectorKt.i(this.attributeData);
        }
    }
}

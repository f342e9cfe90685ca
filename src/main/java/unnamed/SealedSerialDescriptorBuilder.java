/*
 * Supplies a ClassSerialDescriptorBuilder callback bound to a SealedClassSerializer. It forwards
 * the builder to the serializer's static helper a for index 0 and b for any other index, and
 * returns that helper's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class SealedSerialDescriptorBuilder implements Function1 {
    public final int index;
    public final SealedClassSerializer serializer;

    public SealedSerialDescriptorBuilder(SealedClassSerializer sealedClassSerializer, int n) {
        this.index = n;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object input) {
        SealedClassSerializer sealedClassSerializer = this.serializer;
        // The cast happens before the switch, so a non-builder input throws ClassCastException in
        // either branch.
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder)input;
        switch (this.index) {
            case 0: {
                input = SealedClassSerializer.a(sealedClassSerializer, classSerialDescriptorBuilder);
                return input;
            }
        }
        input = SealedClassSerializer.b(sealedClassSerializer, classSerialDescriptorBuilder);
        return input;
    }
}

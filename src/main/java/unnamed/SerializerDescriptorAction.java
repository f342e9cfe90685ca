/*
 * Supplies the descriptor-building step for a key and value serializer pair as a Function1 over
 * ClassSerialDescriptorBuilder. Mode 0 hands both serializers and the builder to
 * MapEntrySerializer.a, and any other mode hands them to PairSerializer.a, so one class covers
 * both map entries and pairs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.MapEntrySerializer;
import kotlinx.serialization.internal.PairSerializer;

public final class SerializerDescriptorAction implements Function1 {

    public final int mode;
    /**
     * Both branches pass key and value in this order, so swapping them at construction swaps what
     * the targets receive.
     */
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;

    public SerializerDescriptorAction(KSerializer keySerializer, KSerializer valueSerializer, int mode) {
        this.mode = mode;
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.mode) {
            case 0: {
                final KSerializer valueSerializer1 = this.valueSerializer;
                return MapEntrySerializer.a(this.keySerializer, valueSerializer1, (ClassSerialDescriptorBuilder) p0);
            }
            default: {
                final KSerializer valueSerializer1 = this.valueSerializer;
                return PairSerializer.a(this.keySerializer, valueSerializer1, (ClassSerialDescriptorBuilder)p0);
            }
        }
    }
}

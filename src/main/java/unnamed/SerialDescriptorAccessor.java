/*
 * Defers one of three static calls on a captured kotlinx serialization descriptor until invoke and
 * returns that call's result. Index 0 and 1 each pick one call, and any other index picks the
 * third.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SerialDescriptorAccessor implements Function0 {
    /**
     * The descriptor is passed as the only argument on every invoke, and the static call runs
     * again each time rather than being cached.
     */
    public final PluginGeneratedSerialDescriptor descriptor;
    public final int index;

    public SerialDescriptorAccessor(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.index = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PluginGeneratedSerialDescriptor.c(this.descriptor);
            case 1:
                return PluginGeneratedSerialDescriptor.b(this.descriptor);
            default:
                return PluginGeneratedSerialDescriptor.a(this.descriptor);
        }
    }
}

/*
 * Wraps a KSerializer as a zero-argument function that passes it to RouteSerializerKt.e for kind 0
 * or RouteSerializerKt.b otherwise. Each invoke returns that call's result fresh, with nothing
 * cached between calls.
 */
package unnamed;

import androidx.navigation.serialization.RouteSerializerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

public final class RouteSerializerSupplier implements Function0 {
    public final KSerializer serializer;
    public final int kind;

    public RouteSerializerSupplier(KSerializer kSerializer, int kind) {
        this.kind = kind;
        this.serializer = kSerializer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RouteSerializerKt.e(this.serializer);
            default:
                return RouteSerializerKt.b(this.serializer);
        }
    }
}

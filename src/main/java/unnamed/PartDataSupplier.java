/*
 * Defers a call on a ktor PartData until invoked, passing the stored part to one of two static
 * functions: kind 0 picks one, and any other value picks the other.
 */
package unnamed;

import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

public final class PartDataSupplier implements Function0 {
    public final PartData partData;
    // Selects which PartData accessor this lambda forwards to.
    public final int kind;

    public PartDataSupplier(PartData partData, int kind) {
        this.kind = kind;
        this.partData = partData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PartData.b(this.partData);
            default:
                return PartData.a(this.partData);
        }
    }
}

/*
 * Wraps a Deflater in a no-argument function that returns a Boolean from one of two DeflaterKt
 * checks: a for kind 0, and b for any other kind.
 */
package unnamed;

import io.ktor.util.DeflaterKt;

import java.util.zip.Deflater;

import kotlin.jvm.functions.Function0;

public final class DeflaterCheck implements Function0 {
    public final int kind;
    public final Deflater deflater;

    public DeflaterCheck(Deflater deflater, int kind) {
        this.kind = kind;
        this.deflater = deflater;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Deflater deflater = this.deflater;
        switch (kind) {
            case 0:
                // Boxed with Boolean.valueOf because Function0 must return an Object.
                return Boolean.valueOf(DeflaterKt.a(deflater));
            default:
                return Boolean.valueOf(DeflaterKt.b(deflater));
        }
    }
}

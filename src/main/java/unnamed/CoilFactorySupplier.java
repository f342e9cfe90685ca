/*
 * Wraps one Coil decoder factory as a no-argument Kotlin function. invoke() passes the factory to
 * one of three Coil helpers chosen by kind and returns that helper's result.
 */
package unnamed;

public final class CoilFactorySupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final coil3.decode.Decoder.Factory factory;

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        int i = kind;
        coil3.decode.Decoder.Factory factory = this.factory;
        switch (i) {
            case 0:
                return coil3.ComponentRegistry.Builder.a(factory);
            case 1:
                return coil3.ComponentRegistry.Builder.b(factory);
            // Any kind other than 0 or 1, such as 2 or -1, lands here.
            default:
                return coil3.util.UtilsKt.a(factory);
        }
    }

    public CoilFactorySupplier(coil3.decode.Decoder.Factory factory, int i) {
        this.kind = i;
        this.factory = factory;
    }
}

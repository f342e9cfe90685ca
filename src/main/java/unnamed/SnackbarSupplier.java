/*
 * Defers a use of one SnackbarData. Kind 0 passes it to a SnackbarHostKt member and any other kind
 * to a SnackbarKt member; each invoke returns that member's result.
 */
package unnamed;

public final class SnackbarSupplier implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.material.SnackbarData snackbarData;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        int i = kind;
        androidx.compose.material.SnackbarData snackbarData = this.snackbarData;
        switch (i) {
            case 0:
                return androidx.compose.material.SnackbarHostKt.c(snackbarData);
            default:
                return androidx.compose.material.SnackbarKt.g(snackbarData);
        }
    }

    /**
     * Stores the data by reference, so invoke sees any later changes made to that object.
     */
    public SnackbarSupplier(androidx.compose.material.SnackbarData snackbarData, int i) {
        this.kind = i;
        this.snackbarData = snackbarData;
    }
}

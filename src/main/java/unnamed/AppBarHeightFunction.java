/*
 * Defers an app bar calculation over three floats captured at construction; invoke passes them in
 * the same order to one of two AppBarKt functions picked by the constructor's int.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;

import kotlin.jvm.functions.Function0;

/** Deferred app bar computation over three captured floats; kind picks the target. */
public final class AppBarHeightFunction implements Function0 {
    public final int kind;
    public final float arg0;
    public final float arg1;
    public final float arg2;

    public AppBarHeightFunction(final float arg0, final float arg1, final float arg2, final int n) {
        this.kind = n;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls m; any other value, such as 1, calls w, so only 0 selects the first target.
        switch (this.kind) {
            default: {
                return AppBarKt.w(this.arg0, this.arg1, this.arg2);
            }
            case 0: {
                return AppBarKt.m(this.arg0, this.arg1, this.arg2);
            }
        }
    }
}

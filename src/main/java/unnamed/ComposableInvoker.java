/*
 * Wraps a stored Function1 and an int as a two-argument function of a Composer and an Integer.
 * Each call forwards both stored values and both arguments to one of four library functions,
 * chosen by classId. All three fields are final and set once in the constructor, so an instance
 * always reaches the same target.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import coil3.compose.SingletonImageLoadersKt;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    // Selects the delegate called by invoke.
    public final int classId;
    public final Function1 callback;
    /**
     * Passed on unchanged as the second argument to whichever target classId selects.
     */
    public final int flags;

    /**
     * Argument order differs from field order: the int that picks the target comes last, after the
     * flags value.
     */
    public ComposableInvoker(Function1 function1, int i, int i2) {
        this.classId = i2;
        this.callback = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // obj must be a Composer and obj2 an Integer; any other type throws
                // ClassCastException, and a null obj2 throws NullPointerException on unboxing.
                return BacsMandateConfirmationFormKt.f(this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ReportDrawnKt.c(this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ReportDrawnKt.g(this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any classId other than 0, 1 or 2, negative values included, reaches this branch.
                return SingletonImageLoadersKt.a(this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

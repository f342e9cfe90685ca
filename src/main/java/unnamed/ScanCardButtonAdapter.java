/*
 * Stores an enabled flag, a CardScanLauncher and an int, and forwards all of them to
 * ScanCardButtonUIKt when invoked with a Composer and a boxed Integer. Variant 0 uses
 * ScanCardButtonUIKt.b, and any other value uses ScanCardButtonUIKt.c. The stored values are
 * fixed, so only the Composer and the integer vary between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.ui.core.cardscan.CardScanLauncher;
import com.stripe.android.ui.core.elements.ScanCardButtonUIKt;

import kotlin.jvm.functions.Function2;

public final class ScanCardButtonAdapter implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final CardScanLauncher launcher;
    public final int changedFlags;

    public ScanCardButtonAdapter(boolean enabled, CardScanLauncher launcher, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.launcher = launcher;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p2 is cast and unboxed, so a null or non-Integer second argument throws before
                // the target is reached.
                return ScanCardButtonUIKt.b(this.enabled, this.launcher, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ScanCardButtonUIKt.c(this.enabled, this.launcher, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}

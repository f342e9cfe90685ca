/*
 * Captures the inputs of an empty-response view on the recipients detail screen so Compose can
 * call it later as a two-argument function. Both variants forward the same stored bellenor,
 * response type, enabled flag and changed value, and they differ only in which static method
 * receives them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;

import kotlin.jvm.functions.Function2;

public final class EmptyResponseViewLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final boolean enabled;
    public final Bellenor bellenor;
    public final BellenorResponseType responseType;

    /**
     * Variant is the last parameter, after changed. Because both are ints, swapping them at a call
     * site compiles without error.
     */
    public EmptyResponseViewLambda(Bellenor bellenor, BellenorResponseType responseType, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.bellenor = bellenor;
        this.responseType = responseType;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // A null p2 throws NullPointerException here, before the screen method is reached.
                int intValue = ((Integer) p2).intValue();
                return BellenorRecipientsDetailScreenKt.emptyResponseView(this.bellenor, this.responseType, this.enabled, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return BellenorRecipientsDetailScreenKt.EmptyResponseView$lambda$12(this.bellenor, this.responseType, this.enabled, this.changed, composer, intValue);
            }
        }
    }
}

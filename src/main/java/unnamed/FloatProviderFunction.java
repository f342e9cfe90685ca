/*
 * Supplies a float computed from one captured value, deferring the computation until invoke. The
 * selector picks one of five conversion functions, and the result is boxed with Float.valueOf
 * because Function0 returns Object.
 */
package unnamed;

import androidx.compose.material.SwitchKt;
import androidx.compose.material3.ProgressIndicatorKt;

import com.bellenor.compose.screens.onboarding.GroupCreationStepIndicatorKt;

import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class FloatProviderFunction implements Function0 {
    public final int variant;
    public final float value;

    public FloatProviderFunction(float f, int i) {
        this.variant = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        // Every branch assigns f before its break, so the single boxing line after the switch
        // always has a value to read.
        float f;
        switch (this.variant) {
            case 0:
                f = GroupCreationStepIndicatorKt.indicatorValue(this.value);
                break;
            case 1:
                f = ProgressIndicatorKt.o(this.value);
                break;
            case 2:
                f = ProgressIndicatorKt.E(this.value);
                break;
            case 3:
                f = SwitchKt.b(this.value);
                break;
            // Any selector other than 0 to 3 uses this function.
            default:
                f = TicketProgressIndicatorKt.d(this.value);
                break;
        }
        return Float.valueOf(f);
    }
}

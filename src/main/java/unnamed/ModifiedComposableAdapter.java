/*
 * Packages a Modifier, two strings and two ints as a two-argument Compose function: invoke() casts
 * one argument to Composer, unboxes the other from Integer, and passes all seven values to one of
 * four composable functions chosen by variant. Each case repeats the same cast and unboxing in its
 * own block, so the local names can be reused without clashing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.onboarding.OnboardingMethodScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import io.intercom.android.sdk.survey.block.VideoFileBlockKt;

import kotlin.jvm.functions.Function2;

public final class ModifiedComposableAdapter implements Function2 {
    // Selects which composable invoke() dispatches to.
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final String secondText;
    public final int flags;
    public final int secondFlags;

    /**
     * This constructor fixes variant at 3, which no case label matches, so instances built here
     * always reach VideoFileBlockKt.a in the default branch.
     */
    public ModifiedComposableAdapter(Modifier modifier, String text, String secondText, int flags, int secondFlags) {
        variant = 3;
        this.modifier = modifier;
        this.text = text;
        this.secondText = secondText;
        this.flags = flags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // A non-Composer obj or non-Integer obj2 throws ClassCastException here; a
                    // null obj2 throws NullPointerException on unboxing.
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    return BacsMandateConfirmationFormKt.d(modifier, text, secondText, flags, secondFlags, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    return OnboardingMethodScreenKt.onboardingMethodContent(modifier, text, secondText, flags, secondFlags, composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    return UpdatePaymentMethodUIKt.t(modifier, text, secondText, flags, secondFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    return VideoFileBlockKt.a(modifier, text, secondText, flags, secondFlags, composer, intValue);
                }
        }
    }

    /**
     * Here the strings come before the Modifier and the last int is the variant, so new
     * ModifiedComposableAdapter(a, b, m, 1, 2, 1) calls
     * OnboardingMethodScreenKt.onboardingMethodContent with flags 1 and secondFlags 2.
     */
    public ModifiedComposableAdapter(String str, String str2, Modifier modifier, int i, int i2, int i3) {
        variant = i3;
        text = str;
        secondText = str2;
        this.modifier = modifier;
        flags = i;
        secondFlags = i2;
    }
}

/*
 * Packs three composable bodies of a SEPA mandate activity into one Function2 that Compose can
 * invoke with a Composer and an int. Both constructors capture the activity and a text but differ
 * in parameter order and in how the kind is set: the two-argument one always sets kind 0, the
 * three-argument one takes the kind from its caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;

import kotlin.jvm.functions.Function2;

public final class SepaMandateComposable implements Function2 {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;
    public final SepaMandateActivity activity;
    public final String text;

    /**
     * Text comes first here and the kind is fixed at 0, so an instance built this way always calls
     * t.
     */
    public SepaMandateComposable(String text, SepaMandateActivity sepaMandateActivity) {
        this.switchingField = 0;
        this.text = text;
        this.activity = sepaMandateActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.switchingField;
        String text = this.text;
        SepaMandateActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Kind 0 calls t, kind 1 calls u and any other value calls r; activity and text
                // are passed in that order whichever constructor built the instance.
                return SepaMandateActivity.t(activity, text, composer, intValue);
            case 1:
                return SepaMandateActivity.u(activity, text, composer, intValue);
            default:
                return SepaMandateActivity.r(activity, text, composer, intValue);
        }
    }

    public SepaMandateComposable(SepaMandateActivity sepaMandateActivity, String text, int kind) {
        this.switchingField = kind;
        this.activity = sepaMandateActivity;
        this.text = text;
    }
}

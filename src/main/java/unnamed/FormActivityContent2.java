/*
 * Compose content lambda bound to one FormActivity. Invoke receives the Composer and the
 * change-flags integer, unboxes the integer, and passes both with the activity to FormActivity.t
 * when mode is 0 or to FormActivity.s otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentelement.embedded.form.FormActivity;

import kotlin.jvm.functions.Function2;

public final class FormActivityContent2 implements Function2 {
    public final int mode;
    public final FormActivity activity;

    public FormActivityContent2(FormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        FormActivity activity = this.activity;
        Composer c = (Composer) p1;
        // A null second argument throws NullPointerException on unboxing, for either mode.
        int i = ((Integer) p2).intValue();
        switch (mode) {
            case 0:
                return FormActivity.t(activity, c, i);
            default:
                return FormActivity.s(activity, c, i);
        }
    }
}

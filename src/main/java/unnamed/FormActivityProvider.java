package unnamed;

import com.stripe.android.paymentelement.embedded.form.FormActivity;

import kotlin.jvm.functions.Function0;

public final class FormActivityProvider implements Function0 {
    public final int mode;
    public final FormActivity activity;

    public FormActivityProvider(FormActivity formActivity, int n) {
        this.mode = n;
        this.activity = formActivity;
    }

    @Override
    public final Object invoke() {
        // Mode 0 goes through the empty case to the return after the switch.
        switch (this.mode) {
            default: {
                return FormActivity.v(this.activity);
            }
            case 1: {
                return FormActivity.u(this.activity);
            }
            case 0: 
        }
        return FormActivity.r(this.activity);
    }
}

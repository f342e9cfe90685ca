/*
 * Serves as a no-argument function bound to a PlainPostEditActivity. It runs onDiscard when kind
 * is 0 and onSave for any other kind, returning that call's result.
 */
package unnamed;

import com.bellenor.view.activities.PlainPostEditActivity;

import kotlin.jvm.functions.Function0;

public final class PlainPostEditSupplier implements Function0 {
    public final PlainPostEditActivity activity;
    public final int kind;

    public PlainPostEditSupplier(final PlainPostEditActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Nonzero kinds, including negative ones, choose save.
                return PlainPostEditActivity.onSave(this.activity);
            }
            case 0: {
                return PlainPostEditActivity.onDiscard(this.activity);
            }
        }
    }
}

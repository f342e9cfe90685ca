/*
 * Wraps three no-argument actions of an edit activity in one function object, and the kind fixed
 * at construction picks the action. Kind 0 runs the primary action, kind 1 the secondary, and any
 * other value the tertiary.
 */
package unnamed;

import com.bellenor.view.activities.BellenorEditActivity;

import kotlin.jvm.functions.Function0;

public final class BellenorEditActivityFunction
implements Function0 {
    public final int kind;
    public final BellenorEditActivity activity;

    public BellenorEditActivityFunction(BellenorEditActivity bellenorEditActivity, int n) {
        this.kind = n;
        this.activity = bellenorEditActivity;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        BellenorEditActivity bellenorEditActivity = this.activity;
        switch (n) {
            default: {
                return BellenorEditActivity.onTertiaryAction(bellenorEditActivity);
            }
            case 0: {
                return BellenorEditActivity.onPrimaryAction(bellenorEditActivity);
            }
            // Kind 1 leaves the switch without returning and reaches the secondary action below.
            case 1: 
        }
        return BellenorEditActivity.onSecondaryAction(bellenorEditActivity);
    }
}

/*
 * Defers one of two static calls on a ViewMatchConfirmationRecipientActivity until invoked. Each
 * call passes the stored activity and returns that call's result.
 */
package unnamed;

import com.bellenor.view.activities.ViewMatchConfirmationRecipientActivity;

import kotlin.jvm.functions.Function0;

public final class MatchConfirmationFunction implements Function0 {
    public final int kind;
    public final ViewMatchConfirmationRecipientActivity activity;

    public MatchConfirmationFunction(ViewMatchConfirmationRecipientActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = ViewMatchConfirmationRecipientActivity.primaryAction(this.activity);
                break;
            // Every kind except 0 lands here, so 1 and 5 both run secondaryAction.
            default:
                result = ViewMatchConfirmationRecipientActivity.secondaryAction(this.activity);
                break;
        }
        return result;
    }
}

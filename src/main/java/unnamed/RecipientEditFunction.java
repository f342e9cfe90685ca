package unnamed;

import com.bellenor.view.activities.MatchConfirmationRecipientEditActivity;

import kotlin.jvm.functions.Function0;

/**
 * A supplier of the bellenor gid bound to one activity. Kind 0 reads it from the extra, and any other
 * value uses the activity path.
 */
public final class RecipientEditFunction implements Function0 {
    // Selects which activity accessor is invoked
    public final int kind;

    public final MatchConfirmationRecipientEditActivity activity;

    public RecipientEditFunction(MatchConfirmationRecipientEditActivity activity, int flag) {
        this.kind = flag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return MatchConfirmationRecipientEditActivity.readBellenorGidExtra(this.activity);
            }
            default: {
                return MatchConfirmationRecipientEditActivity.readBellenorGidFromActivity(this.activity);
            }
        }
    }

}

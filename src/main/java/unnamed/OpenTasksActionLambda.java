/*
 * Exposes one of four actions of BellenorOpenTasksActivity as a no-argument function and returns
 * whatever that action returns.
 */
package unnamed;

import com.bellenor.view.activities.BellenorOpenTasksActivity;

import kotlin.jvm.functions.Function0;

public final class OpenTasksActionLambda
implements Function0 {
    // selects which action of the activity is run
    public final int id;
    public final BellenorOpenTasksActivity activity;

    public OpenTasksActionLambda(BellenorOpenTasksActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Id 0 exits through the empty case to firstOpenTasksAction, and ids 1 and 2 reach the
        // second and third actions. Every other id, for example 3 or -1, runs
        // fourthOpenTasksAction.
        switch (this.id) {
            default: {
                return BellenorOpenTasksActivity.fourthOpenTasksAction(this.activity);
            }
            case 2: {
                return BellenorOpenTasksActivity.thirdOpenTasksAction(this.activity);
            }
            case 1: {
                return BellenorOpenTasksActivity.secondOpenTasksAction(this.activity);
            }
            case 0: 
        }
        return BellenorOpenTasksActivity.firstOpenTasksAction(this.activity);
    }
}

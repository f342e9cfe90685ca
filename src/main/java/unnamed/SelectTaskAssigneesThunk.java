/*
 * Defers a lookup on SelectBellenorTaskAssigneesActivity until it is needed, by wrapping it in a
 * Function0 that holds the activity.
 */
package unnamed;

import com.bellenor.view.activities.SelectBellenorTaskAssigneesActivity;

import kotlin.jvm.functions.Function0;

public final class SelectTaskAssigneesThunk implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final SelectBellenorTaskAssigneesActivity activity;

    public SelectTaskAssigneesThunk(SelectBellenorTaskAssigneesActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 calls resolveEnterFrom; every other value, including negatives, calls
        // resolveSubtitle with the same activity.
        switch (this.caseIndex) {
            case 0: return SelectBellenorTaskAssigneesActivity.resolveEnterFrom(this.activity);
            default: return SelectBellenorTaskAssigneesActivity.resolveSubtitle(this.activity);
        }
    }
}

/*
 * Wraps one ComposeLineupActivity as a no-argument callback that calls one of eight static
 * activity methods, chosen by classId, and returns that method's result.
 */
package unnamed;

import com.bellenor.view.activities.ComposeLineupActivity;

import kotlin.jvm.functions.Function0;

public final class ComposeLineupActivityLambda implements Function0 {
    public final int classId;
    /**
     * Held as a strong reference for as long as this callback object is reachable.
     */
    public final ComposeLineupActivity activity;

    public ComposeLineupActivityLambda(ComposeLineupActivity composeLineupActivity, int i) {
        this.classId = i;
        this.activity = composeLineupActivity;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 6 are matched exactly; 7 and any other value fall to
        // selectFirstFormationOnLoad.
        switch (this.classId) {
            case 0:
                // Ids 0 and 3 both concern the Bellenor id but reach different methods.
                return ComposeLineupActivity.getBellenorIdForViewModel(this.activity);
            case 1:
                return ComposeLineupActivity.isFirstLineupExtra(this.activity);
            case 2:
                return ComposeLineupActivity.readEditingLineupIdExtra(this.activity);
            case 3:
                return ComposeLineupActivity.readBellenorIdExtra(this.activity);
            case 4:
                return ComposeLineupActivity.createImageLoader(this.activity);
            case 5:
                return ComposeLineupActivity.computePopItemPadding(this.activity);
            case 6:
                // Ids 6 and the default both select a first formation, through separate methods.
                return ComposeLineupActivity.selectFirstFormationAfterTeamSize(this.activity);
            default:
                return ComposeLineupActivity.selectFirstFormationOnLoad(this.activity);
        }
    }
}

/*
 * Turns four accessors of SubgroupSettingsActivity into Function0 objects bound to one activity.
 * The mode chooses among the group and subgroup identifiers, a view-model key and a push settings
 * factory.
 */
package unnamed;

import com.bellenor.view.activities.SubgroupSettingsActivity;

import kotlin.jvm.functions.Function0;

public final class SubgroupSettingsLambda implements Function0 {
    public final SubgroupSettingsActivity activity;
    public final int mode;

    public SubgroupSettingsLambda(SubgroupSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any mode of 3 or more, or below 0, creates the push settings factory.
        switch (this.mode) {
            case 0:
                return SubgroupSettingsActivity.readGroupGid(this.activity);
            case 1:
                return SubgroupSettingsActivity.readSubgroupGid(this.activity);
            case 2:
                return SubgroupSettingsActivity.groupViewModelKey(this.activity);
            default:
                return SubgroupSettingsActivity.createPushSettingsFactory(this.activity);
        }
    }
}

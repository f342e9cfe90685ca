/*
 * Lazily reads a value from a GroupDetailsActivity. invoke forwards the held activity to one of
 * five static readers on that class, picked by kind, and returns the reader's result.
 */
package unnamed;

import com.bellenor.view.activities.GroupDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class GroupDetailsSupplier implements Function0 {
    public final int kind;
    public final GroupDetailsActivity activity;

    public GroupDetailsSupplier(GroupDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Kind 3 yields the group id used for the view model, while kinds 4 and above, and
        // negatives, read the generic argument.
        switch(this.kind){
            case 0: return GroupDetailsActivity.readGroupId(this.activity);
            case 1: return GroupDetailsActivity.readSubgroupId(this.activity);
            case 2: return GroupDetailsActivity.readFromOnboarding(this.activity);
            case 3: return GroupDetailsActivity.groupIdForViewModel(this.activity);
            default: return GroupDetailsActivity.readArgument(this.activity);
        }
    }

}

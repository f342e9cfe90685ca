/*
 * Gives each of nine view lookups on a GroupResourceInfoActivity the shape of a no-argument
 * Function0, so one class can act as the supplier for any of them. The int given at construction
 * picks the lookup, and invoke() returns whatever that static method returns for the stored
 * activity.
 */
package unnamed;

import com.bellenor.view.activities.GroupResourceInfoActivity;

import kotlin.jvm.functions.Function0;

public final class GroupResourceInfoThunk implements Function0 {
    public final GroupResourceInfoActivity activity;
    public final int classId;

    public GroupResourceInfoThunk(GroupResourceInfoActivity groupResourceInfoActivity, int i) {
        this.classId = i;
        this.activity = groupResourceInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 7 each map to one lookup. Id 8 and every other value, negative ones included,
        // return findLocationView.
        switch (classId) {
            case 0:
                return GroupResourceInfoActivity.findNameView(this.activity);
            case 1:
                return GroupResourceInfoActivity.findKindView(this.activity);
            case 2:
                return GroupResourceInfoActivity.findSizeView(this.activity);
            case 3:
                return GroupResourceInfoActivity.findLinkView(this.activity);
            case 4:
                return GroupResourceInfoActivity.findItemsView(this.activity);
            case 5:
                return GroupResourceInfoActivity.findCreateTimeView(this.activity);
            case 6:
                return GroupResourceInfoActivity.findCreatorView(this.activity);
            case 7:
                return GroupResourceInfoActivity.findVisibilityView(this.activity);
            default:
                return GroupResourceInfoActivity.findLocationView(this.activity);
        }
    }
}

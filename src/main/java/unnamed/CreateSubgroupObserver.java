/*
 * Forwards each observed value to a static handler on CreateSubgroupActivity together with the
 * captured activity: kind 0 casts it to Group for onGroupChanged, any other kind casts it to List
 * for onListChanged.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.activities.CreateSubgroupActivity;

import java.util.List;

public final class CreateSubgroupObserver implements Observer {
    public final int kind;
    public final CreateSubgroupActivity activity;

    public CreateSubgroupObserver(CreateSubgroupActivity createSubgroupActivity, int i) {
        this.kind = i;
        this.activity = createSubgroupActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match the kind throws ClassCastException at the cast, while
        // null passes the cast unchanged.
        switch (this.kind) {
            case 0:
                CreateSubgroupActivity.onGroupChanged(this.activity, (Group) obj);
                return;
            default:
                CreateSubgroupActivity.onListChanged(this.activity, (List) obj);
                return;
        }
    }
}

package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.activities.CreateSubgroupFromBellenorActivity;

import java.util.List;

public final class CreateSubgroupObserver2 implements Observer {
    public final int caseIndex;
    public final CreateSubgroupFromBellenorActivity activity;

    public CreateSubgroupObserver2(CreateSubgroupFromBellenorActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
                int i = this.caseIndex;
                CreateSubgroupFromBellenorActivity activity = this.activity;
                // The cast depends on the branch, so an observer built with an index that does not
                // match its source fails with a ClassCastException on the first value.
                switch (i) {
                               case 0: {
                        CreateSubgroupFromBellenorActivity.
               onListChanged(activity, (List) value);
                        return;

                               }

            default: {
                        CreateSubgroupFromBellenorActivity.
               onGroupChanged(activity, (Group) value);
                        return;

                               }
        }
    }
}

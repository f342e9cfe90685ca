/*
 * Serves as both the color-click listener and the success callback for one CreateSubgroupActivity,
 * forwarding each event and the stored instance to a static method on that activity.
 */
package unnamed;

import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.CreateSubgroupActivity;
import com.bellenor.view.widgets.SelectSubgroupColorView;

public final class CreateSubgroupListener
implements SelectSubgroupColorView.OnColorClickListener,
CatchingHandle.SuccessCallback {
    public final CreateSubgroupActivity activity;

    public CreateSubgroupListener(CreateSubgroupActivity createSubgroupActivity) {
        this.activity = createSubgroupActivity;
    }

    @Override
    public void invoke(Object object) {
        // The result object is cast to Subgroup, so a non-null object of any other type throws
        // ClassCastException.
        CreateSubgroupActivity.onSubgroupCreated(this.activity, (Subgroup)object);
    }

    @Override
    public void onColorClick(int n) {
        CreateSubgroupActivity.onColorSelected(this.activity, n);
    }
}

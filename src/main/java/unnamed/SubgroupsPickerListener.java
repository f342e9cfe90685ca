/*
 * Relays the subgroup picker adapter's two callbacks, a change to a subgroup's checked state and
 * the create action, to the picker view that owns this listener.
 */
package unnamed;

import com.bellenor.model.entities.Subgroup;
import com.bellenor.view.adapters.SubgroupsPickerAdapter;
import com.bellenor.view.widgets.SubgroupsPickerView;

/**
 * One object implements both adapter interfaces, so a single instance can be registered for each
 * callback.
 */
public final class SubgroupsPickerListener implements SubgroupsPickerAdapter.OnCheckedChangeListener, SubgroupsPickerAdapter.OnCreateClickListener {
    public final SubgroupsPickerView view;

    public SubgroupsPickerListener(SubgroupsPickerView subgroupsPickerView) {
        this.view = subgroupsPickerView;
    }

    @Override // com.bellenor.view.adapters.SubgroupsPickerAdapter.OnCheckedChangeListener
    public void onCheckedChange(Subgroup subgroup, boolean checked) {
        // Passes the subgroup and its new checked flag through unchanged.
        SubgroupsPickerView.dispatchCheckedChange(this.view, subgroup, checked);
    }

    @Override // com.bellenor.view.adapters.SubgroupsPickerAdapter.OnCreateClickListener
    public void onCreateClick() {
        SubgroupsPickerView.dispatchCreateClick(this.view);
    }
}

/*
 * Zero-argument function bound to a GroupViewModel. Invoking it returns GroupViewModel.c for kind
 * 0, a for kind 1, and b for any other value.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupViewModelThunk implements Function0 {
    public final int kind;
    public final GroupViewModel model;

    public GroupViewModelThunk(GroupViewModel model, int i) {
        this.kind = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GroupViewModel model = this.model;
        switch (i) {
            case 0:
                return GroupViewModel.c(model);
            case 1:
                return GroupViewModel.a(model);
            default:
                return GroupViewModel.b(model);
        }
    }
}

/*
 * Zero-argument callback bound to an EditMemberGenderActivity that returns, per variant, the value
 * from either its group gid extra accessor or its member gid extra accessor.
 */
package unnamed;

import com.bellenor.view.activities.EditMemberGenderActivity;

import kotlin.jvm.functions.Function0;

public final class EditMemberGenderAction implements Function0 {
    public final int variant;
    public final EditMemberGenderActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        EditMemberGenderActivity editMemberGenderActivity = this.activity;
        switch (i) {
            case 0:
                return EditMemberGenderActivity.getGroupGidExtra(editMemberGenderActivity);
            // Every variant other than 0, such as 1 or 7, reads the member gid.
            default:
                return EditMemberGenderActivity.getMemberGidExtra(editMemberGenderActivity);
        }
    }

    public EditMemberGenderAction(EditMemberGenderActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }
}

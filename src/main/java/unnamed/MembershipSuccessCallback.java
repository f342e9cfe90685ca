/*
 * Carries two flags and two objects into one of two result handlers once the success value
 * arrives. Kind 0, from the membership constructor, sends the group membership result to
 * DeleteMembershipHelper; kind 1, from the fragment constructor, sends the required payment to the
 * fragment's joinWithoutPaying2. The types of target and extra change with kind.
 */
package unnamed;

import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.view.helper.DeleteMembershipHelper;

public final class MembershipSuccessCallback implements CatchingHandle.SuccessCallback {

    public final int kind;
    public final boolean firstFlag;
    /**
     * Holds the entity Membership for kind 0 or the BellenorPageFragment for kind 1.
     */
    public final Object target;
    /**
     * Holds the DeleteMembershipHelper for kind 0 or a String for kind 1.
     */
    public final Object extra;
    public final boolean secondFlag;

    public MembershipSuccessCallback(Membership membership, DeleteMembershipHelper deleteMembershipHelper, boolean firstFlag, boolean secondFlag) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.target = membership;
        this.extra = deleteMembershipHelper;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void invoke(Object object) {
        int kind = this.kind;
        Object extra = this.extra;
        boolean secondFlag = this.secondFlag;
        Object target = this.target;
        boolean firstFlag = this.firstFlag;
        switch (kind) {
            case 0: {
                // The incoming value is the SDK group Membership, a different class from the
                // entity Membership held in target.
                DeleteMembershipHelper.onRemoveAsMemberResult(firstFlag, (Membership) target, (DeleteMembershipHelper) extra, secondFlag, (com.bellenor.sdk.domain.model.group.Membership) object);
                return;
            }
            default: {
                BellenorPageFragment.joinWithoutPaying2(firstFlag, (BellenorPageFragment) target, secondFlag, (String) extra, (BellenorRequiredPayment) object);
                return;
            }
        }
    }

    public MembershipSuccessCallback(boolean firstFlag, BellenorPageFragment bellenorPageFragment, boolean secondFlag, String extra) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.target = bellenorPageFragment;
        this.secondFlag = secondFlag;
        this.extra = extra;
    }
}

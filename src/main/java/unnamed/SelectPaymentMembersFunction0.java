/*
 * Deferred supplier bound to a SelectPaymentMembersActivity. Each invoke calls a post-id getter on
 * the activity, so the value is read at call time rather than at construction. 0 reads the post id
 * extra, and any other value gets the post id from the activity.
 */
package unnamed;

import com.bellenor.view.activities.SelectPaymentMembersActivity;

import kotlin.jvm.functions.Function0;

public final class SelectPaymentMembersFunction0 implements Function0 {
    public final int switching_field;
    public final SelectPaymentMembersActivity activity;

    public SelectPaymentMembersFunction0(SelectPaymentMembersActivity selectPaymentMembersActivity, int i) {
        this.switching_field = i;
        this.activity = selectPaymentMembersActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return SelectPaymentMembersActivity.readPostIdExtra(this.activity);
            default:
                return SelectPaymentMembersActivity.getPostIdFromActivity(this.activity);
        }
    }
}

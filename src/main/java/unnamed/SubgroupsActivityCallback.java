/*
 * Supplies three deferred values for a SubgroupsActivity, each as a zero-argument callback that
 * calls one static lambda with the stored activity and returns its result.
 */
package unnamed;

import com.bellenor.view.activities.SubgroupsActivity;

import kotlin.jvm.functions.Function0;

public final class SubgroupsActivityCallback implements Function0 {

    public final int switching_field;
    public final SubgroupsActivity subgroupsActivity;

    public SubgroupsActivityCallback(SubgroupsActivity subgroupsActivity, int i) {
        this.switching_field = i;
        this.subgroupsActivity = subgroupsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 gives the members loader lambda, 1 the image loader lambda, and 2 or any
        // other value the groupGid lambda.
        switch (this.switching_field) {
            case 0:
                return SubgroupsActivity.membersLoader$lambda$2(this.subgroupsActivity);
            case 1:
                return SubgroupsActivity.imageLoader$lambda$1(this.subgroupsActivity);
            default:
                return SubgroupsActivity.groupGid$lambda$0(this.subgroupsActivity);
        }
    }
}

/*
 * Wraps one of two lookups on SelectGroupSpondsActivity as a Function0. classId 0 calls
 * resolveGroup and any other id calls resolveSelectedSponds, and the activity's result is returned
 * unchanged.
 */
package unnamed;

import com.bellenor.view.activities.SelectGroupSpondsActivity;

import kotlin.jvm.functions.Function0;

public final class SelectGroupSpondsCallback implements Function0 {
    public final int classId;
    public final SelectGroupSpondsActivity activity;

    public SelectGroupSpondsCallback(SelectGroupSpondsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke calls the activity anew; no value is kept between calls.
        switch (this.classId) {
            case 0:
                return SelectGroupSpondsActivity.resolveGroup(this.activity);
            default:
                return SelectGroupSpondsActivity.resolveSelectedSponds(this.activity);
        }
    }
}

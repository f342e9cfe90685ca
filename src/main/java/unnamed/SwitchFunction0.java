/*
 * Wraps a TapToAddActivity as a no-argument Function0 whose invoke returns the result of one of
 * three static TapToAddActivity methods chosen by caseId: 0 and 1 pick their own, and any other
 * value, negatives included, picks the third.
 */
package unnamed;

import com.stripe.android.common.taptoadd.TapToAddActivity;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int caseId;
    public final TapToAddActivity activity;

    public SwitchFunction0(TapToAddActivity tapToAddActivity, int caseId) {
        this.caseId = caseId;
        this.activity = tapToAddActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return TapToAddActivity.t(this.activity);
            case 1:
                return TapToAddActivity.x(this.activity);
            default:
                return TapToAddActivity.v(this.activity);
        }
    }
}

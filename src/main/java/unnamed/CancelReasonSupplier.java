package unnamed;

import com.bellenor.view.activities.CancelReasonActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reads one launch value of CancelReasonActivity, chosen by variant. 0 reads the bellenor gid, 1 the
 * availability request id, 2 the series gid, and any other value the series ordinal.
 */
public final class CancelReasonSupplier implements Function0 {
    public final int variant;
    public final CancelReasonActivity activity;

    public CancelReasonSupplier(CancelReasonActivity cancelReasonActivity, int variant) {
        this.variant = variant;
        this.activity = cancelReasonActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CancelReasonActivity.readBellenorGid(this.activity);
            case 1:
                return CancelReasonActivity.readAvailabilityRequestId(this.activity);
            case 2:
                return CancelReasonActivity.readSeriesGid(this.activity);
            default:
                return CancelReasonActivity.readSeriesOrdinal(this.activity);
        }
    }
}

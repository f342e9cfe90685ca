/*
 * Lazily reads one of two series values from an InviteSeriesFlowSelectGroupMembersActivity: the
 * series gid or its ordinal, chosen by the id.
 */
package unnamed;

import com.bellenor.view.activities.InviteSeriesFlowSelectGroupMembersActivity;

import kotlin.jvm.functions.Function0;

public final class InviteSeriesSupplier
implements Function0 {
    public final int id;
    public final InviteSeriesFlowSelectGroupMembersActivity activity;

    public InviteSeriesSupplier(InviteSeriesFlowSelectGroupMembersActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    /**
     * Only id 0 reads the gid, and any other id reads the ordinal, so an unexpected id quietly
     * yields the ordinal.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return InviteSeriesFlowSelectGroupMembersActivity.readSeriesGid(this.activity);
            }
        }
        return InviteSeriesFlowSelectGroupMembersActivity.readSeriesOrdinal(this.activity);
    }
}

package unnamed;

import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.adapters.SectionListPickerAdapter;
import com.bellenor.view.fragments.BellenorPageFragment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * One class serves two roles. The first constructor fixes index 2 and holds a BellenorPageFragment
 * for the success callback. The second holds a collection for visit.
 */
public final class PickerVisitorCallback implements SectionListPickerAdapter.Visitor, CatchingHandle.SuccessCallback {
    public final int index;
    public final Object target;
    public final boolean flag;

    public PickerVisitorCallback(BellenorPageFragment bellenorPageFragment, boolean z) {
        this.index = 2;
        this.target = bellenorPageFragment;
        this.flag = z;
    }

    public PickerVisitorCallback(boolean z, AbstractCollection abstractCollection, int i) {
        this.index = i;
        this.flag = z;
        this.target = abstractCollection;
    }

    /**
     * target is cast to BellenorPageFragment whatever the index, so only instances from the first
     * constructor can be invoked.
     */
    @Override
    public void invoke(Object obj) {
        BellenorPageFragment.onEditMatchScoreResult((BellenorPageFragment) this.target, this.flag, (MatchInfo) obj);
    }

    @Override
    public void visit(String str, Object obj, boolean z) {
        // 0 expects an ArrayList target. Any other index, including 2, casts target to HashSet.
        switch (this.index) {
            case 0:
                SectionListPickerAdapter.addItemIfFlagMatches(this.flag, (ArrayList) this.target, str, obj, z);
                return;
            default:
                SectionListPickerAdapter.addItemIdIfFlagMatches(this.flag, (HashSet) this.target, str, obj, z);
                return;
        }
    }
}

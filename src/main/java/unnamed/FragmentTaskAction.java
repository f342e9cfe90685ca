/*
 * Defers reading a group id from a task-edit fragment until invoke is called; id 0 and every other
 * id call two different static readers with the same fragment.
 */
package unnamed;

import com.bellenor.view.fragments.BaseTaskEditFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentTaskAction implements Function0 {
    // Selects the delegate called by invoke.
    public final int classId;
    public final BaseTaskEditFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BaseTaskEditFragment.getGroupGidOf(this.fragment);
            default:
                return BaseTaskEditFragment.readGroupGid(this.fragment);
        }
    }

    /**
     * The fragment is stored as given; invoke reads it only when the function is called.
     */
    public FragmentTaskAction(BaseTaskEditFragment baseTaskEditFragment, int i) {
        this.classId = i;
        this.fragment = baseTaskEditFragment;
    }
}

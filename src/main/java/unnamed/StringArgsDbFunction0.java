/*
 * Defers one of four describe calls, each given the same two captured strings in the same order. A
 * caseIndex of 0 picks GroupDbStoreImpl.describeQuery. Values 1 and 2 pick
 * ProfileMergeDbStoreImpl's query and update. Any other value picks its delete.
 */
package unnamed;

import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.database.ProfileMergeDbStoreImpl;

import kotlin.jvm.functions.Function0;

public final class StringArgsDbFunction0 implements Function0 {
    public final String firstArg;
    public final String secondArg;
    public final int caseIndex;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return GroupDbStoreImpl.describeQuery(firstArg, secondArg);
            case 1:
                return ProfileMergeDbStoreImpl.describeQuery(firstArg, secondArg);
            case 2:
                return ProfileMergeDbStoreImpl.describeUpdate(firstArg, secondArg);
            default:
                return ProfileMergeDbStoreImpl.describeDelete(firstArg, secondArg);
        }
    }

    /**
     * The second parameter is stored as secondArg and passed second to every branch.
     */
    public StringArgsDbFunction0(String first, String tag, int n) {
        this.caseIndex = n;
        this.firstArg = first;
        this.secondArg = tag;
    }
}

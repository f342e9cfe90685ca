/*
 * Defers one of three static GroupRepositoryImpl calls on a captured repository and string until
 * invoked. A caseIndex of 0 calls queryMembership, 1 calls deleteMembership, and any other value
 * calls updateMembership.
 */
package unnamed;

import com.bellenor.sdk.data.repository.GroupRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class GroupRepositoryFunction02 implements Function0 {
    public final GroupRepositoryImpl repository;
    public final String stringArg;
    public final int caseIndex;

    @Override
    public final Object invoke() {
        int cIdx = caseIndex;
        String sArg = stringArg;
        GroupRepositoryImpl repo = repository;
        int result;
        switch (cIdx) {
            case 0:
                // The query result is returned unchanged. The delete and update branches produce
                // an int, which the final return boxes as an Integer.
                return GroupRepositoryImpl.queryMembership(repo, sArg);
            case 1:
                result = GroupRepositoryImpl.deleteMembership(repo, sArg);
                break;
            default:
                result = GroupRepositoryImpl.updateMembership(repo, sArg);
                break;
        }
        return result;
    }

    public GroupRepositoryFunction02(GroupRepositoryImpl repository, String membershipId, int n) {
        this.caseIndex = n;
        this.repository = repository;
        this.stringArg = membershipId;
    }
}

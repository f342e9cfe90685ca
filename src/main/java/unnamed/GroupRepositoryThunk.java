/*
 * Defers one of five GroupRepositoryImpl list operations behind Function0. The repository and an
 * ArrayList are captured, and invoke passes them to the static helper chosen by caseIndex, always
 * with the list first and the repository second.
 */
package unnamed;

import com.bellenor.sdk.data.repository.GroupRepositoryImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class GroupRepositoryThunk implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final GroupRepositoryImpl repository;
    public final ArrayList list;

    /**
     * The two constructors differ only in parameter order (repository first here, list first
     * below). Both set all three final fields, so callers can use either without changing
     * behaviour.
     */
    public GroupRepositoryThunk(GroupRepositoryImpl repository, ArrayList list, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.caseIndex) {
            case 0 -> GroupRepositoryImpl.refreshGroupInvites2(this.list, this.repository);
            case 1 -> GroupRepositoryImpl.refreshGroupSignups2(this.list, this.repository);
            case 2 -> GroupRepositoryImpl.processListForGroups(this.list, this.repository);
            case 3 -> GroupRepositoryImpl.addMembershipsToSubgroup2(this.list, this.repository);
            // Index 4 and any index outside 0 to 3, including negatives, reach applyListToGroups.
            default -> GroupRepositoryImpl.applyListToGroups(this.list, this.repository);
        };
    }

    public GroupRepositoryThunk(ArrayList list, GroupRepositoryImpl repository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
        this.repository = repository;
    }
}

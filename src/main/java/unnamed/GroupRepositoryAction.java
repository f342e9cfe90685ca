/*
 * Defers one call on a GroupRepositoryImpl with a fixed Set of ids, to run when invoke() is called
 * with no arguments. classId 0 runs refreshGroups2 and any other value runs loadGroups. Each
 * receives the stored repository and the stored Set reference; no copy is made here.
 */
package unnamed;

import com.bellenor.sdk.data.repository.GroupRepositoryImpl;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class GroupRepositoryAction implements Function0 {
    // Selects which repository call invoke() makes
    public final int classId;
    public final GroupRepositoryImpl repository;
    public final Set ids;

    @Override
    public final Object invoke() {
        int i = this.classId;
        Set ids = this.ids;
        GroupRepositoryImpl repository = this.repository;
        switch (i) {
            case 0:
                return GroupRepositoryImpl.refreshGroups2(repository, ids);
        }
        return GroupRepositoryImpl.loadGroups(repository, ids);
    }

    public GroupRepositoryAction(GroupRepositoryImpl repository, Set ids, int classId) {
        this.classId = classId;
        this.repository = repository;
        this.ids = ids;
    }
}

/*
 * Wraps one group lookup on GroupDbStoreImpl as a Callable, so it can be handed to code that runs
 * Callables later. Case 0 calls fetchMembershipRequests, case 1 calls fetchRoles, and any other
 * index calls fetchFieldsDef, each with the stored group id.
 */
package unnamed;

import com.bellenor.sdk.data.database.GroupDbStoreImpl;

import java.util.concurrent.Callable;

public final class GroupDbCallable implements Callable {
    public final int caseIndex;
    public final GroupDbStoreImpl store;
    public final String groupId;

    public GroupDbCallable(GroupDbStoreImpl store, String groupId, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.store = store;
        this.groupId = groupId;
    }

    @Override
    public final Object call() {
        // The store and group id are fixed at construction, so every call repeats the same lookup.
        switch(this.caseIndex) {
            case 0: {
                return GroupDbStoreImpl.fetchMembershipRequests(this.store, this.groupId);
            }
            case 1: {
                return GroupDbStoreImpl.fetchRoles(this.store, this.groupId);
            }
            default: {
                return GroupDbStoreImpl.fetchFieldsDef(this.store, this.groupId);
            }
        }
    }
}

/*
 * Produces a value from a captured DbPendingAction on demand. Kind 0 uses
 * ActivityRepositoryImpl.describePendingAction and every other kind uses
 * HandleActivitiesTaskImpl.describeAction; each takes only the action.
 */
package unnamed;

import com.bellenor.sdk.data.database.model.DbPendingAction;
import com.bellenor.sdk.data.repository.ActivityRepositoryImpl;
import com.bellenor.sdk.data.sync.HandleActivitiesTaskImpl;

import kotlin.jvm.functions.Function0;

public final class PendingActionSupplier implements Function0 {
    public final int kind;
    public final DbPendingAction action;

    /**
     * The action reference is stored as given and read on each invoke, so repeated calls all work
     * from the same object.
     */
    public PendingActionSupplier(DbPendingAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DbPendingAction action = this.action;
        switch (kind) {
            case 0:
                return ActivityRepositoryImpl.describePendingAction(action);
            default:
                return HandleActivitiesTaskImpl.describeAction(action);
        }
    }
}

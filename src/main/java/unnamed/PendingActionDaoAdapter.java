/*
 * Pairs a pending-action DAO with one DbPendingAction, and when invoked with an SQLiteConnection,
 * calls insertAndGetId in mode 0 or deleteAction in any other mode, returning that call's result.
 * The connection is supplied per call, so one adapter can run against whichever connection the
 * caller passes in.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PendingActionDao_Impl;
import com.bellenor.sdk.data.database.model.DbPendingAction;

import kotlin.jvm.functions.Function1;

public final class PendingActionDaoAdapter implements Function1 {
    public final int mode;
    public final DbPendingAction pendingAction;
    public final PendingActionDao_Impl dao;

    public PendingActionDaoAdapter(PendingActionDao_Impl pendingActionDao_Impl, DbPendingAction dbPendingAction, int n) {
        this.mode = n;
        this.dao = pendingActionDao_Impl;
        this.pendingAction = dbPendingAction;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                return PendingActionDao_Impl.insertAndGetId(this.dao, this.pendingAction, (SQLiteConnection)object);
            }
            default: {
                return PendingActionDao_Impl.deleteAction(this.dao, this.pendingAction, (SQLiteConnection)object);
            }
        }
    }
}

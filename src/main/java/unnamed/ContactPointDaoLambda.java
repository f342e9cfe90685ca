/*
 * Binds a DAO and a DbContactPoint so the write can run later against the SQLiteConnection given
 * to invoke. Kind 0 inserts and any other kind updates, both through static helpers on
 * ContactPointDao_Impl.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ContactPointDao_Impl;
import com.bellenor.sdk.data.database.model.DbContactPoint;

import kotlin.jvm.functions.Function1;

public final class ContactPointDaoLambda implements Function1 {
    public final int kind;
    public final DbContactPoint point;
    public final ContactPointDao_Impl dao;

    /**
     * The third argument becomes kind, so callers choose insert with 0 and update with any other
     * index.
     */
    public ContactPointDaoLambda(ContactPointDao_Impl dao, DbContactPoint point, int index) {
        this.kind = index;
        this.dao = dao;
        this.point = point;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                return ContactPointDao_Impl.insertContactPoint(this.dao, this.point, (SQLiteConnection) connection);
            default:
                return ContactPointDao_Impl.updateContactPoint(this.dao, this.point, (SQLiteConnection) connection);
        }
    }
}

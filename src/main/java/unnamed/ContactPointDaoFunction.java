/*
 * Adapts a ContactPointDao_Impl query to a one-argument function: invoke casts its argument to an
 * SQLiteConnection and runs one of two static connection-taking queries on the stored DAO, chosen
 * by the int fixed at construction.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ContactPointDao_Impl;

import kotlin.jvm.functions.Function1;

// Dispatches between two DAO methods based on a flag
public final class ContactPointDaoFunction implements Function1 {

    public final ContactPointDao_Impl dao;
    public final int useAllAsFlow; // 0 for getAll, else getAllAsFlow

    public ContactPointDaoFunction(ContactPointDao_Impl dao, int useAllAsFlow) {
        this.useAllAsFlow = useAllAsFlow;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        if (useAllAsFlow == 0) {
            // Any argument that is not an SQLiteConnection fails here with ClassCastException
            // before the DAO is touched.
            return ContactPointDao_Impl.getAllWithConnection(dao, (SQLiteConnection) connection);
        } else {
            return ContactPointDao_Impl.getAllAsFlowWithConnection(dao, (SQLiteConnection) connection);
        }
    }
}

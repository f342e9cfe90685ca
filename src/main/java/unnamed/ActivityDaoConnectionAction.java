/*
 * Binds a DAO and a list of entities into a function that runs against an SQLiteConnection. Invoke
 * casts its argument to the connection and hands the DAO, list and connection to a static
 * ActivityDao_Impl helper, picked by the index fixed at construction.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ActivityDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ActivityDaoConnectionAction implements Function1 {
    public final /* synthetic */ ActivityDao_Impl dao;
    public final /* synthetic */ List entities;
    public final /* synthetic */ int index;


    public /* synthetic */ ActivityDaoConnectionAction(ActivityDao_Impl activityDao_Impl, List list, int i) {
        this.index = i;
        this.dao = activityDao_Impl;
        this.entities = list;
    }

    public final Object invoke(Object obj) {
        int i = this.index;
        List list = this.entities;
        ActivityDao_Impl activityDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Index 0 calls upsertSummariesInTransaction; any other index calls
        // insertLocalStatesInTransaction. The stored list reference is passed, so the helper sees
        // the list as it is at invoke time.
        switch (i) {
            case 0:
                return ActivityDao_Impl.upsertSummariesInTransaction(activityDao_Impl, list, sQLiteConnection);
            default:
                return ActivityDao_Impl.insertLocalStatesInTransaction(activityDao_Impl, list, sQLiteConnection);
        }
    }
}

/*
 * Wraps three `RoomDatabase` static methods as a Kotlin `Function1` bound to one database.
 * `invoke` supplies only the per-call argument and returns whatever the chosen method returns.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class RoomDatabaseDispatcher implements Function1 {
    public final int classId;
    public final RoomDatabase database;

    public RoomDatabaseDispatcher(RoomDatabase roomDatabase, int classId) {
        this.classId = classId;
        this.database = roomDatabase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        RoomDatabase roomDatabase = this.database;
        // Code 0 and the default both take a `SupportSQLiteDatabase`, while code 1 takes a
        // `DatabaseConfiguration`; any code other than 0 or 1 runs method `c`.
        switch (i) {
            case 0:
                return RoomDatabase.e(roomDatabase, (SupportSQLiteDatabase) obj);
            case 1:
                return RoomDatabase.f(roomDatabase, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.c(roomDatabase, (SupportSQLiteDatabase) obj);
        }
    }
}

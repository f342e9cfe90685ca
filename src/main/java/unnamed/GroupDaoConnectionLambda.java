/*
 * Captures a GroupDao_Impl and a list so that a database operation on that list can be passed
 * around as a Function1 and run later with a SQLiteConnection that the caller supplies. invoke()
 * casts its argument to SQLiteConnection and forwards the dao, the list and the connection to one
 * of eight static GroupDao_Impl methods, returning that method's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GroupDaoConnectionLambda implements Function1 {
    // Selects which target invoke() dispatches to
    public final int kind;
    public final GroupDao_Impl dao;
    public final List list;

    public GroupDaoConnectionLambda(GroupDao_Impl groupDao_Impl, List list, int i) {
        kind = i;
        this.dao = groupDao_Impl;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0–6 map in turn to insert, delete, upsert and update of groups, then insert subgroups,
        // insert members and delete members; every other value deletes subgroups. Passing anything
        // but a SQLiteConnection throws ClassCastException before any method runs.
        switch (kind) {
            case 0:
                return GroupDao_Impl.insertGroups(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return GroupDao_Impl.deleteGroups(this.dao, this.list, (SQLiteConnection) obj);
            case 2:
                return GroupDao_Impl.upsertGroups(this.dao, this.list, (SQLiteConnection) obj);
            case 3:
                return GroupDao_Impl.updateGroups(this.dao, this.list, (SQLiteConnection) obj);
            case 4:
                return GroupDao_Impl.insertSubgroups(this.dao, this.list, (SQLiteConnection) obj);
            case 5:
                return GroupDao_Impl.insertMembers(this.dao, this.list, (SQLiteConnection) obj);
            case 6:
                return GroupDao_Impl.deleteMembers(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return GroupDao_Impl.deleteSubgroups(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}

/*
 * Wraps a WorkSpecDao_Impl and passes a HashMap argument to one of its two static functions,
 * returning their result. Index 0 selects b, and any other value selects a.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class WorkSpecMapLambda implements Function1 {
    public final int $mapIndex;
    public final WorkSpecDao_Impl dao;

    public WorkSpecMapLambda(WorkSpecDao_Impl workSpecDao_Impl, int i) {
        this.$mapIndex = i;
        this.dao = workSpecDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mapIndex = this.$mapIndex;
        WorkSpecDao_Impl dao = this.dao;
        // The argument is cast before the switch, so a value that is not a HashMap fails with
        // ClassCastException on both paths.
        HashMap map = (HashMap) obj;
        switch (mapIndex) {
            case 0:
                return WorkSpecDao_Impl.b(dao, map);
            default:
                return WorkSpecDao_Impl.a(dao, map);
        }
    }
}

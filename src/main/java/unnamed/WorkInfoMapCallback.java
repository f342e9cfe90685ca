/*
 * Wraps a RawWorkInfoDao_Impl as a Function1 over a HashMap, calling RawWorkInfoDao_Impl.b when
 * classId is 0 and RawWorkInfoDao_Impl.a otherwise, with the dao first and the map second.
 */
package unnamed;

import androidx.work.impl.model.RawWorkInfoDao_Impl;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class WorkInfoMapCallback implements Function1 {
    public final int classId;
    public final RawWorkInfoDao_Impl dao;

    public WorkInfoMapCallback(RawWorkInfoDao_Impl dao, int classId) {
        this.classId = classId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.classId;
        RawWorkInfoDao_Impl dao = this.dao;
        // The argument must be a HashMap or null; any other Map type fails this cast before either
        // branch runs.
        HashMap map = (HashMap)argument;
        switch (id) {
            default: {
                return RawWorkInfoDao_Impl.a(dao, map);
            }
            case 0: 
        }
        return RawWorkInfoDao_Impl.b(dao, map);
    }
}

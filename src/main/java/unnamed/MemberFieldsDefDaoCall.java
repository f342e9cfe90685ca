/*
 * Defers one of two MemberFieldsDefDao calls until invoked, storing the DAO, a String argument and
 * a Function1 callback so both targets get the same three values.
 */
package unnamed;

import com.bellenor.model.dao.MemberFieldsDefDao;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MemberFieldsDefDaoCall implements Function0 {

    public final int switching_field;
    public final MemberFieldsDefDao dao;
    public final String argument;
    public final Function1 callback;

    public MemberFieldsDefDaoCall(MemberFieldsDefDao memberFieldsDefDao, String str, Function1 function1, int i) {
        this.switching_field = i;
        this.dao = memberFieldsDefDao;
        this.argument = str;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 runs applyCustomFields; any other value runs applyDefaultFields, and the
        // callback is handed on rather than called here.
        switch (this.switching_field) {
            case 0:
                return MemberFieldsDefDao.applyCustomFields(this.dao, this.argument, this.callback);
            default:
                return MemberFieldsDefDao.applyDefaultFields(this.dao, this.argument, this.callback);
        }
    }
}

/*
 * Serves two unrelated Function2 call sites with one class. Kind 0 takes an update-statement
 * builder and the dirty-entities table and passes them, with the stored timestamp, count, DAO,
 * label and entity type, to DirtyEntityDao.applyFailureUpdate. Kind 1 renders groupCodeTextField
 * with a stored focus requester and callback. Each constructor fixes its own kind, so callers pick
 * the case by which constructor they use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.components.GroupCodeEditorKt;
import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.ktsql.dsl.UpdateStatementBuilder;
import com.bellenor.model.dao.DirtyEntityDao;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DirtyEntityUpdateFunction implements Function2 {
    public final /* synthetic */ int kind;
    public final long timestamp;
    public final int count;
    /**
     * Holds a DirtyEntityDao for kind 0 and a FocusRequester for kind 1; in the same way, type
     * holds a DirtyEntityType or a Function1.
     */
    public final Object target;
    public final String label;
    public final Object type;

    public DirtyEntityUpdateFunction(FocusRequester focusRequester, long timestamp, String label, int count, Function1 function1) {
        this.kind = 1;
        this.target = focusRequester;
        this.timestamp = timestamp;
        this.label = label;
        this.count = count;
        this.type = function1;
    }

    public /* synthetic */ DirtyEntityUpdateFunction(long timestamp, int count, DirtyEntityDao dirtyEntityDao, String label, DirtyEntityType dirtyEntityType) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.count = count;
        this.target = dirtyEntityDao;
        this.label = label;
        this.type = dirtyEntityType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                UpdateStatementBuilder updateStatementBuilder = (UpdateStatementBuilder) p1;
                DirtyEntitiesTable dirtyEntitiesTable = (DirtyEntitiesTable) p2;
                // The argument order differs from the field order: timestamp and count come before
                // the DAO, and p1 and p2 are appended last.
                return DirtyEntityDao.applyFailureUpdate(this.timestamp, this.count, (DirtyEntityDao) this.target, this.label, (DirtyEntityType) this.type, updateStatementBuilder, dirtyEntitiesTable);
            default:
                // Covers kind 1 and any other value, so this branch expects p1 to be a Composer
                // and p2 a non-null Integer.
                Function1 function1 = (Function1) this.type;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return GroupCodeEditorKt.groupCodeTextField((FocusRequester) this.target, this.timestamp, this.label, this.count, function1, composer, intValue);
        }
    }
}

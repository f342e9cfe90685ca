/*
 * Three-argument callback that passes a captured ArrayList, an annotation and two strings to one
 * of four column collectors. switching_field selects the collector. Any instances built on the
 * same list all hand that one list to their collectors.
 */
package unnamed;

import com.bellenor.db.schema.GeneratorKt;
import com.bellenor.db.schema.SQLUtils;
import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.annotation.ViewColumn;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class SchemaFunction3 implements Function3 {
    /**
     * 0 calls the GeneratorKt addColumn lambda and 1 calls SQLUtils.collectColumn, which requires
     * a Column. 2 calls SQLUtils.collectViewColumn, which requires a ViewColumn, and any other
     * value calls SchemaUtils.collectColumn. Branches 0 and the default accept any Annotation.
     * Branches 1 and 2 throw ClassCastException for other annotation types.
     */
    public final int switching_field;
    public final ArrayList columns;

    public SchemaFunction3(ArrayList arrayList, int i) {
        this.switching_field = i;
        this.columns = arrayList;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                Annotation annotation = (Annotation) obj;
                return GeneratorKt.addColumn$lambda$11(this.columns, annotation, (String) obj2, (String) obj3);
            case 1:
                return SQLUtils.collectColumn(this.columns, (Column) obj, (String) obj2, (String) obj3);
            case 2:
                return SQLUtils.collectViewColumn(this.columns, (ViewColumn) obj, (String) obj2, (String) obj3);
            default:
                Annotation schemaAnnotation = (Annotation) obj;
                return SchemaUtils.collectColumn(this.columns, schemaAnnotation, (String) obj2, (String) obj3);
        }
    }
}

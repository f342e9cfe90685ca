/*
 * Two-argument function that shares one HashMap across calls to the SchemaDiff helpers. Mode 0
 * casts the first argument to a Table annotation and calls SchemaDiff.a, while any other mode
 * casts it to a View and calls SchemaDiff.b, both with the second argument cast to a Class.
 */
package unnamed;

import com.bellenor.db.schema.SchemaDiff;
import com.bellenor.db.schema.annotation.Table;
import com.bellenor.db.schema.annotation.View;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class SchemaDiffFunction implements Function2 {
    public final int mode;
    public final HashMap map;

    public SchemaDiffFunction(HashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        HashMap map = this.map;
        switch (mode) {
            case 0:
                return SchemaDiff.a(map, (Table) p1, (Class) p2);
            default:
                return SchemaDiff.b(map, (View) p1, (Class) p2);
        }
    }
}

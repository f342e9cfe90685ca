/*
 * Binds an output File to five GeneratorKt schema-generation callbacks, each taking an annotation
 * and a Class. Variants 0, 1 and 3 expect a Table annotation. Variant 2, and every value other
 * than 0 to 3, expect a View annotation. The second argument is always cast to Class.
 */
package unnamed;

import com.bellenor.db.schema.GeneratorKt;
import com.bellenor.db.schema.annotation.Table;
import com.bellenor.db.schema.annotation.View;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class GeneratorAdapter implements Function2 {
    public final int variant;
    /**
     * Passed unchanged as the first argument of every call, whichever variant is set.
     */
    public final File file;

    public GeneratorAdapter(File file, int variant) {
        this.variant = variant;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object pObj1, Object pObj2) {
        switch (this.variant) {
            case 0:
                // A View annotation passed to a Table branch, or the reverse, fails with a
                // ClassCastException before the generator runs.
                return GeneratorKt.lambda$generateTableIfNotIgnored$lambda$7(this.file, (Table) pObj1, (Class) pObj2);
            case 1:
                return GeneratorKt.lambda$generateSplitTableFiles$lambda$9(this.file, (Table) pObj1, (Class) pObj2);
            case 2:
                return GeneratorKt.lambda$generateViewClass$lambda$11(this.file, (View) pObj1, (Class) pObj2);
            case 3:
                return GeneratorKt.lambda$generateTableSchema$lambda$13(this.file, (Table) pObj1, (Class) pObj2);
            default:
                return GeneratorKt.lambda$generateViewSchema$lambda$15(this.file, (View) pObj1, (Class) pObj2);
        }
    }
}

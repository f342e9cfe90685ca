/*
 * Adapts two static StringValuesBuilderImpl functions to a Function2 that receives a String and a
 * List, and prepends the builder captured at construction to those arguments.
 */
package unnamed;

import io.ktor.util.StringValuesBuilderImpl;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StringValuesBuilderFunction implements Function2 {
    public final int caseId;
    public final StringValuesBuilderImpl builder;

    public StringValuesBuilderFunction(StringValuesBuilderImpl stringValuesBuilderImpl, int i) {
        this.caseId = i;
        this.builder = stringValuesBuilderImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        StringValuesBuilderImpl stringValuesBuilderImpl = this.builder;
        String str = (String) obj;
        List list = (List) obj2;
        // Case 0 calls b, and any other value calls a. Each receives the builder, the String and
        // the List in that order.
        switch (i) {
            case 0:
                return StringValuesBuilderImpl.b(stringValuesBuilderImpl, str, list);
            default:
                return StringValuesBuilderImpl.a(stringValuesBuilderImpl, str, list);
        }
    }
}

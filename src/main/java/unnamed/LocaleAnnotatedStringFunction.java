/*
 * Binds a LocaleList so that one of four AnnotatedStringKt functions can be called as a
 * three-argument function of a String and two Integers, which are unboxed before the call.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function3;

public final class LocaleAnnotatedStringFunction implements Function3 {
    public final int kind;
    public final LocaleList localeList;

    public LocaleAnnotatedStringFunction(int i, LocaleList localeList) {
        this.kind = i;
        this.localeList = localeList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 2 pick d, a and b, and every other kind picks c, so kind 3 and any
        // out-of-range value behave alike.
        switch (this.kind) {
            case 0:
                return AnnotatedStringKt.d(this.localeList, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
            case 1:
                return AnnotatedStringKt.a(this.localeList, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
            case 2:
                return AnnotatedStringKt.b(this.localeList, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
            default:
                return AnnotatedStringKt.c(this.localeList, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
        }
    }
}

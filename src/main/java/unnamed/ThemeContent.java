/*
 * Puts three unrelated callbacks behind one two-argument Kotlin function that shares a single
 * captured Function2. Kinds 0 and 1 treat the arguments as a Composer and an int and pass them to
 * a Stripe theme function, while other kinds treat them as a String and a List and pass them to
 * the ktor UtilsKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.theme.ThemeKt;

import io.ktor.client.engine.UtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ThemeContent implements Function2 {
    // Selects which theme or header callback is invoked.
    public final int kind;
    public final Function2 content;

    public ThemeContent(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ThemeKt.d((Composer) obj, ((Integer) obj2).intValue(), this.content);
            case 1:
                return com.stripe.android.financialconnections.ui.theme.ThemeKt.g((Composer) obj, ((Integer) obj2).intValue(), this.content);
            default:
                // Here the captured Function2 comes first, ahead of the String and List, whereas
                // the theme cases pass it last.
                String str = (String) obj;
                List list = (List) obj2;
                return UtilsKt.a(this.content, str, list);
        }
    }
}

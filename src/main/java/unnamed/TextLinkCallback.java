/*
 * Pairs a TextLinkScope and a callback into a Function1 whose argument type follows classId. Id 0
 * expects a TextLayoutResult and calls BasicTextKt.g; any other id expects a DisposableEffectScope
 * and calls TextLinkScope.c. Both targets receive the scope first and the callback second, and an
 * argument of the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TextLinkCallback implements Function1 {
    public final int classId;
    public final Function1 callback;
    public final TextLinkScope scope;

    public TextLinkCallback(TextLinkScope scope, Function1 callback, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.classId;
        Function1 callback = this.callback;
        TextLinkScope scope = this.scope;
        switch (id) {
            default: {
                return TextLinkScope.c(scope, callback, (DisposableEffectScope)argument);
            }
            case 0: 
        }
        return BasicTextKt.g(scope, callback, (TextLayoutResult)argument);
    }
}

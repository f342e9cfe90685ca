/*
 * Wraps a Function3 content block together with an int index. When Compose invokes it with a
 * Composer and an Integer, it forwards content, index, the Composer and the unboxed int to one of
 * two static c functions, either LazySaveableStateHolderKt's or Stripe's LoadingContentKt's.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.common.LoadingContentKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoadingContentComposable implements Function2 {
    public final int kind;
    public final Function3 content;
    public final int index;

    /**
     * The constructor takes index, kind and content in that order, unlike the field order.
     */
    public LoadingContentComposable(int index, int kind, Function3 content) {
        this.kind = kind;
        this.content = content;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function3 function3 = this.content;
        int i2 = this.index;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 selects the lazy-layout function; any other value selects LoadingContentKt.c.
        switch (i) {
            case 0:
                return LazySaveableStateHolderKt.c(function3, i2, composer, intValue);
            default:
                return LoadingContentKt.c(function3, i2, composer, intValue);
        }
    }
}

/*
 * Packs a boolean, one object and two ints into a two-argument function. When it is called with a
 * Composer and a boxed int, it forwards all of them to one of three static calls picked by the
 * selector in kind1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.SessionStateViewKt;
import com.stripe.android.financialconnections.features.common.LoadingContentKt;
import com.stripe.android.link.ui.LinkAppBarKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AppBarContentLambda implements Function2 {
    public final boolean flag;
    public final int changed;
    /**
     * Holds the content object, not a selector. Selectors 0 and 1 cast it to Modifier and any
     * other selector casts it to Function4, so the caller must pair each object with a matching
     * selector.
     */
    public final Object kind;
    public final int kind1;
    public final int value;

    public AppBarContentLambda(boolean flag, Object content, int changed, int value, int kind) {
        this.kind1 = kind;
        this.flag = flag;
        this.kind = content;
        this.changed = changed;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, otherwise the cast or the unboxing
        // throws. Every selector other than 0 or 1 takes the default branch.
        switch (this.kind1) {
            case 0:
                return LinkAppBarKt.b(this.flag, (Modifier) this.kind, this.changed, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return LoadingContentKt.j(this.flag, (Modifier) this.kind, this.changed, this.value, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SessionStateViewKt.callSessionStateView(this.flag, (Function4) this.kind, this.changed, this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

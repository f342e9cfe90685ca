/*
 * Binds an item content lambda and an index into a three-argument function that a lazy grid or
 * list can call with its item scope, composer and change bits. The kind chooses between the grid
 * and the list interval content.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyIntervalContentAction implements Function3 {
    public final int kind;
    public final Function4 content;
    /**
     * Fixed at construction, so the wrapper always renders the same item position, whatever the
     * caller passes in.
     */
    public final int index;

    public LazyIntervalContentAction(Function4 content, int index, int kind) {
        this.kind = kind;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver, Object arg1, Object arg2) {
        // Kind 0 expects a grid item scope and any other value a list item scope; both paths unbox
        // arg2 into the Compose changed bits, so a null arg2 throws NullPointerException.
        switch (this.kind) {
            case 0:
                LazyGridItemScope itemScope = (LazyGridItemScope) receiver;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                return LazyGridIntervalContent.f(this.content, this.index, itemScope, composer, changed);
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) receiver;
                Composer composer2 = (Composer) arg1;
                int changed2 = (Integer) arg2;
                return LazyListIntervalContent.d(this.content, this.index, lazyItemScope, composer2, changed2);
        }
    }
}

/*
 * Holds the full argument list of one of two LayoutKt layout functions and replays it as a
 * two-argument Compose lambda. The id decides both the target and how two loosely typed fields are
 * narrowed: id 0 treats the scroll state as a ScrollState and the builder as a Function3, any
 * other id as a LazyListState and a Function1.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.ui.theme.LayoutKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LayoutComposableFunction implements Function2 {
    public final Function2 content;
    public final int methodId;
    public final int changedBits;
    public final int changedBits2;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final Modifier modifier;
    public final PaddingValues padding;
    /**
     * Typed as kotlin.Function so either arity can be stored; the concrete type is checked only by
     * the cast in invoke.
     */
    public final Function builder;
    /**
     * Declared as ScrollableState to hold either state kind; a LazyListState stored with id 0, or
     * a ScrollState with id 1, throws a ClassCastException when invoke runs.
     */
    public final ScrollableState scrollState;
    public final Arrangement.Vertical verticalArrangement;

    /**
     * Argument order follows the LayoutKt calls: the vertical arrangement sits between flag3 and
     * flag4, and the two changed-bits ints come last before the id.
     */
    public LayoutComposableFunction(Modifier modifier, PaddingValues paddingValues, boolean flag1, boolean flag2,
                                    boolean flag3, Arrangement.Vertical vertical, boolean flag4, ScrollableState scrollableState, Function2 content,
                                    Function builder, int changedBits, int changedBits2, int methodId) {
        this.methodId = methodId;
        this.modifier = modifier;
        this.padding = paddingValues;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.verticalArrangement = vertical;
        this.flag4 = flag4;
        this.scrollState = scrollableState;
        this.content = content;
        this.builder = builder;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.methodId) {
            case 0:
                return LayoutKt.h(this.modifier, this.padding, this.flag1, this.flag2, this.flag3, this.verticalArrangement, this.flag4, (ScrollState) this.scrollState, this.content, (Function3) this.builder, this.changedBits, this.changedBits2, (Composer) obj, ((Number) obj2).intValue());
            default:
                return LayoutKt.f(this.modifier, this.padding, this.flag1, this.flag2, this.flag3, this.verticalArrangement, this.flag4, (LazyListState) this.scrollState, this.content, (Function1) this.builder, this.changedBits, this.changedBits2, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}

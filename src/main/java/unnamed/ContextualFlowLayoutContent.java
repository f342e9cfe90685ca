/*
 * Stores the arguments of a contextual flow row or flow column call so the layout can be run again
 * later as a function of a Composer and an int. Each constructor fixes kind: the row form sets 0
 * and the column form sets 1. invoke uses kind to cast the shared itemAlignment and overflow
 * fields back to their row or column types. It then calls ContextualFlowLayoutKt.a or .d with
 * every stored value, followed by the two call arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContextualFlowLayoutContent implements Function2
{
    public final int kind;
    public final int itemCount;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    /**
     * Typed as Object because it holds an Alignment.Vertical for rows (kind 0) and an
     * Alignment.Horizontal for columns (kind 1). invoke casts it by kind.
     */
    public final Object itemAlignment;
    public final int maxItemsInLine;
    public final int maxLines;
    /**
     * Holds a ContextualFlowRowOverflow when kind is 0 and a ContextualFlowColumnOverflow when
     * kind is 1. invoke casts it back to the matching type.
     */
    public final FlowLayoutOverflow overflow;
    public final Function4 content;
    public final int changed;
    public final int defaults;
    
    public ContextualFlowLayoutContent(final int itemCount, final Modifier modifier, final Arrangement.Horizontal horizontalArrangement, final Arrangement.Vertical verticalArrangement, final Alignment.Vertical itemAlignment, final int maxItemsInLine, final int maxLines, final ContextualFlowRowOverflow overflow, final Function4 content, final int changed, final int defaults) {
        super();
        this.kind = 0;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.itemAlignment = itemAlignment;
        this.maxItemsInLine = maxItemsInLine;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    /**
     * Column form: the vertical arrangement comes before the horizontal one, and kind is set to 1,
     * so invoke takes the default branch.
     */
    public ContextualFlowLayoutContent(final int itemCount, final Modifier modifier, final Arrangement.Vertical verticalArrangement, final Arrangement.Horizontal horizontalArrangement, final Alignment.Horizontal itemAlignment, final int maxItemsInLine, final int maxLines, final ContextualFlowColumnOverflow overflow, final Function4 content, final int changed, final int defaults) {
        super();
        this.kind = 1;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.itemAlignment = itemAlignment;
        this.maxItemsInLine = maxItemsInLine;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final Alignment.Horizontal horizontal = (Alignment.Horizontal)this.itemAlignment;
                // Unboxes the second argument; null throws NullPointerException and a non-Integer
                // throws ClassCastException.
                final int intValue = (int)o2;
                // Any kind other than 0 reaches this branch, so only the column constructor's 1 is
                // expected. The vertical arrangement is passed ahead of the horizontal one,
                // matching that constructor.
                return ContextualFlowLayoutKt.d(this.itemCount, this.modifier, this.verticalArrangement, this.horizontalArrangement, horizontal, this.maxItemsInLine, this.maxLines, (ContextualFlowColumnOverflow)this.overflow, this.content, this.changed, this.defaults, (Composer)o, intValue);
            }
            case 0: {
                final Alignment.Vertical vertical = (Alignment.Vertical)this.itemAlignment;
                final int intValue2 = (int)o2;
                // Row order: the horizontal arrangement comes before the vertical one, and the
                // alignment is cast to Alignment.Vertical.
                return ContextualFlowLayoutKt.a(this.itemCount, this.modifier, this.horizontalArrangement, this.verticalArrangement, vertical, this.maxItemsInLine, this.maxLines, (ContextualFlowRowOverflow)this.overflow, this.content, this.changed, this.defaults, (Composer)o, intValue2);
            }
        }
    }
}

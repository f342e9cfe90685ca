/*
 * Stores the arguments of one of three composable calls so the Compose runtime can invoke them
 * later as a Function2 with a Composer and a boxed int. The kind field picks the target. Kinds 0
 * and 1 reach the Material and Material3 drawer functions with identical argument order, and any
 * other kind reaches the Intercom PDF attachment block. The first constructor serves kinds 0 and
 * 1, and the second always sets kind 2 with its own argument types.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher3 implements Function2 {
    public final int kind;
    public final boolean flag;
    /**
     * first and content are typed Object because kind 2 stores a RowScope and a BlockAttachment
     * here, while kinds 0 and 1 store Function0 values. If the kind does not match the stored
     * types, invoke throws ClassCastException.
     */
    public final Object first;
    public final Object content;
    public final long modifier;
    public final int strokeWidth;

    public ComposableDispatcher3(boolean flag, Function0 first, Function0 content, long modifier, int strokeWidth, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.content = content;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    boolean flag = this.flag;
                    Function0 action = (Function0) this.first;
                    Function0 content = (Function0) this.content;
                    long modifier = this.modifier;
                    int strokeWidth = this.strokeWidth;
                    return DrawerKt.y(flag, action, content, modifier, strokeWidth, (Composer) p1, ((Integer) p2).intValue());
                }
            case 1:
                {
                    boolean flag = this.flag;
                    Function0 action = (Function0) this.first;
                    Function0 content = (Function0) this.content;
                    long modifier = this.modifier;
                    int strokeWidth = this.strokeWidth;
                    return NavigationDrawerKt.j(flag, action, content, modifier, strokeWidth, (Composer) p1, ((Integer) p2).intValue());
                }
            // The default branch covers 2 and every other kind. Passing kind 2 to the first
            // constructor would store Function0 values and fail the RowScope cast.
            default:
                {
                    RowScope rowScope = (RowScope) this.first;
                    BlockAttachment blockAttachment = (BlockAttachment) this.content;
                    long modifier = this.modifier;
                    boolean flag = this.flag;
                    int strokeWidth = this.strokeWidth;
                    return PdfAttachmentBlockKt.c(rowScope, blockAttachment, modifier, flag, strokeWidth, (Composer) p1, ((Integer) p2).intValue());
                }
        }
    }

    /**
     * Stores flag after modifier, matching the argument order the kind-2 target expects, while
     * kinds 0 and 1 pass flag first.
     */
    public ComposableDispatcher3(RowScope rowScope, BlockAttachment blockAttachment, long modifier, boolean flag, int strokeWidth) {
        this.kind = 2;
        this.first = rowScope;
        this.content = blockAttachment;
        this.modifier = modifier;
        this.flag = flag;
        this.strokeWidth = strokeWidth;
    }
}

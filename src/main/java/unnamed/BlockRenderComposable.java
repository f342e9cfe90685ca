/*
 * Packages a Modifier, a BlockRenderData, a boolean and two ints as a Compose callback taking
 * (Composer, Integer), and forwards them with the composer and the integer to one of two rendering
 * functions. The constructor overload picks the target: the (Modifier, BlockRenderData, ...) form
 * sets selector 0 and calls AttachmentBlockKt.a, while the (BlockRenderData, Modifier, ...) form
 * sets selector 1 and calls FinStreamingRowKt.e. Both targets receive the values in the same
 * order, modifier first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.block.BlockRenderData;

import kotlin.jvm.functions.Function2;

public final class BlockRenderComposable implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1, so the constructor used decides the target for
     * every later invoke.
     */
    public final int $className;
    public final Modifier modifier;
    public final BlockRenderData blockRenderData;
    public final boolean visible;
    public final int width;
    public final int height;

    /**
     * Only the order of the first two arguments tells this overload from the one below, so
     * swapping them changes which function renders.
     */
    public BlockRenderComposable(Modifier modifier, BlockRenderData blockRenderData, boolean visible, int width, int height) {
        this.$className = 0;
        this.modifier = modifier;
        this.blockRenderData = blockRenderData;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    public BlockRenderComposable(BlockRenderData blockRenderData, Modifier modifier, boolean visible, int width, int height) {
        this.$className = 1;
        this.blockRenderData = blockRenderData;
        this.modifier = modifier;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.$className;
        final Composer composer = (Composer)p1;
        Object result;
        int intValue = (Integer)p2;
        BlockRenderData blockRenderData;
        Modifier modifier3;

        switch (i) {
            case 0:
                Modifier modifier = this.modifier;
                BlockRenderData data = this.blockRenderData;
                boolean shown = this.visible;
                int width = this.width;
                int height = this.height;
                result = AttachmentBlockKt.a(modifier, data, shown, width, height, composer, intValue);
                break;

            default:
                BlockRenderData blockRenderData2 = this.blockRenderData;
                Modifier modifier2 = this.modifier;
                boolean visibility = this.visible;
                final int width2 = this.width;
                final int height2 = this.height;

                blockRenderData = blockRenderData2;
                modifier3 = modifier2;
                result = FinStreamingRowKt.e
                        (modifier3, blockRenderData, visibility, width2, height2, composer, intValue);
                break;
        }

        return result;
    }
}

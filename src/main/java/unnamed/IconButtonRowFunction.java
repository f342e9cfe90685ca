/*
 * Supplies row content for two icon button composables as a three-argument Compose lambda: the
 * size tokens and inner content are captured at construction, and invoke adds the RowScope,
 * Composer and unboxed int it receives.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.button.CheckableIconButtonKt;
import com.bellenor.compose.components.button.BellenorIconButtonKt;
import com.bellenor.compose.theme.BellenorButtonSizeTokens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IconButtonRowFunction implements Function3 {
    public final Function2 content;
    public final BellenorButtonSizeTokens sizeTokens;
    public final int methodId;

    public IconButtonRowFunction(BellenorButtonSizeTokens sizeTokens, Function2 content, int methodId) {
        this.methodId = methodId;
        this.sizeTokens = sizeTokens;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Id 0 calls through CheckableIconButtonKt and any other id through BellenorIconButtonKt;
        // both receive the same five arguments in the same order, so only the target differs.
        switch (this.methodId) {
            case 0:
                return CheckableIconButtonKt.invokeRowContent(
                        this.sizeTokens, this.content, (RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            default:
                return BellenorIconButtonKt.iconBoxContent(
                        this.sizeTokens, this.content, (RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }
}

/*
 * Composable lambda that captures a menu dialog's title, item list, item renderer, and dismiss and
 * select callbacks. On each invocation it forwards all of them, with the Composer and update
 * flags, to one of two CommonMenuDialogKt functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.dialog.CommonMenuDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonMenuDialogComposable implements Function2 {
    public final int variant;
    public final String title;
    public final List items;
    public final Function2 itemContent;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public CommonMenuDialogComposable(String title, List items, Function2 itemContent, Function0 onDismiss, Function1 onSelect, int variant) {
        this.variant = variant;
        this.title = title;
        this.items = items;
        this.itemContent = itemContent;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object updateFlags) {
        // The update flags arrive boxed and are unboxed before the call, so a null there throws
        // NullPointerException. Variant 0 calls recomposeMenuDialog and any other value calls
        // recomposeMenuDialogContent, both with identical captured arguments.
        switch (this.variant) {
            case 0:
                return CommonMenuDialogKt.recomposeMenuDialog(this.title, this.items, this.itemContent, this.onDismiss, this.onSelect, (Composer) composer, ((Integer) updateFlags).intValue());
            default:
                return CommonMenuDialogKt.recomposeMenuDialogContent(this.title, this.items, this.itemContent, this.onDismiss, this.onSelect, (Composer) composer, ((Integer) updateFlags).intValue());
        }
    }
}

/*
 * Captures the content, action and dismiss-action lambdas, a text style, two colours held as longs
 * and one int mask of a Material 3 snackbar call. When invoked with a Composer and a boxed
 * Integer, it passes them into SnackbarKt.c for variant 0, or SnackbarKt.b for any other value.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final long dismissActionColor;
    public final int changed;
    public final int variant;
    public final long actionColor;
    public final Function2 content;
    public final Function2 action;
    public final Function2 dismissAction;
    public final TextStyle textStyle;

    /**
     * The two longs follow the text style, action colour first and dismiss colour second, and the
     * variant is the last int. Swapping the longs compiles but exchanges the two colours.
     */
    public SnackbarLambda(Function2 function2, Function2 function22, Function2 function23, TextStyle textStyle, long j, long j2, int i, int i2) {
        this.variant = i2;
        this.content = function2;
        this.action = function22;
        this.dismissAction = function23;
        this.textStyle = textStyle;
        this.actionColor = j;
        this.dismissActionColor = j2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return SnackbarKt.c(this.content, this.action, this.dismissAction, this.textStyle, this.actionColor, this.dismissActionColor, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SnackbarKt.b(this.content, this.action, this.dismissAction, this.textStyle, this.actionColor, this.dismissActionColor, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Packs eleven dialog arguments into one object that Compose can call later as a two-argument
 * function taking the Composer and an int of changed flags. The constructor captures every value
 * once. invoke then casts its two arguments and forwards all captured fields to one of two
 * functions in CommonDialogKt, chosen by kind, with the composer and flags added last. Both calls
 * pass the fields in the same order. Every field is final, so one instance can be invoked again on
 * each recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.dialog.CommonDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonDialogContent implements Function2 {
    // Selects which dialog composable this instance forwards to.
    public final int kind;
    public final String title;
    public final String message;
    public final String confirmText;
    public final String dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String tag;
    public final String subtitle;
    public final boolean cancelable;
    public final Function0 content;

    /**
     * kind is the last constructor parameter but the first field assigned, so callers must pass it
     * after content.
     */
    public CommonDialogContent(String title, String message, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, String tag, String subtitle, boolean cancelable, Function0 content, int kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.tag = tag;
        this.subtitle = subtitle;
        this.cancelable = cancelable;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 goes to dialogBody; every other value, negatives included, falls to dialogFrame.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // Unboxing p1 throws NullPointerException if it is null and ClassCastException if
                // it is not an Integer.
                int changed = (Integer) p1;
                return CommonDialogKt.dialogBody(this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, this.tag, this.subtitle, this.cancelable, this.content, composer, changed);
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return CommonDialogKt.dialogFrame(this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, this.tag, this.subtitle, this.cancelable, this.content, composer, changed);
            }
        }
    }
}

/*
 * Adapts two composable functions that share captured (text, callback, flags) arguments to a
 * Kotlin Function2 taking a Composer and an Integer. Kind 0 forwards to
 * FileUploadProgressComponentKt.b and any other kind forwards to
 * VerifyEmailDialogKt.recomposeDialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.VerifyEmailDialogKt;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {
    public final String text;

    public final Function0 callback;

    public final int flags;

    /** Selects which composable this lambda forwards to. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument must be a boxed Integer; it is unboxed before the call, so a
                // null throws NullPointerException.
                return FileUploadProgressComponentKt.b(this.text, this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VerifyEmailDialogKt.recomposeDialog(this.text, this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public DialogComposableLambda(String str, Function0 function0, int flags, int kind) {
        this.kind = kind;
        this.text = str;
        this.callback = function0;
        this.flags = flags;
    }
}

/*
 * Wraps an EditText so that one of five static helpers, chosen by kind, can be posted and later
 * run on it as a Runnable.
 */
package unnamed;

import android.widget.EditText;

import com.vanniktech.emoji.internal.EmojiSearchDialog;
import com.vanniktech.emoji.internal.UtilsKt;
import com.vanniktech.ui.AndroidEditTextExtensionsKt;

public final class EditTextRunnable implements Runnable {
    public final EditText editText;
    // Selects which EditText action this runnable forwards to.
    public final int kind;

    public EditTextRunnable(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0–3 map to fixed helpers; kind 4 and any other value reach the default.
        switch (this.kind) {
            case 0:
                AndroidEditTextExtensionsKt.b(this.editText);
                return;
            case 1:
                AndroidEditTextExtensionsKt.a(this.editText);
                return;
            case 2:
                EmojiSearchDialog.c(this.editText);
                return;
            case 3:
                UtilsKt.b(this.editText);
                return;
            default:
                UtilsKt.a(this.editText);
                return;
        }
    }
}

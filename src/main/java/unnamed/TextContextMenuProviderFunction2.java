/*
 * Two-argument function that, on invoke(), passes its stored modifier, content lambda and flags,
 * together with the Composer and Integer it receives, to one of two static text context menu
 * helpers.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuProviderFunction2 implements Function2 {
    // Selects which provider invoke() forwards to
    public final int classId;
    public final Function2 content;
    public final int flags;
    public final Modifier modifier;

    /**
     * The first int is stored as flags and the second as the id, so swapping them selects a
     * different helper and passes the wrong flags.
     */
    public TextContextMenuProviderFunction2(Modifier modifier, Function2 function2, int i, int i2) {
        this.classId = i2;
        this.modifier = modifier;
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // A null second argument throws NullPointerException when it is unboxed.
                return DefaultTextContextMenuDropdownProvider_androidKt.i(this.modifier, this.content, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PlatformDefaultTextContextMenuProviders_androidKt.a(this.modifier, this.content, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

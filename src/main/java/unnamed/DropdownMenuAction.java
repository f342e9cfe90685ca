/*
 * Zero-argument callback that passes a captured boolean and FocusRequester to one of two dropdown
 * menu helpers, one from the material3 package and one from the material package.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class DropdownMenuAction implements Function0 {
    public final int selector;
    public final boolean flag;
    public final FocusRequester requester;

    public DropdownMenuAction(boolean z, FocusRequester requester, int i) {
        this.selector = i;
        this.flag = z;
        this.requester = requester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 picks the material3 helper; every other value picks the material one.
        switch (this.selector) {
            case 0:
                return ExposedDropdownMenuKt.b(this.flag, this.requester);
            default:
                return ExposedDropdownMenu_androidKt.a(this.flag, this.requester);
        }
    }
}

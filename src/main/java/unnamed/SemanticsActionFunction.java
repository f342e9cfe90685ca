/*
 * Pairs a label with a click callback as a one-argument function over a SemanticsPropertyReceiver.
 * On each call it passes the label first and then the callback to one of six semantics helpers
 * selected by classId. The helpers come from drawer, dropdown, bottom-sheet and navigation-drawer
 * code in both the Material and Material3 libraries.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SemanticsActionFunction implements Function1 {
    // Selects the delegate called by invoke.
    public final int classId;
    public final Function0 $onClick;
    /**
     * Passed to each target first, ahead of the callback, even though it is declared second.
     */
    public final String $uriHandlerActionLabel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any id outside 0–4 reaches the Material3 navigation drawer helper.
        switch (this.classId) {
            case 0:
                return DrawerKt.i(this.$uriHandlerActionLabel, this.$onClick, (SemanticsPropertyReceiver) obj);
            case 1:
                return DrawerKt.b(this.$uriHandlerActionLabel, this.$onClick, (SemanticsPropertyReceiver) obj);
            case 2:
                return ExposedDropdownMenu_androidKt.d(this.$uriHandlerActionLabel, this.$onClick, (SemanticsPropertyReceiver) obj);
            case 3:
                return ModalBottomSheetKt.d(this.$uriHandlerActionLabel, this.$onClick, (SemanticsPropertyReceiver) obj);
            case 4:
                // The fully qualified name is needed here because the Material ModalBottomSheetKt
                // is already imported for case 3.
                return androidx.compose.material3.ModalBottomSheetKt.m(this.$uriHandlerActionLabel, this.$onClick, (SemanticsPropertyReceiver) obj);
            default:
                return NavigationDrawerKt.m(this.$uriHandlerActionLabel, this.$onClick, (SemanticsPropertyReceiver) obj);
        }
    }

    /**
     * The constructor takes the id first, unlike most siblings, then the label and the callback.
     */
    public SemanticsActionFunction(int i, String str, Function0 function0) {
        this.classId = i;
        this.$uriHandlerActionLabel = str;
        this.$onClick = function0;
    }
}

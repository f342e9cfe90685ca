/*
 * Adapts a stored int into a three-argument composable callback that Compose calls with a scope or
 * list, a Composer and an Integer of change flags. The variant picks one of eight static screen or
 * widget helpers, and the stored int is always passed as their first argument. The first callback
 * argument is cast to RowScope, LazyItemScope or List, depending on the helper, so callers must
 * pair each variant with the matching receiver type.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewGuardianProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.view.widgets.MainNavigationBarKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ComposableLambdaAdapter implements Function3 {
    public final int variant;
    public final int value;

    /**
     * The stored value is the first parameter and the variant the second, which is the reverse of
     * the order the fields are declared in.
     */
    public ComposableLambdaAdapter(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // Assigning the int to an Object boxes it as an Integer, and each case unboxes it again
        // with intValue, so the number reaches the helper unchanged.
        Object obj4 = this.value;
        // Variants 3 and 4 expect a List as the first callback argument, variant 0 a
        // LazyItemScope, and every other value a RowScope; a mismatch throws ClassCastException.
        switch (i) {
            case 0:
                return ComposableSingletons$LayoutKt.l(((Integer) obj4).intValue(), (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return MainNavigationBarKt.invokeBadgeCountText(((Integer) obj4).intValue(), (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return NetworkingLinkLoginWarmupScreenKt.n(((Integer) obj4).intValue(), (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return TabRowKt.k(((Integer) obj4).intValue(), (List) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return TabRowKt.a(((Integer) obj4).intValue(), (List) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ViewContactProfileScreenKt.drawContactDetailsRow(((Integer) obj4).intValue(), (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ViewGuardianProfileScreenKt.drawGroupsInCommonRow(((Integer) obj4).intValue(), (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ViewMembershipProfileScreenKt.drawMembershipDetailsRow(((Integer) obj4).intValue(), (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

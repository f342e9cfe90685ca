/*
 * Captures a Function0 action and two ints so one of five group and settings screen composables
 * can be replayed later through invoke() with a Composer and an int. Each target takes the same
 * arguments in the same order, so only kind differs between uses.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.LicensesScreenKt;
import com.bellenor.compose.screens.RecommendScreenKt;
import com.bellenor.compose.screens.groups.EnterGroupCodeViewKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.compose.screens.groups.LookingForGroupViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupsComposableContent implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Function0 action;
    public final int first;
    public final int second;

    /**
     * Parameters are the two forwarded ints, then kind, then the action. Swapping the first three
     * silently changes both the target and its arguments.
     */
    public GroupsComposableContent(int i, int i2, int i3, Function0 function0) {
        this.kind = i3;
        this.action = function0;
        this.first = i;
        this.second = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return EnterGroupCodeViewKt.rerunEnterGroupCodeView(this.action, this.first, this.second, composer, intValue);
            case 1:
                return GroupsScreenKt.signupRequestItemWithFlags(this.action, this.first, this.second, composer, intValue);
            case 2:
                return LicensesScreenKt.recomposeLicensesScreen(this.action, this.first, this.second, composer, intValue);
            case 3:
                return LookingForGroupViewKt.renderLookingForGroupView(this.action, this.first, this.second, composer, intValue);
            // Kind 4 and any value outside 0 to 3 fall through to the recommend screen.
            default:
                return RecommendScreenKt.recommendScreenUpdate(this.action, this.first, this.second, composer, intValue);
        }
    }
}

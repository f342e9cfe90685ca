/*
 * Composable content function that renders one of two group setting screens, both taking the same
 * arguments. These are a String, the group view model, a Function1, a Function0 and two ints,
 * followed by the Composer and int that Compose passes in. The selector, fixed at construction,
 * picks the screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.GroupDefaultEventVisibilityScreenKt;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupScreenComposableFunction implements Function2 {
    public final int firstInt;
    public final int secondInt;
    public final int selector;
    public final String text;
    public final GroupViewModel viewModel;
    public final Function1 callback;
    public final Function0 action;

    /**
     * The third int is the selector, not a screen argument. The Function0 comes before the
     * Function1 here, while invoke passes the Function1 first.
     */
    public GroupScreenComposableFunction(int i, int i2, int i3, GroupViewModel groupViewModel, String str, Function0 function0, Function1 function1) {
        this.selector = i3;
        this.viewModel = groupViewModel;
        this.text = str;
        this.callback = function1;
        this.action = function0;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        String str = this.text;
        GroupViewModel groupViewModel = this.viewModel;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return GroupDefaultEventVisibilityScreenKt.a(str, groupViewModel, this.callback, this.action, this.firstInt, this.secondInt, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SelectGroupChatAgeLimitScreenKt.i(str, groupViewModel, this.callback, this.action, this.firstInt, this.secondInt, composer2, intValue2);
        }
    }
}

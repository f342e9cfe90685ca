/*
 * Stores the arguments of one of six composable calls so they can be run again with a Composer and
 * an Integer of flags, targeting HelpCenterTopBarKt, HighlightTextKt, LinkAppBarKt,
 * TicketsScreenKt, TimePickerDialogDefaults and ViewMemberRequestGuardianScreenKt. Three object
 * slots, one int, and the changed and defaults words are shared by every variant, and each branch
 * of invoke casts the slots back to the types its constructor stored. The general constructor
 * takes the variant explicitly and is the only way to build variants 0 and 1; the four other
 * constructors fix 2 to 5.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.LinkInteractionListener;

import com.bellenor.compose.components.HighlightTextKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.vm.MembershipRequestsViewModel;
import com.stripe.android.link.ui.LinkAppBarKt;

import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.common.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda6 implements Function2 {
    public final int variant;
    public final Object second;
    public final Object third;
    public final int number;
    public final Object first;
    /**
     * changed and defaults pass through untouched to the target, after the captured values and
     * just before the Composer.
     */
    public final int changed;
    public final int defaults;

    public ScreenContentLambda6(Object first, Object second, int number, Object third, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The second argument must be an Integer, or the cast fails before the target runs.
        // Argument order differs from slot order per branch: variant 2 passes number, second,
        // third, first, and variant 3 passes second, first, third, number.
        switch (this.variant) {
            case 0:
                return HelpCenterTopBarKt.b((Function0) this.first, (Function0) this.second, this.number, (StringProvider) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return HighlightTextKt.recomposeHighlightText((String) this.first, (LinkInteractionListener) this.second, this.number, (Function3) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return LinkAppBarKt.f(this.number, (String) this.second, (Modifier) this.third, (Function0) this.first, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return TicketsScreenKt.d((TicketsScreenUiState) this.second, (Function0) this.first, (Function1) this.third, this.number, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return TimePickerDialogDefaults.b((TimePickerDialogDefaults) this.second, (Function0) this.first, this.number, (Modifier) this.third, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return ViewMemberRequestGuardianScreenKt.recomposeScreenWithViewModel((String) this.second, this.number, (MembershipRequestsViewModel) this.third, (Function0) this.first, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Builds variant 2: number, str, modifier and function0 go into number, second, third and
     * first, the order its invoke branch reads them in.
     */
    public ScreenContentLambda6(int number, int changed, int defaults, Modifier modifier, String str, Function0 function0) {
        this.variant = 2;
        this.number = number;
        this.second = str;
        this.third = modifier;
        this.first = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 3, keeping the ui state in second and the two callbacks in first and third.
     */
    public ScreenContentLambda6(TicketsScreenUiState ticketsScreenUiState, Function0 function0, Function1 function1, int number, int changed, int defaults) {
        this.variant = 3;
        this.second = ticketsScreenUiState;
        this.first = function0;
        this.third = function1;
        this.number = number;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScreenContentLambda6(TimePickerDialogDefaults timePickerDialogDefaults, Function0 function0, int number, Modifier modifier, int changed, int defaults) {
        this.variant = 4;
        this.second = timePickerDialogDefaults;
        this.first = function0;
        this.number = number;
        this.third = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 5; the view model goes in third, which the default branch casts to
     * MembershipRequestsViewModel, so any variant above 4 built through the general constructor
     * must put one there too.
     */
    public ScreenContentLambda6(String str, int number, MembershipRequestsViewModel membershipRequestsViewModel, Function0 function0, int changed, int defaults) {
        this.variant = 5;
        this.second = str;
        this.number = number;
        this.third = membershipRequestsViewModel;
        this.first = function0;
        this.changed = changed;
        this.defaults = defaults;
    }
}

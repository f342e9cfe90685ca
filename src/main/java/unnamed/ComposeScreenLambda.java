/*
 * Holds the arguments of a composable call so it can be rerun later as a two-argument function of
 * a Composer and an int. Each of the three constructors fixes type and fills the shared generic
 * slots. invoke() casts those slots back in the order its target expects, then adds the Composer
 * and the unboxed int. The slots mean different things per type: firstValue is a String for 0, a
 * swipe state for 1 and a theme for 2.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.ui.theme.Theme;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeScreenLambda implements Function2 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    /**
     * Generic storage reused across types. Its runtime class depends on which constructor ran, so
     * the casts in invoke() hold only for the matching type.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function function;
    /**
     * changedFlags and defaultFlags are passed through unchanged as the last two stored arguments
     * of every target call.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Builds type 0. The group view model goes into thirdValue and the callback into function, and
     * branch 0 reads them from there.
     */
    public ComposeScreenLambda(String firstValue, boolean firstFlag, String secondValue, boolean secondFlag, boolean thirdFlag, GroupViewModel groupViewModel, Function0 function0, int changedFlags, int defaultFlags) {
        this.type = 0;
        this.firstValue = firstValue;
        this.firstFlag = firstFlag;
        this.secondValue = secondValue;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.thirdValue = groupViewModel;
        this.function = function0;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A type other than 0 and 1 takes the default branch, which expects the slot layout of the
        // type 2 constructor. Each constructor sets its own type, so every slot layout meets the
        // branch written for it.
        switch (this.type) {
            case 0:
                return GroupPersonalContactInfoSettingsScreenKt.recomposeScreen((String) this.firstValue, this.firstFlag, (String) this.secondValue, this.secondFlag, this.thirdFlag, (GroupViewModel) this.thirdValue, (Function0) this.function, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SwipeToDismissBoxKt.i((SwipeToDismissBoxState) this.firstValue, (Function3) this.secondValue, (Modifier) this.thirdValue, this.firstFlag, this.secondFlag, this.thirdFlag, (Function3) this.function, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TopAppBarKt.f(this.firstFlag, this.secondFlag, (Theme) this.firstValue, (State) this.secondValue, this.thirdFlag, (Function0) this.function, (Modifier) this.thirdValue, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Builds type 1. The state, the content function and the modifier fill the three object slots
     * in order, and the three booleans fill the flags in order.
     */
    public ComposeScreenLambda(SwipeToDismissBoxState swipeToDismissBoxState, Function3 function3, Modifier modifier, boolean z, boolean z2, boolean z3, Function3 function32, int i, int i2) {
        this.type = 1;
        this.firstValue = swipeToDismissBoxState;
        this.secondValue = function3;
        this.thirdValue = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.function = function32;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Builds type 2. The theme and the State go into the first two object slots and the modifier
     * into thirdValue. The two leading booleans become firstFlag and secondFlag, and the fifth
     * argument becomes thirdFlag.
     */
    public ComposeScreenLambda(boolean z, boolean z2, Theme theme, State state, boolean z3, Function0 function0, Modifier modifier, int i, int i2) {
        this.type = 2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstValue = theme;
        this.secondValue = state;
        this.thirdFlag = z3;
        this.function = function0;
        this.thirdValue = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}

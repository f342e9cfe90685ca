/*
 * Packs the arguments of one of two compositions and replays them as a Function3. For selector 0
 * the calendar settings screen receives a PermissionState, Composer and int. For selector 1 the
 * main tab top bar receives a ColumnScope, Composer and int. Most fields are typed Object because
 * each constructor stores different types in them, and invoke casts them back by selector.
 * onAction is the only field both constructors fill with the same type.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.MainTabTopBarKt;
import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.sdk.domain.model.Avatar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBarComposableLambda implements Function3 {
    public final int selector;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object label;
    public final Object style;
    public final Object subtitleText;
    public final Function0 onAction;
    public final Object avatar;

    /**
     * Fields are filled out of parameter order: the two Function1 values go to style and
     * subtitleText, the third State to label and the Function2 to avatar. The case 0 branch reads
     * them back from those same fields, so the target receives them in constructor order.
     */
    public TopBarComposableLambda(CalendarViewModel calendarViewModel, State state, State state2, Function1 function1, Function1 function12, State state3, Function2 function2, Function0 function0) {
        this.selector = 0;
        this.primary = calendarViewModel;
        this.secondary = state;
        this.tertiary = state2;
        this.style = function1;
        this.subtitleText = function12;
        this.label = state3;
        this.avatar = function2;
        this.onAction = function0;
    }

    /**
     * Here the fields are filled in parameter order, and the default branch passes them back in
     * that order ahead of the call-time arguments.
     */
    public TopBarComposableLambda(TopAppBarColors topAppBarColors, Function3 function3, TopAppBarScrollBehavior topAppBarScrollBehavior, String str, TextStyle textStyle, String str2, Function0 function0, Avatar avatar) {
        this.selector = 1;
        this.primary = topAppBarColors;
        this.secondary = function3;
        this.tertiary = topAppBarScrollBehavior;
        this.label = str;
        this.style = textStyle;
        this.subtitleText = str2;
        this.onAction = function0;
        this.avatar = avatar;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the two constructors set the selector, to 0 or 1, and any value other than 0 takes
        // the top bar branch.
        switch (this.selector) {
            case 0:
                CalendarViewModel calendarViewModel = (CalendarViewModel) this.primary;
                State state = (State) this.secondary;
                State state2 = (State) this.tertiary;
                Function1 function1 = (Function1) this.style;
                Function1 function12 = (Function1) this.subtitleText;
                State state3 = (State) this.label;
                Function2 function2 = (Function2) this.avatar;
                // The first call-time argument differs by branch: it is cast to PermissionState
                // here but to ColumnScope below.
                PermissionState permissionState = (PermissionState) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return CalendarSettingsScreenKt.v(calendarViewModel, state, state2, function1, function12, state3, function2, this.onAction, permissionState, composer, intValue);
            default:
                TopAppBarColors topAppBarColors = (TopAppBarColors) this.primary;
                Function3 function3 = (Function3) this.secondary;
                TopAppBarScrollBehavior topAppBarScrollBehavior = (TopAppBarScrollBehavior) this.tertiary;
                String str = (String) this.label;
                TextStyle textStyle = (TextStyle) this.style;
                String str2 = (String) this.subtitleText;
                Avatar avatar = (Avatar) this.avatar;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return MainTabTopBarKt.a(topAppBarColors, function3, topAppBarScrollBehavior, str, textStyle, str2, this.onAction, avatar, columnScope, composer2, intValue2);
        }
    }
}

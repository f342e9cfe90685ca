/*
 * Packs the fixed arguments of one of five composable calls into a Function3 whose call-time
 * arguments are a scope or Modifier, a Composer and an Integer. Three generic Object slots and one
 * boolean hold the captured values, and invoke casts them back according to kind. The constructors
 * decide the kind: the Context/Group overload sets 1, the ToggleableState overload sets 4, and the
 * general overload takes the kind from its last argument.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.stripe.android.financialconnections.features.exit.ExitModalKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.ui.core.elements.CvcElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda implements Function3 {
    public final int kind;
    /**
     * first, second and third change type with kind. For kind 1 they hold the Context, the Group
     * and the State. For kind 4 they hold the ToggleableState, the Function0 and the Role.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    public ScopedContentLambda(Context context, Group group, boolean z, State state) {
        this.kind = 1;
        this.first = context;
        this.second = group;
        this.flag = z;
        this.third = state;
    }

    /**
     * flag comes second in this parameter list, while the three objects fill first, second and
     * third in order. For example, (resource, true, onA, onB, 0) later calls
     * ExitModalKt.d(resource, true, onA, onB, scope, composer, changed).
     */
    public ScopedContentLambda(Object obj, boolean z, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The Role goes into third and the Function0 into second. The default branch reads them back
     * from those same slots, which puts them in the parameter order ToggleableKt.a takes.
     */
    public ScopedContentLambda(ToggleableState toggleableState, boolean z, Role role, Function0 function0) {
        this.kind = 4;
        this.first = toggleableState;
        this.flag = z;
        this.third = role;
        this.second = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.second;
        Object obj5 = this.third;
        Object obj6 = this.first;
        // The first call-time argument is cast to ColumnScope, AnimatedVisibilityScope or Modifier
        // depending on kind. A mismatched value throws ClassCastException, and a null third
        // argument fails when it is unboxed.
        switch (i) {
            case 0:
                return ExitModalKt.d((TextResource) obj6, this.flag, (Function0) obj4, (Function0) obj5, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return GroupSettingsScreenKt.attendanceExportSection((Context) obj6, (Group) obj4, this.flag, (State) obj5, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SavedPaymentMethodTabLayoutUIKt.f((CvcElement) obj6, this.flag, (FocusRequester) obj4, (State) obj5, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return TextFieldScrollKt.b((TextFieldScrollerPosition) obj6, this.flag, (OverscrollEffect) obj4, (MutableInteractionSource) obj5, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Reached by kind 4 and also by any kind outside 0 to 3 given to the general
            // constructor. Such a kind fails the casts unless its slots happen to hold the toggle
            // types.
            default:
                return ToggleableKt.a((ToggleableState) obj6, this.flag, (Role) obj5, (Function0) obj4, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

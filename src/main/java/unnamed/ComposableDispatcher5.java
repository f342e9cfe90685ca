/*
 * Adapts thirteen three-argument calls to Kotlin's Function3, so each can be passed where a
 * composable lambda with a receiver scope or a measure lambda is expected. Each instance holds two
 * captured values and an index. invoke casts the captured values and its three arguments to the
 * types the chosen target takes, then returns that target's result. Most branches take a scope
 * object, the Composer and a boxed Integer of change flags, while cases 5, 7 and 8 take other
 * argument shapes.
 */
package unnamed;

import android.text.Spannable;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.TabKt;
import androidx.compose.material3.TabRowKt$ScrollableTabRowImpl$1$scope$1$1;
import androidx.compose.material3.TabRowKt$TabRowImpl$1$scope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableDispatcher5 implements Function3 {
    public final int $CurrentIndex;
    /**
     * Captured value passed first to most targets. Its type depends on the index, for example a
     * MutableIntState for case 0 or a PayoutAccount for the default branch.
     */
    public final Object function1;
    /**
     * Captured value passed second to every target except case 10, which passes it first.
     */
    public final Object function0;

    /**
     * The general constructor stores obj into function1 and obj2 into function0. Callers must pass
     * them in the order the chosen branch casts them back, or invoke throws ClassCastException.
     */
    public ComposableDispatcher5(Object obj, Object obj2, int i) {
        this.$CurrentIndex = i;
        this.function1 = obj;
        this.function0 = obj2;
    }

    /**
     * Always selects case 10 and stores its arguments crosswise: the Function1 goes into function0
     * and the interaction source into function1, which is how case 10 reads them back.
     */
    public ComposableDispatcher5(Function1 function1, MutableInteractionSource mutableInteractionSource) {
        this.$CurrentIndex = 10;
        this.function0 = function1;
        this.function1 = mutableInteractionSource;
    }

    /**
     * Neither constructor checks the captured types, so a mismatch between the index and the
     * stored values only shows up here, as a ClassCastException at call time.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i$CurrentIndex = this.$CurrentIndex;
        Object function0 = this.function0;
        Object function1 = this.function1;
        // Any index above 11 or below 0 takes the default branch.
        switch (i$CurrentIndex) {
            case 0:
                return SelectCalendarAlertScreenKt.noneItem((MutableIntState) function1, (Function1) function0, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return SelectGroupActivityTypeScreenKt.navigationIconContent$lambda$8((BellenorRoute.SelectGroupActivity) function1, (Function0) function0, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return SelectOrganizationTypeScreenKt.buildBackButton$lambda$8((BellenorRoute.SelectOrganizationType) function1, (Function0) function0, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return SelectionMagnifierKt.a((Function0) function1, (Function1) function0, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return SignUpScreenKt.r((SignUpScreenState) function1, (Function1) function0, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                // Unlike the other cases, obj is a SpanStyle and obj2 and obj3 are two Integers,
                // not a Composer and flags. Passing the usual composable arguments here fails the
                // casts.
                return SpannableExtensions_androidKt.a((Spannable) function1, (Function4) function0, (SpanStyle) obj, (Integer) obj2, (Integer) obj3);
            case 6:
                return TabKt.b((Function2) function1, (Function2) function0, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                // Measure-lambda shape: obj, obj2 and obj3 are the MeasureScope, the Measurable
                // and its Constraints. function0 must hold the tab-row scope object itself.
                return TabRowKt$ScrollableTabRowImpl$1$scope$1$1.a((Function4) function1, (TabRowKt$ScrollableTabRowImpl$1$scope$1$1) function0, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 8:
                return TabRowKt$TabRowImpl$1$scope$1$1.a((Function4) function1, (TabRowKt$TabRowImpl$1$scope$1$1) function0, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 9:
                return TapToAddLayoutKt.f((TapToAddNavigator.Screen) function1, (Function1) function0, (SharedTransitionScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                // Passes function0 before function1, the reverse of every other case, which is why
                // the two-argument constructor swaps them when storing.
                return TextFieldPressGestureFilterKt.b((Function1) function0, (MutableInteractionSource) function1, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ViewMembershipProfileScreenKt.profileColumnContent((Function4) function1, (StartStopCallback) function0, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ViewPayoutAccountScreenKt.renderAccountInfoRows$lambda$11((PayoutAccount) function1, (MutableState) function0, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}

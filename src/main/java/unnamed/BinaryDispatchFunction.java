/*
 * Packs many unrelated two-argument callbacks into one Function2 type. The int given at
 * construction picks which static or companion call invoke forwards its two arguments to. Each
 * instance stays tied to one target, because the selector is final and the class holds no other
 * state. Callers must pass arguments whose runtime types match the casts for that selector, or
 * invoke throws ClassCastException. The result is whatever the target returns, as an Object.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.saveable.SaverScope;

import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.model.pojo.Country;
import com.bellenor.sdk.di.module.ServiceModuleKt;
import com.bellenor.sdk.di.module.SessionModuleKt;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.adapters.spondpage.ar.BellenorChildEventsAdapter$diff$1;
import com.stripe.android.financialconnections.features.success.SuccessState;
import com.stripe.android.financialconnections.features.success.SuccessViewModel;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController;
import com.stripe.android.uicore.elements.SimpleTextFieldController;
import com.stripe.android.uicore.elements.TextFieldState;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BinaryDispatchFunction implements Function2 {
    /**
     * Selector fixed at construction. Values 0 through 28 each name one case below; every other
     * value, including negatives, falls to the default branch.
     */
    public final int variant;

    public BinaryDispatchFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each case casts p0 and p1 to the types its target expects and returns the target's
        // result unchanged. A mismatched argument fails with ClassCastException at the cast,
        // before the target runs.
        switch (this.variant) {
            case 0:
                // Cases 0 to 2 take a domain value first and a StartStopCallback second.
                return SelectCountryScreenKt.onCountrySelected((Country) p0, (StartStopCallback) p1);
            case 1:
                return SelectGroupAgeScreenKt.firstGroupTypeHandler((GroupType) p0, (StartStopCallback) p1);
            case 2:
                return SelectGroupAgeScreenKt.secondGroupTypeHandler((GroupType) p0, (StartStopCallback) p1);
            case 3:
                return SelectionRegistrarImpl.d((SaverScope) p0, (SelectionRegistrarImpl) p1);
            case 4:
                return SerializersCacheKt.e((KClass) p0, (List) p1);
            case 5:
                return SerializersCacheKt.d((KClass) p0, (List) p1);
            case 6:
                // Cases 6 through 16 all share the (Scope, ParametersHolder) shape of Koin
                // definitions, so one instance per selector can serve as each module definition.
                return ServiceModuleKt.firstDefinition((Scope) p0, (ParametersHolder) p1);
            case 7:
                return ServiceModuleKt.secondDefinition((Scope) p0, (ParametersHolder) p1);
            case 8:
                return ServiceModuleKt.thirdDefinition((Scope) p0, (ParametersHolder) p1);
            case 9:
                return ServiceModuleKt.fourthDefinition((Scope) p0, (ParametersHolder) p1);
            case 10:
                return ServiceModuleKt.fifthDefinition((Scope) p0, (ParametersHolder) p1);
            case 11:
                return ServiceModuleKt.sixthDefinition((Scope) p0, (ParametersHolder) p1);
            case 12:
                return ServiceModuleKt.seventhDefinition((Scope) p0, (ParametersHolder) p1);
            case 13:
                return ServiceModuleKt.eighthDefinition((Scope) p0, (ParametersHolder) p1);
            case 14:
                return ServiceModuleKt.ninthDefinition((Scope) p0, (ParametersHolder) p1);
            case 15:
                return ServiceModuleKt.tenthDefinition((Scope) p0, (ParametersHolder) p1);
            case 16:
                return SessionModuleKt.sessionDefinition((Scope) p0, (ParametersHolder) p1);
            case 17:
                // Argument order is swapped here. p1 becomes the leading String and p0 the
                // trailing Boolean, unboxed, so a null p0 throws NullPointerException.
                return SetAsDefaultPaymentMethodController.b((String) p1, ((Boolean) p0).booleanValue());
            case 18:
                return ((SheetState.Companion) null).c((SaverScope) p0, (SheetState) p1);
            case 19:
                // Unlike cases 17 and 20, the Boolean is passed on still boxed.
                return SimpleTextFieldController.g((Boolean) p0, (TextFieldState) p1);
            case 20:
                // Same swap and unboxing as case 17: the String comes from p1 and the Boolean from
                // p0.
                return SimpleTextFieldController.e((String) p1, ((Boolean) p0).booleanValue());
            case 21:
                return ((SliderState.Companion) null).b((SaverScope) p0, (SliderState) p1);
            case 22:
                // Cases 22 and 23 take two values of the same type, so no cast can catch swapped
                // arguments; the order given by the caller is kept.
                return BellenorChildEventsAdapter$diff$1.firstComparison((BellenorOverview) p0, (BellenorOverview) p1);
            case 23:
                return BellenorChildEventsAdapter$diff$1.secondComparison((BellenorOverview) p0, (BellenorOverview) p1);
            case 24:
                return SuccessViewModel.a((SuccessState) p0, (Async) p1);
            case 25:
                return ((SwipeToDismissBoxState.Companion) null).d((SaverScope) p0, (SwipeToDismissBoxState) p1);
            case 26:
                return ((SwipeToDismissBoxState.Companion) null).b((SaverScope) p0, (SwipeToDismissBoxState) p1);
            case 27:
                // Both arguments are passed uncast, so values of any type reach this target.
                return SwipeableKt.d(p0, p1);
            case 28:
                // Both floats stay boxed Float objects, unlike the unboxed Boolean cases above.
                return SwipeableState.b((Float) p0, (Float) p1);
            // Any selector outside 0 to 28 ends here; an out-of-range value is not rejected but
            // routes to this call.
            default:
                return ((SwipeableState.Companion) null).a((SaverScope) p0, (SwipeableState) p1);
        }
    }
}

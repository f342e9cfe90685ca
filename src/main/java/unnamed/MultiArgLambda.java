/*
 * Holds three captured objects and one boolean so one class can act as eight different
 * single-argument callbacks, selected by kind. Four constructors differ only in parameter order,
 * and all of them write the same first, second, third and flag fields. invoke then casts each
 * field to the type its case expects and forwards it, with the incoming argument, to a static
 * handler.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.unit.Density;

import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.OnboardingViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;

public final class MultiArgLambda implements Function1 {
    public final int kind;
    /**
     * first, second and third are untyped because each kind stores different types in them; the
     * casts in invoke define what each kind needs.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 2, putting the view model in second and the callback in first, which matches
     * how case 2 casts them.
     */
    public MultiArgLambda(EditingPayoutAccountViewModel viewModel, boolean flag, Function0 callback, State state) {
        this.kind = 2;
        this.second = viewModel;
        this.flag = flag;
        this.first = callback;
        this.third = state;
    }

    /**
     * The three general constructors assign fields by name, so they differ only in where flag sits
     * among the parameters; kind comes from the caller.
     */
    public MultiArgLambda(Object first, boolean flag, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    public MultiArgLambda(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiArgLambda(Object first, Object second, Object third, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 6 goes to the default branch, the wide navigation rail handler,
        // instead of failing.
        switch (kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.e((Function0) first, flag, (ImageBitmap) second, (ColorFilter) third, (ContentDrawScope) obj);
            case 1:
                return CommonDatePickerDialogKt.openDatePicker(flag, (LocalDateTime) first, (Function1) second, (TimeZone) third, (Context) obj);
            case 2:
                return EditPayoutExtraOwnerScreenKt.updateOwnerFields((EditingPayoutAccountViewModel) second, flag, (Function0) first, (State) third, (Map) obj);
            case 3:
                return ForgotPasswordScreenKt.onIdentifierChanged((UserIdentifier) first, flag, (MutableState) second, (State) third, (String) obj);
            case 4: {
                // Unlike the other cases, the incoming sheet value is passed first and flag last.
                Density density = (Density) first;
                Function1 content = (Function1) second;
                AnimationSpec spec = (AnimationSpec) third;
                return ((ModalBottomSheetState.Companion) null).a((ModalBottomSheetValue) obj, density, content, spec, flag);
            }
            case 5:
                return SelectMediaLauncherKt.onMediaPicked((CoroutineScope) first, flag, (Context) second, (State) third, (Uri) obj);
            case 6:
                // obj is a Unit here, so this case runs as a plain event with no payload.
                return SetupProfileBirthDateScreenKt.onBirthDateConfirmed(flag, (OnboardingViewModel) first, (StartStopCallback) second, (State) third, (Unit) obj);
            default:
                // Kind 7, or any kind not listed above, expects a GraphicsLayerScope argument, and
                // any other argument type throws ClassCastException.
                return WideNavigationRailKt.i((Animatable) first, (ModalWideNavigationRailState) second, (RailPredictiveBackState) third, flag, (GraphicsLayerScope) obj);
        }
    }
}

/*
 * Adapts a captured Compose State into a three-argument Kotlin function whose argument types
 * depend on kind. Kinds 0 and 1 read the arguments as a MeasureScope, Measurable and Constraints
 * for two BackdropScaffoldKt functions. Kind 2 reads them as a RowScope, Composer and int, and
 * kind 3 as an OnboardingViewModel, StartStopCallback and boolean. Any other value reads them as a
 * float, Offset and float. The same State is passed first in every case, and the callee's result
 * is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.OnboardingViewModel;

import kotlin.jvm.functions.Function3;

public final class StateComposeFunction3 implements Function3 {

    public final int kind;

    public final State state;

    public StateComposeFunction3(int i, State state) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return BackdropScaffoldKt.n(this.state, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            case 1:
                return BackdropScaffoldKt.t(this.state, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            case 2:
                // The int, boolean and float arguments in this and the following branches are
                // unboxed, so passing null for them throws a NullPointerException.
                return MeScreenKt.rowContent(this.state, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return SetupProfileBirthDateScreenKt.onBirthDateAction(this.state, (OnboardingViewModel) p1, (StartStopCallback) p2, ((Boolean) p3).booleanValue());
            default:
                return TransformableStateKt.a(this.state, ((Float) p1).floatValue(), (Offset) p2, ((Float) p3).floatValue());
        }
    }
}

/*
 * Captures the full argument list of the basic-info step of the signup group flow. This covers two
 * strings, an enabled flag, the flow view model, five no-argument callbacks, seven one-argument
 * change callbacks, a dismiss callback and two int masks. On invoke with a Composer and a boxed
 * Integer, it passes them into one of two functions of the same screen file: variant 0 selects the
 * screen, and any other value selects the content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignupBasicInfoScreenLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final int variant;
    public final String name;
    public final String description;
    public final boolean enabled;
    /**
     * This reference is forwarded on every invoke, so the instance keeps the view model reachable
     * for as long as the instance is reachable.
     */
    public final SignupGroupFlowViewModel viewModel;
    public final Function0 onBackClick;
    public final Function0 onNextClick;
    public final Function0 onCloseClick;
    public final Function0 onImageClick;
    public final Function0 onRemoveImageClick;
    public final Function1 onNameChange;
    public final Function1 onDescriptionChange;
    public final Function1 onTypeChange;
    public final Function1 onSportChange;
    public final Function1 onCountryChange;
    public final Function1 onRegionChange;
    public final Function1 onCityChange;
    public final Function0 onDismiss;

    /**
     * There are twenty parameters, and the thirteen callbacks have the raw types Function0 and
     * Function1. Swapping two callbacks of the same arity therefore compiles but wires the wrong
     * handler. The variant is the last int.
     */
    public SignupBasicInfoScreenLambda(String str, String str2, boolean z, SignupGroupFlowViewModel signupGroupFlowViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function0 function06, int i, int i2, int i3) {
        this.variant = i3;
        this.name = str;
        this.description = str2;
        this.enabled = z;
        this.viewModel = signupGroupFlowViewModel;
        this.onBackClick = function0;
        this.onNextClick = function02;
        this.onCloseClick = function03;
        this.onImageClick = function04;
        this.onRemoveImageClick = function05;
        this.onNameChange = function1;
        this.onDescriptionChange = function12;
        this.onTypeChange = function13;
        this.onSportChange = function14;
        this.onCountryChange = function15;
        this.onRegionChange = function16;
        this.onCityChange = function17;
        this.onDismiss = function06;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Both calls pass the same fields in the same order, and only the target function
                // differs. A null second argument throws NullPointerException on intValue.
                return SignupGroupFlowBasicInfoScreenKt.recomposeBasicInfoScreen(this.name, this.description, this.enabled, this.viewModel, this.onBackClick, this.onNextClick, this.onCloseClick, this.onImageClick, this.onRemoveImageClick, this.onNameChange, this.onDescriptionChange, this.onTypeChange, this.onSportChange, this.onCountryChange, this.onRegionChange, this.onCityChange, this.onDismiss, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SignupGroupFlowBasicInfoScreenKt.recomposeBasicInfoContent(this.name, this.description, this.enabled, this.viewModel, this.onBackClick, this.onNextClick, this.onCloseClick, this.onImageClick, this.onRemoveImageClick, this.onNameChange, this.onDescriptionChange, this.onTypeChange, this.onSportChange, this.onCountryChange, this.onRegionChange, this.onCityChange, this.onDismiss, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

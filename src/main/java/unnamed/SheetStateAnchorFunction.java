package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class SheetStateAnchorFunction implements Function1 {
    public final int mode;
    public final Density density;
    public final AnimationSpec animationSpec;
    public final Function1 onValueChange;

    public SheetStateAnchorFunction(Density density, Function1 function1, AnimationSpec animationSpec) {
        this.mode = 0;
        this.density = density;
        this.onValueChange = function1;
        this.animationSpec = animationSpec;
    }

    public SheetStateAnchorFunction(Density density, AnimationSpec animationSpec, Function1 function1) {
        this.mode = 1;
        this.density = density;
        this.animationSpec = animationSpec;
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object object) {
        // Mode 1 leaves the switch and mode 0 takes the default. The two targets receive the spec
        // and the callback in opposite orders.
        switch (this.mode) {
            default: {
                AnimationSpec animationSpec = this.animationSpec;
                return ((BottomDrawerState.Companion)null).b((BottomDrawerValue)object, this.density, this.onValueChange, animationSpec);
            }
            case 1: 
        }
        Function1 function1 = this.onValueChange;
        return ((BottomSheetState.Companion)null).b((BottomSheetValue)object, this.density, this.animationSpec, function1);
    }
}

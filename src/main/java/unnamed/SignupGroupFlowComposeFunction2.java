/*
 * Recomposes the signup group extra-info screen through one of two screen lambdas. It passes along
 * the view model, an enabled flag, three actions, two callbacks and a flag value captured at
 * construction. The Composer and an int are supplied by the caller on each invoke, and the stored
 * selector only picks which lambda receives them. The fields are final, so every recomposition
 * through one instance uses the same captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignupGroupFlowComposeFunction2
implements Function2 {
    // selects which screen lambda is recomposed
    public final int classId;
    public final SignupGroupFlowViewModel viewModel;
    public final boolean enabled;
    public final Function0 firstAction;
    public final Function1 firstCallback;
    public final Function0 secondAction;
    public final Function1 secondCallback;
    public final Function0 thirdAction;
    public final int changedFlags;

    /**
     * The selector comes last, and the other parameters are in the same order the screen lambdas
     * take them.
     */
    public SignupGroupFlowComposeFunction2(SignupGroupFlowViewModel signupGroupFlowViewModel, boolean enabled, Function0 firstAction, Function1 firstCallback, Function0 secondAction, Function1 secondCallback, Function0 thirdAction, int changedFlags, int classId) {
        this.classId = classId;
        this.viewModel = signupGroupFlowViewModel;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondAction = secondAction;
        this.secondCallback = secondCallback;
        this.thirdAction = thirdAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        int classId = this.classId;
        final int changedFlags = this.changedFlags;
        // Selector 0 leaves the switch through its empty case and calls lambda$11, and any other
        // value calls lambda$9.
        switch (classId) {
            default: {
                // The second argument is unboxed from Integer, so null throws NullPointerException
                // before the screen is called.
                return SignupGroupFlowExtraInfoScreenKt.SignupGroupFlowExtraInfoScreen$lambda$9(this.viewModel, this.enabled, this.firstAction, this.firstCallback, this.secondAction, this.secondCallback, this.thirdAction, changedFlags, (Composer)first, (int)second);
            }
            case 0: 
        }
        return SignupGroupFlowExtraInfoScreenKt.SignupGroupFlowExtraInfoScreen$lambda$11(this.viewModel, this.enabled, this.firstAction, this.firstCallback, this.secondAction, this.secondCallback, this.thirdAction, changedFlags, (Composer)first, (int)second);
    }
}

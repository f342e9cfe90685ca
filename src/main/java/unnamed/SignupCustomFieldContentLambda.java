/*
 * Supplies one of two composable bodies for the signup custom-field edit screen, as a Function2
 * that is called with a Composer and an Integer. The view model, label, click callback and flags
 * are fixed at construction. Both branches forward them, followed by the composer and the unboxed
 * integer, to a static function in SignupGroupFlowEditCustomFieldScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignupCustomFieldContentLambda implements Function2 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final SignupGroupFlowViewModel viewModel;
    public final String label;
    public final Function0 onClick;
    /**
     * flags is passed on untouched as the fourth argument. It is a separate value from the Integer
     * that invoke receives, which goes last.
     */
    public final int flags;

    public SignupCustomFieldContentLambda(SignupGroupFlowViewModel viewModel, String label, Function0 onClick, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 calls invokeScreen; any other value calls rerunScreenWithFlags with identical
        // arguments, so the two branches differ only in their target. A null second argument fails
        // when it is unboxed.
        return switch (this.caseIndex) {
            case 0 -> {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int flags = this.flags;
                Function0 function = this.onClick;
                String str = this.label;
                SignupGroupFlowViewModel vm = this.viewModel;
                yield SignupGroupFlowEditCustomFieldScreenKt.invokeScreen(vm, str, function, flags, composer, i);
            }
            default -> {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                int flags = this.flags;
                Function0 function = this.onClick;
                String str = this.label;
                SignupGroupFlowViewModel vm = this.viewModel;
                yield SignupGroupFlowEditCustomFieldScreenKt.rerunScreenWithFlags(vm, str, function, flags, composer, i);
            }
        };
    }
}

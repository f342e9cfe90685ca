/*
 * Composable callback that stores an int setId, a SignupGroupFlowViewModel, three lambdas and a
 * changed-flags int, and on invoke appends the Composer and the unboxed Integer it receives to
 * call SignupGroupFlowBindExistingMemberScreenKt.e for id 0 or f otherwise. The stored values are
 * final, so every call replays the same six leading arguments and only the composer and trailing
 * int vary.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowBindExistingMemberScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Dispatches to one of the SignupGroupFlowBindExistingMemberScreenKt composable callbacks, chosen by id
public final class SignupGroupFlowScreenCallback implements Function2 {
    public final int id;
    public final int setId;
    public final SignupGroupFlowViewModel viewModel;
    public final Function0 onBack;
    public final Function1 onAction;
    public final Function0 onDone;
    /**
     * Flag word captured at construction and passed as the sixth argument; the per-call changed
     * value from invoke is a separate, later argument.
     */
    public final int changedFlags;

    /**
     * The changed parameter is stored in changedFlags, and the id comes last.
     */
    public SignupGroupFlowScreenCallback(int setId, SignupGroupFlowViewModel viewModel, Function0 onBack, Function1 onAction, Function0 onDone, int changed, int id) {
        this.id = id;
        this.setId = setId;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onDone = onDone;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SignupGroupFlowScreenCallback lambda = this;
        final int id = lambda.id;
        switch (id) {
            case 0: {
                final Composer composer = (Composer) p1;
                final int changed = ((Integer) p2).intValue();
                return SignupGroupFlowBindExistingMemberScreenKt.e(lambda.setId, lambda.viewModel, lambda.onBack, lambda.onAction, lambda.onDone, lambda.changedFlags, composer, changed);
            }
            default: {
                final Composer composer = (Composer) p1;
                final int changed = ((Integer) p2).intValue();
                return SignupGroupFlowBindExistingMemberScreenKt.f(lambda.setId, lambda.viewModel, lambda.onBack, lambda.onAction, lambda.onDone, lambda.changedFlags, composer, changed);
            }
        }
    }
}

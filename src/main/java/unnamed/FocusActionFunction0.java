/*
 * Captures a FocusManager and a MutableState and, when run with no arguments, passes both to
 * DatePickerQuestionKt.j for selector 0 or to DatePickerQuestionKt.c for any other selector,
 * returning that call's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function0;

public final class FocusActionFunction0 implements Function0 {
    public final int selector;
    public final FocusManager focusManager;
    public final MutableState state;

    /**
     * The selector is used as given, so 1, 2 or any other non-zero value all select the c branch.
     */
    public FocusActionFunction0(FocusManager focusManager, MutableState state, int selector) {
        this.selector = selector;
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int selector = this.selector;
        switch (selector) {
            case 0: {
                return DatePickerQuestionKt.j(this.focusManager, this.state);
            }
            default: {
                return DatePickerQuestionKt.c(this.focusManager, this.state);
            }
        }
    }
}

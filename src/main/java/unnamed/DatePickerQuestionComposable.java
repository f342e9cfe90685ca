/*
 * Captures a modifier, an answer, a change callback and a flag value, so a date picker question
 * body can later run as a two-argument Compose lambda. The Composer and an integer arrive at call
 * time and are passed after the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Dispatches to one of two date picker composable bodies, selected by kind.
public final class DatePickerQuestionComposable implements Function2 {

    public final int kind;
    public final Answer answer;
    public final Function1 onChange;
    public final Modifier modifier;
    /**
     * Passed to the target as its fourth argument; it is separate from the integer that arrives at
     * invoke time.
     */
    public final int changedFlags;

    public DatePickerQuestionComposable(Modifier modifier, Answer answer, Function1 onChange, int changedFlags,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.answer = answer;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        // Kind 0 selects DatePickerQuestionKt.i and every other kind selects g, with identical
        // argument lists. The second argument must be a boxed Integer: another type throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        return switch (this.kind) {
            case 0 -> DatePickerQuestionKt.i(this.modifier, this.answer, this.onChange,
                    this.changedFlags, (Composer) composer, ((Integer) intArg).intValue());
            default -> DatePickerQuestionKt.g(this.modifier, this.answer, this.onChange, this.changedFlags,
                    (Composer) composer, ((Integer) intArg).intValue());
        };
    }
}

/*
 * Captures a survey answer, an answer callback, a next callback and an int so Compose can later
 * call one of two DatePickerQuestionKt functions as a Function2 of a composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerComposeInvoker implements Function2 {
    public final int selector;
    public final Answer answer;
    public final Function1 onAnswer;
    public final Function0 onNext;
    /**
     * Forwarded unchanged to both targets; it is separate from the changed value that arrives when
     * invoke runs.
     */
    public final int flags;

    public DatePickerComposeInvoker(Answer answer, Function1 onAnswer, Function0 onNext, int flags, int selector) {
        this.selector = selector;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.onNext = onNext;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only selector 0 reaches e; every other value, negative or above 0, goes to d.
        switch (this.selector) {
            case 0:
                return DatePickerQuestionKt.e(this.answer, this.onAnswer, this.onNext, this.flags, (Composer) composer, (Integer) changed);
        }
        return DatePickerQuestionKt.d(this.answer, this.onAnswer, this.onNext, this.flags, (Composer) composer, (Integer) changed);
    }
}

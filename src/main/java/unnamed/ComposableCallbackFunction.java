/*
 * Bundles one of five composable calls with its captured arguments into a Function2 that can be
 * stored and run later with a Composer and an int. Each constructor writes a constant id and
 * spreads its arguments over the shared target, extra, value, flags and mask slots. invoke
 * switches on that id, casts the slots back to the types that constructor took, and forwards them
 * with the two call arguments. The slots change meaning with the id, so a constructor and its
 * invoke branch must be edited together.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.onboarding.AcceptTermsScreenKt;
import com.stripe.android.link.ui.LinkTermsKt;
import com.stripe.android.link.ui.LinkTermsType;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallbackFunction implements Function2 {
    /**
     * Each constructor sets this to a constant from 0 to 4, and invoke uses it to pick the target
     * call.
     */
    public final int id;
    /**
     * Holds a different type for each id, and invoke casts it back without an instanceof check.
     */
    public final Object target;
    public final int value;
    /**
     * Second object slot: a Function0, Modifier, Answer, CalendarViewModel or Modifier for ids 0
     * to 4.
     */
    public final Object extra;
    public final int flags;
    public final int mask;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and unboxes p2, so a null or non-Integer second
        // argument throws instead of reaching the target call.
        switch (this.id) {
            case 0:
                Function0 function0 = (Function0) this.target;
                Function0 otherFunction = (Function0) this.extra;
                return AcceptTermsScreenKt.reinvokeAcceptTermsScreen(this.value, function0, otherFunction, this.flags, this.mask, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return LinkTermsKt.a((LinkTermsType) this.target, (Modifier) this.extra, this.value, this.flags, this.mask, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                // The two ints come first here, matching this constructor's parameter order, then
                // the question subtype and the answer.
                return NumericRatingQuestionKt.b(this.value, this.flags, (SurveyData.Step.Question.QuestionData.QuestionSubType) this.target, (Answer) this.extra, this.mask, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                // For id 3, extra holds the view model and target holds the callback, so extra is
                // passed first.
                return SelectCalendarAlertScreenKt.screenRecompose((CalendarViewModel) this.extra, this.value, (Function0) this.target, this.flags, this.mask, (Composer) p1, ((Integer) p2).intValue());
            // Reached by id 4, the only id the constructors set that has no explicit case.
            default:
                TimePickerDialogDefaults timePickerDialogDefaults = (TimePickerDialogDefaults) this.target;
                Modifier modifier = (Modifier) this.extra;
                return TimePickerDialogDefaults.a(timePickerDialogDefaults, this.value, modifier, this.flags, this.mask, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    public ComposableCallbackFunction(int value, int flags, SurveyData.Step.Question.QuestionData.QuestionSubType questionSubType, Answer answer, int mask) {
        this.id = 2;
        this.value = value;
        this.flags = flags;
        this.target = questionSubType;
        this.extra = answer;
        this.mask = mask;
    }

    public ComposableCallbackFunction(LinkTermsType linkTermsType, Modifier modifier, int value, int flags, int mask) {
        this.id = 1;
        this.target = linkTermsType;
        this.extra = modifier;
        this.value = value;
        this.flags = flags;
        this.mask = mask;
    }

    public ComposableCallbackFunction(int value, Function0 function0, Function0 otherFunction, int flags, int mask) {
        this.id = 0;
        this.value = value;
        this.target = function0;
        this.extra = otherFunction;
        this.flags = flags;
        this.mask = mask;
    }

    public ComposableCallbackFunction(TimePickerDialogDefaults timePickerDialogDefaults, int value, Modifier modifier, int flags, int mask) {
        this.id = 4;
        this.target = timePickerDialogDefaults;
        this.value = value;
        this.extra = modifier;
        this.flags = flags;
        this.mask = mask;
    }

    public ComposableCallbackFunction(CalendarViewModel calendarViewModel, int value, Function0 function0, int flags, int mask) {
        this.id = 3;
        this.extra = calendarViewModel;
        this.value = value;
        this.target = function0;
        this.flags = flags;
        this.mask = mask;
    }
}

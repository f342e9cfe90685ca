/*
 * Supplies the composable body for a survey choice question. It holds the colors, a position and a
 * selector, and when invoked with a Composer and an int it forwards all four values to
 * MultipleChoiceQuestionKt.g or SingleChoiceQuestionKt.g.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.jvm.functions.Function2;

public final class ChoiceQuestionContent implements Function2 {

    public final /* synthetic */ SurveyUiColors colors;
    public final /* synthetic */ int index;
    public final /* synthetic */ int position;

    /**
     * The second constructor parameter is the position and the third is the selector, so callers
     * must pass them in that order.
     */
    public /* synthetic */ ChoiceQuestionContent(SurveyUiColors surveyUiColors, int i, int i2) {
        this.index = i2;
        this.colors = surveyUiColors;
        this.position = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed first, so a null or non-Integer fails before the Composer
        // is cast.
        int intValue = ((Integer) obj2).intValue();
        switch (this.index) {
            // Selector 0 picks the multiple-choice variant; any other value picks single choice.
            case 0:
                return MultipleChoiceQuestionKt.g(this.colors, this.position, (Composer) obj, intValue);
            default:
                return SingleChoiceQuestionKt.g(this.colors, this.position, (Composer) obj, intValue);
        }
    }
}

/*
 * A no-argument function pairing one rating option with a callback. The constructor's parameter
 * order sets mode: callback-first gives 0, which calls NumericRatingQuestionKt.a, and option-first
 * gives 1, which calls d. Either way the target receives the option first and the callback second.
 */
package unnamed;

public final class NumericRatingOptionAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;
    public final io.intercom.android.sdk.survey.model.SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption option;

    /**
     * Option-first order selects mode 1, the d branch.
     */
    public NumericRatingOptionAction(io.intercom.android.sdk.survey.model.SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption, kotlin.jvm.functions.Function1 function1) {
        this.mode = 1;
        this.option = numericRatingOption;
        this.callback = function1;
    }

    /**
     * Callback-first order selects mode 0, the a branch.
     */
    public NumericRatingOptionAction(kotlin.jvm.functions.Function1 function1, io.intercom.android.sdk.survey.model.SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption) {
        this.mode = 0;
        this.callback = function1;
        this.option = numericRatingOption;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both cases pass (option, callback) in the same order, whichever constructor built the
        // object.
        switch (this.mode) {
            case 0:
                return io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt.a(this.option, this.callback);
            default:
                return io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt.d(this.option, this.callback);
        }
    }
}

/*
 * Renders a multiple-choice survey question as a column of selectable pills, with an optional
 * free-text "other" pill and a hint when more than one response is required. The composable keeps
 * no selection state of its own: each tap builds a new Answer from the one passed in and hands it
 * to onAnswer, so the caller must store that result and pass it back as answer before the change
 * shows. switchOtherAnswer does the same for the "other" choice, and the preview functions feed
 * sample data through this path.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.intercom.android.sdk.R
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.toSurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.model.SurveyData.Step.Question.MultipleChoiceQuestionModel
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.models.Answer.MultipleAnswer
import io.intercom.android.sdk.survey.ui.models.Answer.MultipleAnswer.OtherAnswer
import io.intercom.android.sdk.ui.theme.IntercomTheme
import io.intercom.android.sdk.utilities.Phrase
import io.intercom.android.sdk.utilities.getAccessibleBorderColor
import io.intercom.android.sdk.utilities.getAccessibleColorOnWhiteBackground

import java.util.UUID

/**
 * Any answer that is not a MultipleAnswer, including null and the default InitialNoAnswer, is
 * drawn with nothing selected, and the first tap replaces it with a fresh MultipleAnswer.
 */
@Composable
internal fun MultipleChoiceQuestion(
    modifier: Modifier = Modifier,
    multipleChoiceQuestionModel: MultipleChoiceQuestionModel,
    answer: Answer? = Answer.NoAnswer.InitialNoAnswer,
    onAnswer: (Answer) -> Unit,
    colors: SurveyUiColors,
    questionHeader: @Composable () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            questionHeader()

            multipleChoiceQuestionModel.options.forEach { option ->
                val selected = answer is MultipleAnswer && answer.answers.contains(option)
                Spacer(modifier = Modifier.height(8.dp))
                // Selected pills get the button color adjusted for contrast on white, a 2.dp
                // border and bold text; unselected pills get the theme background, a 1.dp border
                // and normal weight, and the border color is derived from whichever fill was
                // chosen.
                val baseColor = if (selected) {
                    getAccessibleColorOnWhiteBackground(colors.button)
                } else {
                    IntercomTheme.colors.background
                }
                ChoicePill(
                    selected = selected,
                    onClick = {
                        if (answer is MultipleAnswer) {
                            onAnswer(answer.copyWithAnswerToggled(option))
                        } else {
                            // With no MultipleAnswer yet, the tapped option becomes the only
                            // entry: tapping "Option A" from InitialNoAnswer sends
                            // MultipleAnswer(setOf("Option A")).
                            onAnswer(MultipleAnswer(setOf(option)))
                        }
                    },
                    answerText = option,
                    borderColor = getAccessibleBorderColor(baseColor),
                    borderThickness = if (selected) 2.dp else 1.dp,
                    backgroundColor = baseColor,
                    pillTextWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
            }

            if (multipleChoiceQuestionModel.includeOther) {
                // The other pill counts as selected for both SelectedNoText and SelectedWithText;
                // only NotSelected leaves it unselected.
                val isOtherSelected = answer is MultipleAnswer && answer.otherAnswer != OtherAnswer.NotSelected
                Spacer(modifier = Modifier.height(8.dp))

                val baseColor = if (isOtherSelected) {
                    getAccessibleColorOnWhiteBackground(colors.button)
                } else {
                    IntercomTheme.colors.background
                }
                // A tap flips between NotSelected and SelectedNoText, so deselecting drops any
                // typed text, while every text edit sends SelectedWithText and so selects the
                // other choice even if it was off.
                OtherOption(
                    selected = isOtherSelected,
                    colors = colors,
                    text = if (answer is MultipleAnswer) answer.otherAnswer.toString() else "",
                    onClick = {
                        if (!isOtherSelected) {
                            switchOtherAnswer(
                                answer,
                                onAnswer,
                                OtherAnswer.SelectedNoText,
                            )
                        } else {
                            switchOtherAnswer(answer, onAnswer, OtherAnswer.NotSelected)
                        }
                    },
                    onTextChange = { newText ->
                        switchOtherAnswer(
                            answer,
                            onAnswer,
                            OtherAnswer.SelectedWithText(newText),
                        )
                    },
                    borderColor = getAccessibleBorderColor(baseColor),
                    borderThickness = if (isOtherSelected) 2.dp else 1.dp,
                    backgroundColor = baseColor,
                    pillTextWeight = if (isOtherSelected) FontWeight.Bold else FontWeight.Normal,
                )
            }
            // The hint appears only when at least two responses are required; with a minSelection
            // of 0 or 1 nothing is shown, and the count fills the string's response_count
            // placeholder.
            if (multipleChoiceQuestionModel.minSelection > 1) {
                val phrase = Phrase.from(LocalContext.current, R.string.intercom_surveys_multi_select_too_few_responses)
                    .put("response_count", multipleChoiceQuestionModel.minSelection)
                Text(
                    text = phrase.format().toString(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = IntercomTheme.typography.type05,
                    color = Color.Gray,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            // Closes the column with the same 8.dp gap that precedes each pill, so the last pill
            // or the hint has space below it.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

// Updates the "other" choice, starting a new multiple answer if none exists yet.
private fun switchOtherAnswer(
    answer: Answer?,
    onAnswer: (Answer) -> Unit,
    otherAnswer: OtherAnswer,
) {
    // For null or any NoAnswer a new answer starts with an empty option set, so choosing "other"
    // first selects none of the listed options.
    if (answer is MultipleAnswer) {
        onAnswer(answer.copyWithOther(otherAnswer))
    } else {
        onAnswer(MultipleAnswer(setOf(), otherAnswer))
    }
}

/**
 * Both previews go through PreviewQuestion and differ only in the colors passed in.
 */
@Preview(showBackground = true, name = "Multiple choice question")
@Composable
fun MultipleChoiceQuestionPreview() {
    PreviewQuestion(toSurveyUiColors(SurveyCustomization()))
}

@Preview(showBackground = true, name = "Multiple choice question dark")
@Composable
fun MultipleChoiceQuestionPreviewDark() {
    // Overriding button with Color.Blue changes the fill computed for selected pills.
    PreviewQuestion(toSurveyUiColors(SurveyCustomization()).copy(button = Color.Blue))
}

@Composable
fun PreviewQuestion(surveyUiColors: SurveyUiColors) {
    IntercomTheme {
        val multipleChoiceQuestionModel = MultipleChoiceQuestionModel(
            id = UUID.randomUUID().toString(),
            title = listOf(Block.Builder().withText("Question Title")),
            required = true,
            options = listOf("Option A", "Option B", "Option C", "Option D", "Option E"),
            includeOther = true,
            2,
            3,
        )
        // Selecting Option B and Option D plus an empty other choice shows selected and unselected
        // option pills alongside a selected other pill.
        val answer = MultipleAnswer(
            answers = setOf("Option B", "Option D"),
            otherAnswer = OtherAnswer.SelectedNoText,
        )
        // onAnswer does nothing here, so taps in the preview never change the drawn selection.
        MultipleChoiceQuestion(
            multipleChoiceQuestionModel = multipleChoiceQuestionModel,
            answer = answer,
            onAnswer = {},
            colors = surveyUiColors,
        )
    }
}

/*
 * Turns a stored MutableState and Function1 into a no-argument callback that calls one of eleven
 * helpers, each taking the state first and the function second. The helpers come from the comment
 * push notification, calendar, gender, recipients and tip-amount screens, and from Intercom
 * conversation, GIF grid and single-choice survey components. The index is fixed at construction,
 * and whatever the helper returns is returned.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SelectGenderForResultScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;

import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenLambdaDispatcher implements Function0 {
    public final int index;
    public final Function1 function;
    public final MutableState state;

    public ScreenLambdaDispatcher(Function1 function1, MutableState mutableState, int i) {
        this.index = i;
        this.function = function1;
        this.state = mutableState;
    }

    /**
     * This constructor differs from the first only in parameter order and stores the same three
     * fields.
     */
    public ScreenLambdaDispatcher(MutableState mutableState, Function1 function1, int i) {
        this.index = i;
        this.state = mutableState;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both fields are read once before the switch, and every branch passes them as state then
        // function, whichever constructor built the object.
        MutableState mutableState = this.state;
        Function1 function1 = this.function;
        switch (this.index) {
            case 0:
                return CommentPushNotificationsScreenKt.selectAllComments(mutableState, function1);
            case 1:
                return CommentPushNotificationsScreenKt.selectOwnComments(mutableState, function1);
            case 2:
                return CommentPushNotificationsScreenKt.dismissOptions(mutableState, function1);
            case 3:
                return ConversationKebabKt.e(mutableState, function1);
            case 4:
                return GifGridKt.h(mutableState, function1);
            case 5:
                return SelectCalendarScreenKt.onCalendarSelected(mutableState, function1);
            case 6:
                return SelectGenderForResultScreenKt.onGenderSelected(mutableState, function1);
            case 7:
                return SingleChoiceQuestionKt.a(mutableState, function1);
            case 8:
                return BellenorRecipientsDetailScreenKt.onSortSelected(mutableState, function1);
            case 9:
                return BellenorRecipientsDetailScreenKt.onFilterSelected(mutableState, function1);
            // Index 10 and any value not listed above reach the tip-amount helper.
            default:
                return TipMembersStep2ScreenKt.onAmountChanged(mutableState, function1);
        }
    }
}

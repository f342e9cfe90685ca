/*
 * Binds a MutableState and a callback into a one-argument function for Compose and library UI
 * events, choosing among 22 static handlers by kind. Each handler receives the two bound values
 * plus the event argument, cast to the type that handler expects: a TextLayoutResult, a survey
 * Answer, a String, a Boolean, a picker item or a KeyboardActionScope. Both fields are final, so
 * an instance keeps passing the same state and callback to the handler its kind selects.
 */
package unnamed;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.uicore.elements.SelectorKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;
import com.stripe.android.uicore.text.HtmlKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function1;

public final class ComposeCallbackFunction implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Function1 onChange;

    /**
     * The two constructors differ only in parameter order and store the same fields, so either one
     * can build any kind; kind alone selects the handler.
     */
    public ComposeCallbackFunction(MutableState state, Function1 onChange, int kind) {
        this.kind = kind;
        this.state = state;
        this.onChange = onChange;
    }

    public ComposeCallbackFunction(Function1 onChange, MutableState state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        // Argument order to the handlers is not uniform: kinds 0, 3, 16 and 17 and the default
        // pass state before onChange, and the rest pass onChange first. Each target's signature
        // fixes that order, so keep it when adding a case.
        switch (this.kind) {
            case 0:
                return ClickableTextKt.c(this.state, this.onChange, (TextLayoutResult) input);
            case 1:
                return DatePickerQuestionKt.l(this.onChange, this.state, (Answer) input);
            case 2:
                return DatePickerQuestionKt.f(this.onChange, this.state, (Answer) input);
            case 3:
                return GifGridKt.f(this.state, this.onChange, (String) input);
            case 4:
                // Kinds 4 to 15 each forward a Boolean toggle to a distinct notification-setting
                // handler on the same screen; the cast lets null through, and it reaches the
                // handler unchanged.
                return GlobalNotificationSettingScreenKt.onEventsToggled(this.onChange, this.state, (Boolean) input);
            case 5:
                return GlobalNotificationSettingScreenKt.onEventRemindersToggled(this.onChange, this.state, (Boolean) input);
            case 6:
                return GlobalNotificationSettingScreenKt.onPostsToggled(this.onChange, this.state, (Boolean) input);
            case 7:
                return GlobalNotificationSettingScreenKt.onChatToggled(this.onChange, this.state, (Boolean) input);
            case 8:
                return GlobalNotificationSettingScreenKt.onGroupChatToggled(this.onChange, this.state, (Boolean) input);
            case 9:
                return GlobalNotificationSettingScreenKt.onCommentsToggled(this.onChange, this.state, (Boolean) input);
            case 10:
                return GlobalNotificationSettingScreenKt.onPaymentsToggled(this.onChange, this.state, (Boolean) input);
            case 11:
                return GlobalNotificationSettingScreenKt.onPaymentRemindersToggled(this.onChange, this.state, (Boolean) input);
            case 12:
                return GlobalNotificationSettingScreenKt.onTasksToggled(this.onChange, this.state, (Boolean) input);
            case 13:
                return GlobalNotificationSettingScreenKt.onPollsToggled(this.onChange, this.state, (Boolean) input);
            case 14:
                return GlobalNotificationSettingScreenKt.onMembershipToggled(this.onChange, this.state, (Boolean) input);
            case 15:
                return GlobalNotificationSettingScreenKt.onEmailToggled(this.onChange, this.state, (Boolean) input);
            case 16:
                // Kinds 0 and 16 and the default all take a TextLayoutResult but go to different
                // handlers, so those kind numbers are not interchangeable.
                return HtmlKt.h(this.state, this.onChange, (TextLayoutResult) input);
            case 17:
                return InstitutionPickerScreenKt.g(this.state, this.onChange, (String) input);
            case 18:
                return SelectorKt.b(this.onChange, this.state, (TextFieldIcon.Selector.Item) input);
            case 19:
                return TextFieldUIKt.j(this.onChange, this.state, (TextFieldIcon.Dropdown.Item) input);
            case 20:
                return TipMembersStep2ScreenKt.onKeyboardDone(this.onChange, this.state, (KeyboardActionScope) input);
            // Any kind outside 0 to 20, including negatives, lands here.
            default:
                return WrapReportingTextKt.b(this.state, this.onChange, (TextLayoutResult) input);
        }
    }
}

/*
 * A Kotlin Function1 whose integer tag selects one of thirty static targets across unrelated
 * areas. These are the message list, staggered grid measuring and state, and legacy text input.
 * They also include lineup database queries, the link account picker, the link button, the link
 * controller, the link navigation host and inline signup. invoke casts its one argument to the
 * type the chosen target expects and returns that target's result. The only field is the tag, so
 * an instance carries no other state.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.LineupDao_Impl;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel;
import com.stripe.android.financialconnections.model.PartnerAccount;
import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeSemanticsMapper implements Function1 {
    /**
     * Fixes which cast and which target invoke uses. Any value other than 0 to 28 reaches
     * LinkOptionalInlineSignupKt.h.
     */
    public final int type;

    public ComposeSemanticsMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts before it calls, so an argument of the wrong type for the tag throws
        // ClassCastException at the cast. A null argument passes every cast and reaches the target
        // as null.
        switch (this.type) {
            case 0:
                // Tags 0 to 5 all feed LazyMessageListKt, each with its own input type. The types
                // are a reply option, a message part, failed image upload data, attribute data, a
                // ticket type and a plain String.
                ReplyOption replyOption = (ReplyOption) arg;
                return LazyMessageListKt.f(replyOption);
            case 1:
                Part part = (Part) arg;
                return LazyMessageListKt.m(part);
            case 2:
                PendingMessage.FailedImageUploadData failedImageUploadData = (PendingMessage.FailedImageUploadData) arg;
                return LazyMessageListKt.g(failedImageUploadData);
            case 3:
                AttributeData attributeData = (AttributeData) arg;
                return LazyMessageListKt.i(attributeData);
            case 4:
                TicketType ticketType = (TicketType) arg;
                return LazyMessageListKt.h(ticketType);
            case 5:
                String text = (String) arg;
                return LazyMessageListKt.d(text);
            case 6:
                // Tags 6 and 7 go to the staggered grid code: one takes a placement scope and the
                // other a list.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                return LazyStaggeredGridMeasureKt.b(placementScope);
            case 7:
                // The List here is a raw type, so element types are not checked at this point.
                List itemList = (List) arg;
                return LazyStaggeredGridState.b(itemList);
            case 8:
                // Tags 8 to 10 go to the legacy text input code. They take a TextFieldValue, a
                // list of commands and an ImeAction respectively.
                TextFieldValue textFieldValue = (TextFieldValue) arg;
                return LegacyTextFieldState.d(textFieldValue);
            case 9:
                // This is also a raw List, so its elements reach LegacyTextInputMethodRequest.c
                // unchecked.
                List commandList = (List) arg;
                return LegacyTextInputMethodRequest.c(commandList);
            case 10:
                ImeAction imeAction = (ImeAction) arg;
                return LegacyTextInputMethodRequest.b(imeAction);
            case 11:
                // Tags 11 to 13 take a SQLiteConnection, so this function can serve as a
                // LineupDao_Impl database block. They call runClearFormation, runClearLineup and
                // runQueryTeamSizes respectively.
                SQLiteConnection formationConnection = (SQLiteConnection) arg;
                return LineupDao_Impl.runClearFormation(formationConnection);
            case 12:
                SQLiteConnection lineupConnection = (SQLiteConnection) arg;
                return LineupDao_Impl.runClearLineup(lineupConnection);
            case 13:
                SQLiteConnection teamSizesConnection = (SQLiteConnection) arg;
                return LineupDao_Impl.runQueryTeamSizes(teamSizesConnection);
            case 14:
                // Tags 14 to 18 target LinkAccountPickerScreenKt. The inputs are, in order, an
                // error, two strings, a partner account and a semantics receiver.
                Throwable error = (Throwable) arg;
                return LinkAccountPickerScreenKt.w(error);
            case 15:
                String input = (String) arg;
                return LinkAccountPickerScreenKt.n(input);
            case 16:
                PartnerAccount partnerAccount = (PartnerAccount) arg;
                return LinkAccountPickerScreenKt.y(partnerAccount);
            case 17:
                String value = (String) arg;
                return LinkAccountPickerScreenKt.a(value);
            case 18:
                // A SemanticsPropertyReceiver is the input for tags 18, 20 and 28 and for the
                // default, each paired with a different target.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                return LinkAccountPickerScreenKt.l(semantics);
            case 19:
                // Tag 19 is the only call into the view model rather than the screen file. It
                // takes a whole picker state.
                LinkAccountPickerState pickerState = (LinkAccountPickerState) arg;
                return LinkAccountPickerViewModel.d(pickerState);
            case 20:
                SemanticsPropertyReceiver buttonSemantics = (SemanticsPropertyReceiver) arg;
                return LinkButtonKt.s(buttonSemantics);
            case 21:
                // Tags 21 to 24 target LinkControllerInteractor. Two take its State, one takes an
                // account update value and one takes a LinkAccount.
                LinkControllerInteractor.State state = (LinkControllerInteractor.State) arg;
                return LinkControllerInteractor.c(state);
            case 22:
                LinkControllerInteractor.State currentState = (LinkControllerInteractor.State) arg;
                return LinkControllerInteractor.j(currentState);
            case 23:
                LinkAccountUpdate.Value accountUpdate = (LinkAccountUpdate.Value) arg;
                return LinkControllerInteractor.p(accountUpdate);
            case 24:
                LinkAccount linkAccount = (LinkAccount) arg;
                return LinkControllerInteractor.g(linkAccount);
            case 25:
                // Tags 25 to 27 all take an AnimatedContentTransitionScope and call LinkNavHostKt
                // d, g and f respectively.
                AnimatedContentTransitionScope contentScope = (AnimatedContentTransitionScope) arg;
                return LinkNavHostKt.d(contentScope);
            case 26:
                AnimatedContentTransitionScope animationScope = (AnimatedContentTransitionScope) arg;
                return LinkNavHostKt.g(animationScope);
            case 27:
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope) arg;
                return LinkNavHostKt.f(transitionScope);
            case 28:
                SemanticsPropertyReceiver signupSemantics = (SemanticsPropertyReceiver) arg;
                return LinkOptionalInlineSignupKt.d(signupSemantics);
            // Any tag outside 0 to 28 lands here and is cast as a semantics receiver. An
            // unexpected tag with another argument type therefore throws ClassCastException.
            default:
                SemanticsPropertyReceiver inlineSemantics = (SemanticsPropertyReceiver) arg;
                return LinkOptionalInlineSignupKt.h(inlineSemantics);
        }
    }
}

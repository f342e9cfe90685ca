/*
 * Wraps one Compose MutableState in a one-argument callback and passes the state, together with
 * the argument cast to what kind expects, to one of 24 helpers. The argument may be a text
 * Selection, a String, a Throwable, a Context, a FocusState, a member selection, a
 * TextLayoutResult or a ContentDrawScope. Every branch except the date picker passes the state
 * first. Because the cast depends on kind, the caller must pair each kind with the argument it
 * will emit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.TextLayoutResult;

import com.bellenor.compose.screens.MemberDetailsSelection;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToLoginScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyTfaToResetPwdScreenKt;
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreenKt;
import com.bellenor.compose.screens.verify.VerifyToRegisterScreenKt;
import com.bellenor.compose.screens.verify.VerifyToResetPwdScreenKt;
import com.stripe.android.financialconnections.ui.components.TextKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.jvm.functions.Function1;

public final class StateCallbackDispatcher implements Function1 {
    /**
     * Values 0 to 22 have their own branch; 23 and any other value reach the draw scope branch in
     * default.
     */
    public final int kind;
    public final MutableState state;

    public StateCallbackDispatcher(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                // A null argument passes this cast unchanged and reaches the helper as null.
                Selection selection = (Selection) argument;
                return SelectionContainerKt.f(this.state, selection);
            }
            case 1: {
                // Kinds 1, 7 and 10 all take a String; using one of them where a Throwable is
                // emitted throws ClassCastException.
                String text = (String) argument;
                return SetNewPasswordScreenKt.updatePasswordText(this.state, text);
            }
            case 2: {
                // Kinds 2 and 11 to 22 all receive a Throwable. Each verify screen has a send
                // helper and a validate helper, and their order varies: kind 11 is the validate
                // one and 12 the send one, while 15 is send and 16 validate.
                Throwable error = (Throwable) argument;
                return SetNewPasswordScreenKt.storePasswordError(this.state, error);
            }
            case 3: {
                // The Context comes first here, unlike in every other branch, matching the date
                // picker helper's parameter order.
                Context context = (Context) argument;
                return SetupProfileBirthDateScreenKt.createDatePicker(context, this.state);
            }
            case 4: {
                // Kinds 4 to 6 all take a FocusState and call three different SignUpScreenKt
                // members with the same state.
                FocusState focusState = (FocusState) argument;
                return SignUpScreenKt.e(this.state, focusState);
            }
            case 5: {
                FocusState focusState = (FocusState) argument;
                return SignUpScreenKt.c(this.state, focusState);
            }
            case 6: {
                FocusState focusState = (FocusState) argument;
                return SignUpScreenKt.t(this.state, focusState);
            }
            case 7: {
                String text = (String) argument;
                return SignupGroupFlowEditCustomFieldScreenKt.updateStateValue(this.state, text);
            }
            case 8: {
                // Kind 8 expects a MemberDetailsSelection and passes it to the recipients detail
                // screen.
                MemberDetailsSelection memberDetailsSelection = (MemberDetailsSelection) argument;
                return BellenorRecipientsDetailScreenKt.onMemberDetailsSelected(this.state, memberDetailsSelection);
            }
            case 9: {
                // Kind 9 hands a TextLayoutResult to the financial connections text helper.
                TextLayoutResult textLayoutResult = (TextLayoutResult) argument;
                return TextKt.c(this.state, textLayoutResult);
            }
            case 10: {
                String text = (String) argument;
                return TipMembersStep2ScreenKt.updateMessageIfShort(this.state, text);
            }
            case 11: {
                Throwable error = (Throwable) argument;
                return VerifyPhoneNumberScreenKt.onValidateCodeError(this.state, error);
            }
            case 12: {
                Throwable error = (Throwable) argument;
                return VerifyPhoneNumberScreenKt.onSendCodeError(this.state, error);
            }
            case 13: {
                Throwable error = (Throwable) argument;
                return VerifyTfaToLoginScreenKt.setValidateErrorFromThrowable(this.state, error);
            }
            case 14: {
                Throwable error = (Throwable) argument;
                return VerifyTfaToLoginScreenKt.setSendErrorFromThrowable(this.state, error);
            }
            case 15: {
                Throwable error = (Throwable) argument;
                return VerifyTfaToRegisterScreenKt.onSendCodeError(this.state, error);
            }
            case 16: {
                Throwable error = (Throwable) argument;
                return VerifyTfaToRegisterScreenKt.onValidateCodeError(this.state, error);
            }
            case 17: {
                Throwable error = (Throwable) argument;
                return VerifyTfaToResetPwdScreenKt.onValidateError(this.state, error);
            }
            case 18: {
                Throwable error = (Throwable) argument;
                return VerifyTfaToResetPwdScreenKt.onSendError(this.state, error);
            }
            case 19: {
                Throwable error = (Throwable) argument;
                return VerifyToEnableDisableTfaScreenKt.setSendCodeError(this.state, error);
            }
            case 20: {
                Throwable error = (Throwable) argument;
                return VerifyToEnableDisableTfaScreenKt.setErrorFromThrowable(this.state, error);
            }
            case 21: {
                Throwable error = (Throwable) argument;
                return VerifyToRegisterScreenKt.onSendCodeError(this.state, error);
            }
            case 22: {
                Throwable error = (Throwable) argument;
                return VerifyToResetPwdScreenKt.onSendCodeFailure(this.state, error);
            }
            default: {
                // The cast is unchecked, so the default branch, reached by 23 and by any unmatched
                // kind, throws ClassCastException for anything but a ContentDrawScope.
                ContentDrawScope contentDrawScope = (ContentDrawScope) argument;
                return WrapReportingTextKt.a(this.state, contentDrawScope);
            }
        }
    }
}

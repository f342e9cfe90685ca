/*
 * Provides a no-argument callback that returns the result of one of thirty static calls, chosen by
 * the kind passed at construction; it holds no other state. The cases span chat model serializers
 * and lazy values, ktor client helpers, colour scheme defaults, and values from several dialog and
 * screen classes. Each invoke calls the selected method again, so whether the same object comes
 * back each time depends on that method and not on this class.
 */
package unnamed;

import androidx.compose.material.ColorsKt;
import androidx.compose.material3.ColorSchemeKt;

import com.bellenor.compose.components.CollapsableTopBarKt;
import com.bellenor.compose.components.ComposableSingletons$ActionCardViewKt;
import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.compose.components.dialog.CommonDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$ActionDialogKt;
import com.bellenor.compose.components.verifycode.CommonSendVerificationCodeDialogKt;
import com.bellenor.compose.screens.ComposableSingletons$AddEmailScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$BaseVerifyCodeScreenKt;
import com.bellenor.sdk.domain.model.chat.ChatImages;
import com.bellenor.sdk.domain.model.chat.ChatInternalPromo;
import com.bellenor.sdk.domain.model.chat.ChatMessageContent;
import com.bellenor.sdk.domain.model.chat.ChatMessageType;
import com.bellenor.sdk.domain.model.chat.ChatParticipantsDelta;
import com.bellenor.sdk.domain.model.chat.ChatPost;
import com.bellenor.sdk.domain.model.chat.Community;
import com.bellenor.view.adapters.chat.ChatMessagingAdapter;
import com.bellenor.vm.ChatMessagingViewModel;
import com.stripe.android.financialconnections.features.accountupdate.ComposableSingletons$AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.attachpayment.ComposableSingletons$AttachPaymentScreenKt;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.request.ClientUpgradeContent;

import kotlin.jvm.functions.Function0;

public final class SingletonFunction0 implements Function0 {
    /**
     * Picks the call in invoke: 0 to 28 each map to their own case, and every other value,
     * including 29 and negatives, goes to the default branch.
     */
    public final int kind;

    /**
     * No other argument is taken, so every case must be a call that needs nothing beyond its own
     * class; new SingletonFunction0(17) returns CommonDialogKt.getEmptyAction().
     */
    public SingletonFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The case order is the contract with constructors, so changing which number maps to which
        // call changes what every existing instance returns.
        switch (this.kind) {
            case 0:
                return ChatImages.initLazyValue();
            case 1:
                return ChatInternalPromo.getButtonsSerializer();
            case 2:
                return ChatMessageContent.createSealedSerializer();
            case 3:
                return ChatMessageType.createSerializer();
            case 4:
                return ChatMessagingAdapter.getDefaultChatReadRecorder();
            case 5:
                return ChatMessagingViewModel.getDefaultSender();
            case 6:
                return ChatParticipantsDelta.participantsSerializer();
            case 7:
                return ChatPost.postTypeSerializer();
            case 8:
                // Cases 8, 9 and 10 each call a static method named a on three different ktor
                // classes, so they are three separate methods despite sharing a name.
                return ClientPluginBuilder.a();
            case 9:
                return ClientPluginInstance.a();
            case 10:
                return ClientUpgradeContent.a();
            case 11:
                return CollapsableTopBarKt.noOp();
            case 12:
                return ColorSchemeKt.b();
            case 13:
                return ColorSchemeKt.a();
            case 14:
                return ColorsKt.a();
            case 15:
                return CommonDatePickerDialogKt.getNoOpUnitAction();
            case 16:
                return CommonDatePickerDialogKt.getNoOpUnit();
            case 17:
                return CommonDialogKt.getEmptyAction();
            case 18:
                return CommonDialogKt.getEmptyDismissAction();
            case 19:
                return CommonSendVerificationCodeDialogKt.getEmptyLambdaOne();
            case 20:
                return CommonSendVerificationCodeDialogKt.getEmptyLambdaTwo();
            case 21:
                return Community.initLazyValue();
            case 22:
                return ComposableSingletons$AccountUpdateRequiredModalKt.b();
            case 23:
                return ComposableSingletons$AccountUpdateRequiredModalKt.a();
            case 24:
                return ComposableSingletons$ActionCardViewKt.createLambda();
            case 25:
                return ComposableSingletons$ActionDialogKt.getEmptyAction();
            case 26:
                return ComposableSingletons$AddEmailScreenKt.createLambda();
            case 27:
                return ComposableSingletons$AttachPaymentScreenKt.a();
            case 28:
                return ComposableSingletons$AttachPaymentScreenKt.b();
            // Kind 29 and any out-of-range value end here, so a wrong kind returns
            // getNoopAction()'s result instead of throwing.
            default:
                return ComposableSingletons$BaseVerifyCodeScreenKt.getNoopAction();
        }
    }
}

/*
 * Turns a selector alone into a one-argument function by forwarding the invoke argument to one of
 * thirty static functions. No other state is captured, so instances with the same selector behave
 * identically. Each branch casts the argument to the type its callee takes: String for the
 * text-change handlers, Throwable for the error handlers, MatchResult for 23 and 24, JsonBuilder
 * for 25 and JsonElement for 28. Cases 0 through 28 have their own branches, and any other
 * selector reaches the default, which expects a ktor EventDefinition.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.window.embedding.EmbeddingBackend;

import com.google.gson.JsonElement;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.EditSecurityScreenKt;
import com.bellenor.view.activities.EditPostCommentActivity;
import com.bellenor.view.activities.EditBellenorCommentActivity;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.embedded.EmbeddedCommonModule;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentsheet.ui.ErrorMessageKt;
import com.stripe.hcaptcha.encode.EncodeKt;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.Emojis;
import com.vanniktech.emoji.internal.EmojiAdapter;
import com.vanniktech.emoji.search.SearchEmojiResult;

import io.intercom.android.sdk.api.ErrorStringExtractorKt;
import io.ktor.events.EventDefinition;
import io.ktor.events.Events;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.serialization.json.JsonBuilder;

public final class StaticDispatchFunction1 implements Function1 {
    // Chooses which static function the argument is forwarded to
    public final int selector;

    public StaticDispatchFunction1(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            default: {
                // Covers 29 and every value outside 0 through 28, so a mistyped selector still
                // runs this branch and throws on the cast unless the argument is an
                // EventDefinition.
                return Events.a((EventDefinition)object);
            }
            case 28: {
                return ErrorStringExtractorKt.a((JsonElement)object);
            }
            case 27: {
                // For example, selector 27 given an IOException passes it straight to
                // ErrorScreenKt.e; given a String, it throws ClassCastException.
                return ErrorScreenKt.e((Throwable)object);
            }
            case 26: {
                return ErrorMessageKt.b((SemanticsPropertyReceiver)object);
            }
            case 25: {
                return EncodeKt.a((JsonBuilder)object);
            }
            case 24: {
                return Emojis.a((MatchResult)object);
            }
            case 23: {
                return EmojiManager.b((MatchResult)object);
            }
            case 22: {
                return EmojiAdapter.b((SearchEmojiResult)object);
            }
            case 21: {
                // Selectors 21 and 20 call two different companion functions on the same
                // EmbeddingBackend argument.
                return EmbeddingBackend.Companion.a((EmbeddingBackend)object);
            }
            case 20: {
                return EmbeddingBackend.Companion.b((EmbeddingBackend)object);
            }
            case 19: {
                // Selectors 17 through 19 each take a different payment state or metadata type;
                // the cast is to the nested State class named in each branch.
                return EmbeddedPaymentElementViewModelModule.Companion.a((EmbeddedConfirmationStateHolder.State)object);
            }
            case 18: {
                return EmbeddedFormInteractorFactory.a((FormActivityStateHelper.State)object);
            }
            case 17: {
                return EmbeddedCommonModule.Companion.a((PaymentMethodMetadata)object);
            }
            case 16: {
                // Selectors 15 and 16 call the comment activity's change and submit handlers
                // statically, with the text as the only argument and no activity instance.
                return EditBellenorCommentActivity.onEventCommentSubmitted((String)object);
            }
            case 15: {
                return EditBellenorCommentActivity.onEventCommentChanged((String)object);
            }
            case 14: {
                return EditSecurityScreenKt.onSecurityUpdateError((Throwable)object);
            }
            case 13: {
                return EditProfileScreenKt.onLoadProfileError((Throwable)object);
            }
            case 12: {
                return EditProfileScreenKt.onSaveProfileError((Throwable)object);
            }
            case 11: {
                // Selectors 10 and 11 do the same for EditPostCommentActivity.
                return EditPostCommentActivity.onCommentSubmitted((String)object);
            }
            case 10: {
                return EditPostCommentActivity.onCommentChanged((String)object);
            }
            case 9: {
                return EditPayoutExtraOwnerScreenKt.onOwnerTextChanged((String)object);
            }
            case 8: {
                // This is the only branch that takes a Map. Its keys and values are not checked
                // here, because the cast is to the raw type.
                return EditPayoutExtraOwnerScreenKt.onOwnerFieldsChanged((Map)object);
            }
            case 7: {
                return EditGroupRoleScreenKt.onDeleteRoleError((Throwable)object);
            }
            case 6: {
                return EditGroupRoleScreenKt.onSaveRoleError((Throwable)object);
            }
            case 5: {
                return EditGroupNameScreenKt.onGroupNameChanged((String)object);
            }
            case 4: {
                return EditGroupNameScreenKt.onSaveGroupNameError((Throwable)object);
            }
            case 3: {
                return EditGroupDescriptionScreenKt.onDescriptionChanged((String)object);
            }
            case 2: {
                return EditGroupDescriptionScreenKt.onSaveDescriptionError((Throwable)object);
            }
            case 1: {
                return EditCustomMemberFieldScreenKt.onFieldValueChanged((String)object);
            }
            case 0: 
        }
        // Selector 0 falls out of the empty last case to here with a String argument.
        return EditCustomMemberFieldScreenKt.onFieldNameChanged((String)object);
    }
}

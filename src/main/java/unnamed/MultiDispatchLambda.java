/*
 * Turns one captured object into a one-argument Kotlin function for thirty different static calls,
 * chosen by a mode number fixed at construction. Each invoke casts the captured target and the
 * incoming argument to the types the chosen method takes, then returns that method's result
 * unchanged. Both fields are untyped, so a mismatch between mode and target is not caught when the
 * object is built. It surfaces as a ClassCastException on the first invoke.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.sdk.ChatMessageDao_Impl;
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;
import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.sdk.domain.model.fundraising.CampaignProduct;
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate;
import com.bellenor.view.activities.ClubPaymentReviewOrderActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignAddParticipantsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignBlogPostActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCompletedListActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposePayoutAccountActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignEditSalesPageActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignEditSettingsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignProductsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSplashActivity;
import com.bellenor.view.dialogs.ActionDialog;
import com.bellenor.view.widgets.BellenorDatePicker;
import com.bellenor.view.widgets.fundraising.campaign.CampaignTemplatesView;
import com.squareup.kotlinpoet.CodeBlock;
import com.squareup.kotlinpoet.CodeWriter;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.financialconnections.model.FinancialConnectionsSession;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.ui.core.cardscan.CardScanResult;
import com.stripe.android.ui.core.elements.CardDetailsController;
import com.stripe.android.ui.core.elements.CardDetailsSectionController;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.uicore.elements.CheckboxFieldController;
import com.stripe.android.uicore.elements.CheckboxFieldElement;
import com.stripe.android.view.CardFormView;

import io.intercom.android.sdk.blocks.messengercard.CardWebView;
import io.intercom.android.sdk.m5.data.IntercomEvent;
import io.ktor.http.CodecsKt;
import io.ktor.http.cio.CIOHeaders;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class MultiDispatchLambda implements Function1 {
    /**
     * Values 0 to 28 select a named case. Any other value, including negatives, takes the default
     * branch to CoroutinesRoom.Companion.a.
     */
    public final int mode;
    /**
     * Usually the receiver of the chosen method. In some modes it is plain data or a helper
     * instead, such as the ActionDialog of mode 9 or the LocalDateTime of mode 26.
     */
    public final Object target;

    public MultiDispatchLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.mode) {
            default: {
                // Reached only for modes outside 0 through 28. Here target must be a Callable and
                // the argument an SQLiteConnection.
                return CoroutinesRoom.Companion.a((Callable)this.target, (SQLiteConnection)argument);
            }
            case 0: {
                return CIOHeaders.a((CIOHeaders)this.target, (Integer)argument);
            }
            case 1: {
                return CacheDrawScopeDragShadowCallback.b((CacheDrawScopeDragShadowCallback)this.target, (ContentDrawScope)argument);
            }
            case 2: {
                return CalendarSyncServiceImpl.isEventSynced((CalendarSyncServiceImpl)this.target, (Long)argument);
            }
            case 3: {
                // Modes 3, 6, 7 and 8 receive a Unit argument, so only the captured activity
                // carries information into those callbacks.
                return CampaignAddParticipantsActivity.onCampaignAddedSuccess((CampaignAddParticipantsActivity)this.target, (Unit)argument);
            }
            case 4: {
                return CampaignBlogPostActivity.updateProgressVisibility((CampaignBlogPostActivity)this.target, (Boolean)argument);
            }
            case 5: {
                return CampaignCompletedListActivity.openCampaignPage((CampaignCompletedListActivity)this.target, (Campaign)argument);
            }
            case 6: {
                return CampaignComposePayoutAccountActivity.onDeclineSucceeded((CampaignComposePayoutAccountActivity)this.target, (Unit)argument);
            }
            case 7: {
                return CampaignEditSalesPageActivity.onUpdateSuccess((CampaignEditSalesPageActivity)this.target, (Unit)argument);
            }
            case 8: {
                return CampaignEditSettingsActivity.onUpdateSuccess((CampaignEditSettingsActivity)this.target, (Unit)argument);
            }
            case 9: {
                // The captured object here is an ActionDialog, not the activity, and the argument
                // is the Throwable passed to activateSalesLinkError.
                return CampaignPageActivity.activateSalesLinkError((ActionDialog)this.target, (Throwable)argument);
            }
            case 10: {
                return CampaignProductsActivity.openProduct((CampaignProductsActivity)this.target, (CampaignProduct)argument);
            }
            case 11: {
                return CampaignSplashActivity.openCampaignPage((CampaignSplashActivity)this.target, (Campaign)argument);
            }
            case 12: {
                return CampaignTemplatesView.handleTemplateClick((CampaignTemplatesView)this.target, (CampaignTemplate)argument);
            }
            case 13: {
                return CardDetailsController.b((CardDetailsController)this.target, (CardScanResult)argument);
            }
            case 14: {
                return CardDetailsSectionElementUIKt.b((CardDetailsSectionController)this.target, (CardScanResult)argument);
            }
            case 15: {
                return CardFormView.c((CardFormView)this.target, (CountryCode)argument);
            }
            case 16: {
                return CardWebView.a((CardWebView)this.target, (IntercomEvent)argument);
            }
            case 17: {
                // The captured ImageView is paired with the incoming Bitmap. ChallengeFragment
                // only supplies the static method.
                return ChallengeFragment.p((ImageView)this.target, (Bitmap)argument);
            }
            case 18: {
                return ChatMessageDao_Impl.queryAll((ChatMessageDao_Impl)this.target, (SQLiteConnection)argument);
            }
            case 19: {
                return CheckboxFieldController.b((CheckboxFieldController)this.target, (Boolean)argument);
            }
            case 20: {
                return CheckboxFieldElement.a((CheckboxFieldElement)this.target, (Boolean)argument);
            }
            case 21: {
                // The captured value is a SemanticsPropertyReceiver and the argument a
                // TraversableNode.
                return ChildSemanticsNode.a((SemanticsPropertyReceiver)this.target, (TraversableNode)argument);
            }
            case 22: {
                return ClubPaymentReviewOrderActivity.onCheckoutFinished((ClubPaymentReviewOrderActivity)this.target, (Intent)argument);
            }
            case 23: {
                return CodeBlock.a((CodeBlock)this.target, (CodeWriter)argument);
            }
            case 24: {
                // A single StringBuilder is captured, so every invoke passes its Byte argument to
                // ComposeKt.d together with that same builder.
                return CodecsKt.d((StringBuilder)this.target, (Byte)argument);
            }
            case 25: {
                // A captured FinancialConnectionsSession is paired with the StripeIntent argument.
                return CollectBankAccountViewModel.a((FinancialConnectionsSession)this.target, (StripeIntent)argument);
            }
            case 26: {
                // The roles are reversed from most modes: the captured value is the data and the
                // argument is the BellenorDatePicker.
                return CommonDatePickerDialogKt.updatePickerDate((LocalDateTime)this.target, (BellenorDatePicker)argument);
            }
            case 27: {
                return ContextMenuGesturesKt.a((ContextMenuState)this.target, (Offset)argument);
            }
            // Case 28 drops out of the switch to the ContextualSerializer call below. Every other
            // numbered case returns inside the switch.
            case 28: 
        }
        // Requires target to be a ContextualSerializer and the argument a
        // ClassSerialDescriptorBuilder.
        return ContextualSerializer.a((ContextualSerializer)this.target, (ClassSerialDescriptorBuilder)argument);
    }
}

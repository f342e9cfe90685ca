/*
 * Shared click listener that holds three untyped arguments and a variant. On each click it casts
 * the three arguments to the types one handler expects and calls that handler with them plus the
 * clicked view. Variants 0 through 7 select the emoji, advert, payment, promotion, report, payout,
 * task-template and UCControllerId.a handlers, and any other value goes to VideoFile.a. Nothing is
 * checked at construction, so a mismatch between variant and argument types only surfaces as a
 * ClassCastException when the view is clicked, while null arguments pass the casts unchanged.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bellenor.sdk.domain.model.ReportReason;
import com.bellenor.sdk.domain.model.chat.ChatButton;
import com.bellenor.sdk.domain.model.chat.ChatInternalPromo;
import com.bellenor.view.activities.FullscreenAdvertActivity;
import com.bellenor.view.activities.PaymentDialogActivity;
import com.bellenor.view.activities.PromotionMessageActivity;
import com.bellenor.view.activities.ReportChatActivity;
import com.bellenor.view.activities.SelectPayoutAccountsActivity;
import com.bellenor.view.activities.SelectPayoutAccountsActivity$createPayoutAccountAdapter$1;
import com.bellenor.view.adapters.ViewBindingHolder;
import com.bellenor.view.dialogs.SelectTaskTemplateDialog;
import com.bellenor.view.widgets.TextRadioView;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.usercentrics.sdk.ui.components.UCControllerId;
import com.usercentrics.sdk.ui.components.UCImageView;
import com.usercentrics.sdk.ui.components.cards.UCControllerIdPM;
import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.internal.EmojiImageView;
import com.vanniktech.emoji.internal.EmojiVariantPopup;

import io.intercom.android.sdk.blocks.VideoFile;

public final class ClickDispatcher implements View.OnClickListener {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes variant second, between first and the other two objects, so callers
     * must match this order rather than the field order.
     */
    public ClickDispatcher(Object first, int variant, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            // The meaning of each slot changes per case: variant 1 expects Strings in first and
            // third with the activity in second, while variant 2 expects the activity in first.
            case 0:
                EmojiVariantPopup.a((EmojiVariantPopup) first, (EmojiImageView) second, (Emoji) third, view);
                break;
            case 1:
                FullscreenAdvertActivity.openAdvertLink((String) first, (FullscreenAdvertActivity) second, (String) third, view);
                break;
            case 2:
                PaymentDialogActivity.forwardGooglePayClick((PaymentDialogActivity) first, (GooglePayPaymentMethodLauncher) second, (String) third, view);
                break;
            case 3:
                PromotionMessageActivity.onButtonClicked((PromotionMessageActivity) first, (ChatButton) second, (ChatInternalPromo) third, view);
                break;
            case 4:
                // Here first is a TextRadioView rather than the activity, which is passed second.
                ReportChatActivity.chooseReason((TextRadioView) first, (ReportChatActivity) second, (ReportReason) third, view);
                break;
            case 5:
                SelectPayoutAccountsActivity$createPayoutAccountAdapter$1.onRowClicked((SelectPayoutAccountsActivity$createPayoutAccountAdapter$1) first, (ViewBindingHolder) second, (SelectPayoutAccountsActivity) third, view);
                break;
            case 6:
                SelectTaskTemplateDialog.TemplateAdapter.onTemplateClicked((SelectTaskTemplateDialog) first, (SelectTaskTemplateDialog.TemplateAdapter) second, (ViewBindingHolder) third, view);
                break;
            case 7:
                UCControllerId.a((UCControllerIdPM) first, (UCControllerId) second, (UCImageView) third, view);
                break;
            // Any variant outside 0 to 7 lands here, so variant 8 or -1 expects an ImageView, a
            // WebView and a String in first, second and third.
            default:
                VideoFile.a((ImageView) first, (WebView) second, (String) third, view);
                break;
        }
    }
}

/*
 * Bridges a captured Function0 to two callback interfaces, an attachments-changed listener and a
 * success callback. onAttachmentsChanged forwards to BasePostEditActivity whatever the kind, while
 * invoke uses kind to pick which campaign step activity handles the result.
 */
package unnamed;

import com.bellenor.sdk.domain.model.chat.ChatMessage;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.BasePostEditActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep3Activity;
import com.bellenor.view.widgets.AttachmentsUploadView;

import kotlin.jvm.functions.Function0;

public final class AttachmentsChangedHandler implements AttachmentsUploadView.OnAttachmentsChangedListener, CatchingHandle.SuccessCallback {
    public final int kind;
    public final Function0 function;

    public AttachmentsChangedHandler(Function0 function0, int n) {
        this.kind = n;
        this.function = function0;
    }

    @Override
    public void invoke(Object object) {
        int n = this.kind;
        Function0 function0 = this.function;
        // The cast runs before the switch, so an argument that is not a ChatMessage throws
        // ClassCastException for every kind.
        ChatMessage chatMessage = (ChatMessage)object;
        // Here kind 1, not 0, is the case that falls through to the step 2 handler; 0 and any
        // other value go to step 3.
        switch (n) {
            default: {
                CampaignCreateFlowStep3Activity.onMessageSuccess(function0, chatMessage);
                return;
            }
            case 1: 
        }
        CampaignCreateFlowStep2Activity.onMessageSuccess(function0, chatMessage);
    }

    @Override
    public void onAttachmentsChanged() {
        BasePostEditActivity.notifyAttachmentsChanged(this.function);
    }
}

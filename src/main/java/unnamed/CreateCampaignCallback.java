/*
 * Connects a CreateCampaignAction to CatchingHandle by serving as both its success and failure
 * callback: a successful result is cast to List and handed to handleTemplatesLoaded, while a
 * Throwable is handed to handleTemplatesFailed, both with the stored action.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.CreateCampaignAction;

import java.util.List;

/**
 * One instance implements both interfaces, and the two invoke overloads are told apart by
 * parameter type, Object versus Throwable.
 */
public final class CreateCampaignCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    public final CreateCampaignAction action;

    public CreateCampaignCallback(CreateCampaignAction createCampaignAction) {
        this.action = createCampaignAction;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public void invoke(Object obj) {
        // The cast throws ClassCastException if the success value is not a List.
        CreateCampaignAction.handleTemplatesLoaded(this.action, (List) obj);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable th) {
        CreateCampaignAction.handleTemplatesFailed(this.action, th);
    }
}

/*
 * Turns one of five item factories on CampaignTemplatesAdapterManager into a no-argument
 * Function0, so the chosen item is built when the callback is invoked. classId 0 to 3 select the
 * title, templates, empty and footer items. Any other id, negative ones included, builds the
 * header item.
 */
package unnamed;

import com.bellenor.view.adapters.CampaignTemplatesAdapterManager;

import kotlin.jvm.functions.Function0;

public final class CampaignTemplatesCallback implements Function0 {
    public final int classId;
    public final CampaignTemplatesAdapterManager manager;

    public CampaignTemplatesCallback(CampaignTemplatesAdapterManager manager, int classId) {
        this.classId = classId;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call runs the factory again. Nothing is cached here, so separate invocations give
        // the results of separate factory calls.
        switch (this.classId) {
            case 0:
                return CampaignTemplatesAdapterManager.createTitleItem(this.manager);
            case 1:
                return CampaignTemplatesAdapterManager.createTemplatesItem(this.manager);
            case 2:
                return CampaignTemplatesAdapterManager.createEmptyItem(this.manager);
            case 3:
                return CampaignTemplatesAdapterManager.createFooterItem(this.manager);
            default:
                return CampaignTemplatesAdapterManager.createHeaderItem(this.manager);
        }
    }
}

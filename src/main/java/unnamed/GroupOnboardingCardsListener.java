/*
 * Lets a GroupOnboardingCardsView receive both wizard page changes and CatchingHandle success
 * results through one listener object. Each callback is forwarded to a static method together with
 * the captured view.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.widgets.GroupOnboardingCardsView;
import com.bellenor.view.widgets.GroupWizardView;

public final class GroupOnboardingCardsListener implements GroupWizardView.PageListener, CatchingHandle.SuccessCallback {

    public final GroupOnboardingCardsView cardsView;

    public GroupOnboardingCardsListener(GroupOnboardingCardsView groupOnboardingCardsView) {
        this.cardsView = groupOnboardingCardsView;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object obj) {
        // The success value is cast to String, so a non-String result throws ClassCastException
        // before d runs.
        GroupOnboardingCardsView.d(this.cardsView, (String) obj);
    }

    @Override // com.bellenor.view.widgets.GroupWizardView.PageListener
    public final void onPageSelected(int page) {
        GroupOnboardingCardsView.a(this.cardsView, page);
    }
}

/*
 * One stateless object serves as five callbacks at once: a text getter for locale-aware sorting, a
 * failure callback for CatchingHandle, and the three Play services Task listeners. Each method
 * only forwards its argument to a static method on an activity class. No setup or call order is
 * needed, so the same instance can be registered in any of these roles.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.ARChildEventAddRecipientsFromARActivity;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;
import com.bellenor.view.activities.AbstractBellenorActivity;

public final class CallbackAdaptersLambdas implements CatchingHandle.FailureCallback, LocaleTextComparator.TextGetter, OnFailureListener,         OnCompleteListener, OnCanceledListener {
    @Override // com.bellenor.utils.LocaleTextComparator.TextGetter
    public String getText(Object obj) {
        // The cast means the comparator using this getter may hold only BellenorOverview items;
        // any other element fails with ClassCastException.
        return ARChildEventPickPeopleActivity.getOverviewHeadingString((BellenorOverview) obj);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable th) {
        ARChildEventAddRecipientsFromARActivity.showErrorToast(th);
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        AbstractBellenorActivity.onReviewCancelled();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // A Task runs onComplete on every outcome, so if this instance is also added as a failure
        // or cancel listener, both handlers receive the same ending.
        AbstractBellenorActivity.onReviewFlowCompleted(task);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        AbstractBellenorActivity.onReviewFailed(exc);
    }
}

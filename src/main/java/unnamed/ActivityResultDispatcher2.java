/*
 * Routes an activity result to one of six handlers, chosen by an integer id fixed when the
 * callback is built. The paired target object is cast to whatever type the chosen handler expects,
 * so the id and the target must be matched when the callback is constructed. A mismatch is not
 * caught at construction; it surfaces as a ClassCastException when the result arrives.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;
import com.bellenor.view.activities.UploadMembersSelectGroupActivity;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.view.helper.SignupGroupFlowLauncher;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

public final class ActivityResultDispatcher2
implements ActivityResultCallback {
    /**
     * Not range-checked: any id outside 0 to 4, negatives included, falls to the upload-import
     * handler in the default branch.
     */
    public final int callbackId;
    public final Object target;

    public ActivityResultDispatcher2(Object target, int callbackId) {
        this.callbackId = callbackId;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        int id = this.callbackId;
        Object obj = this.target;
        // Ids 0, 1, 2 and the default all cast the result to ActivityResult, but 3 and 4 expect a
        // ChallengeResult or a PaymentFlowResult.Unvalidated, so the launcher registered with
        // those ids must produce that type.
        switch (id) {
            case 0: {
                SignupGroupFlowLauncher.handleSignupResult((Context)obj, (ActivityResult)result);
                return;
            }
            case 1: {
                BellenorAttendanceHistoryFilterActivity.handleSelectedResult((BellenorAttendanceHistoryFilterActivity)obj, (ActivityResult)result);
                return;
            }
            case 2: {
                BellenorPageFragment.handleActivityResult((BellenorPageFragment)obj, (ActivityResult)result);
                return;
            }
            case 3: {
                Stripe3ds2TransactionActivity.v((RoutingLambda)obj, (ChallengeResult)result);
                return;
            }
            case 4: {
                Stripe3ds2TransactionActivity.s((Stripe3ds2TransactionActivity)obj, (PaymentFlowResult.Unvalidated)result);
                return;
            }
            default: {
                UploadMembersSelectGroupActivity.onImportResult((UploadMembersSelectGroupActivity)obj, (ActivityResult)result);
                return;
            }
        }
    }
}

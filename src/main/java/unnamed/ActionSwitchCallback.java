/*
 * Adapts many unrelated one-argument callbacks to the single Kotlin Function1 interface, picking
 * the target by the mode stored at construction. invoke casts its argument to the type the chosen
 * target expects and returns that target's result untouched as an Object. Modes 0 to 28 each
 * select one target, and every other value, negative ones included, reaches the default branch, so
 * thirty targets share one class. Each caller must pair a mode with an argument of the matching
 * type, because a mismatch surfaces only when invoke runs, as a ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActivityNavigator;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.components.dialog.ActionDialogKt;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.onboarding.AcceptTermsScreenKt;
import com.bellenor.sdk.ActivityDao_Impl;
import com.bellenor.sdk.domain.model.activity.ActivitySummary;
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview;
import com.bellenor.view.activities.ARChildEventAddRecipientsFromARActivity;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;
import com.bellenor.view.activities.AddMemberGuardianActivity;
import com.bellenor.view.fragments.ActivitiesFragment;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.model.PartnerAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionSwitchCallback implements Function1 {

    /**
     * Selects the branch in invoke; it is final, so one instance calls the same target for its
     * whole life.
     */
    public final int mode;

    /**
     * No range check happens here: an out-of-range mode is accepted and routes to the default
     * branch.
     */
    public ActionSwitchCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object0) {
        // Dispatch is by mode alone; the argument's runtime type is never inspected and plays no
        // part in choosing the branch.
        switch (this.mode) {
            case 0: {
                // Modes 0, 2, 3, 10, 15, 27, 28 and the default take a String; a null reference
                // passes the cast, and what happens next depends on the target.
                return ARChildEventAddRecipientsFromARActivity.createEventViewModel((String)object0);
            }
            case 1: {
                // The overview object is handed to the activity's handler as is; the cast requires
                // a BellenorOverview or null.
                return ARChildEventPickPeopleActivity.onBellenorOverview((BellenorOverview)object0);
            }
            case 2: {
                return ARChildEventPickPeopleActivity.createBellenorViewModel((String)object0);
            }
            case 3: {
                return ARChildEventPickPeopleActivity.createChildEventsViewModel((String)object0);
            }
            case 4: {
                // Modes 4, 6, 7, 12, 16 and 21 all take a SemanticsPropertyReceiver, the receiver
                // of semantics blocks in Compose modifiers.
                return AcceptTermsScreenKt.enableTestTagsAsResourceId((SemanticsPropertyReceiver)object0);
            }
            case 5: {
                // This branch expects a lifecycle event rather than UI data, so this instance fits
                // a lifecycle-event callback.
                return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event)object0);
            }
            case 6: {
                return AccessibilityUtilKt.c((SemanticsPropertyReceiver)object0);
            }
            case 7: {
                return AccessibilityUtilKt.a((SemanticsPropertyReceiver)object0);
            }
            case 8: {
                // Modes 8 and 9 both take a PartnerAccount but call different targets, so swapping
                // the two mode values swaps behaviour without any type error.
                return AccountPickerScreenKt.e((PartnerAccount)object0);
            }
            case 9: {
                return AccountPickerScreenKt.j((PartnerAccount)object0);
            }
            case 10: {
                return AccountPickerScreenKt.t((String)object0);
            }
            case 11: {
                // Modes 11, 18 and 26 receive a Throwable, the argument shape of failure
                // callbacks.
                return AccountPickerScreenKt.a((Throwable)object0);
            }
            case 12: {
                return AccountPickerScreenKt.l((SemanticsPropertyReceiver)object0);
            }
            case 13: {
                // Modes 13 and 14 take the account picker state object and return whatever their
                // targets produce from it.
                return AccountPickerViewModel.a((AccountPickerState)object0);
            }
            case 14: {
                return AccountPickerViewModel.g((AccountPickerState)object0);
            }
            case 15: {
                return AccountUpdateRequiredModalKt.c((String)object0);
            }
            case 16: {
                return ActionDialogKt.enableTestTags((SemanticsPropertyReceiver)object0);
            }
            case 17: {
                // The success result is cast to Unit, so whatever feeds this callback must supply
                // Unit or null.
                return ActivitiesFragment.onDeleteCampaignSuccess((Unit)object0);
            }
            case 18: {
                return ActivitiesFragment.onDeleteCampaignFailure((Throwable)object0);
            }
            case 19: {
                // Modes 19 and 20 take an ActivitySummary, matching per-item tap and click
                // callbacks.
                return ActivitiesScreenKt.ignoreSummaryTap((ActivitySummary)object0);
            }
            case 20: {
                return ActivitiesScreenKt.ignoreSummaryClick((ActivitySummary)object0);
            }
            case 21: {
                return ActivitiesScreenKt.enableTestTags((SemanticsPropertyReceiver)object0);
            }
            case 22: {
                // Modes 22 to 24 take a SQLiteConnection and pass it straight to the DAO; nothing
                // here opens or closes it.
                return ActivityDao_Impl.queryNextActivityIdForAck((SQLiteConnection)object0);
            }
            case 23: {
                return ActivityDao_Impl.deleteAllSummaries((SQLiteConnection)object0);
            }
            case 24: {
                return ActivityDao_Impl.deleteOrphanedLocalStates((SQLiteConnection)object0);
            }
            case 25: {
                // Mode 25 is the only branch that takes an Android Context.
                return ActivityNavigator.c((Context)object0);
            }
            case 26: {
                return AddEmailScreenKt.showErrorToast((Throwable)object0);
            }
            case 27: {
                return AddEmailScreenKt.ignoreEmailChange((String)object0);
            }
            case 28: {
                return AddMemberGuardianActivity.createGroupViewModel((String)object0);
            }
            default: {
                // Reached for mode 29 and for any value outside 0 to 28, all of which pass a
                // String here.
                return AddPayoutAccountMissingInfoScreenKt.createPrivateViewModel((String)object0);
            }
        }
    }
}

/*
 * Stateless one-argument function that routes its input to one of 30 static methods chosen by
 * kind. The targets cover navigation enter and exit transitions, factory methods keyed by a
 * String, list item key and name extraction, success and error handlers, a call taking a
 * SemanticsPropertyReceiver, and four StripeApiRepository calls on a kotlin Result. The instance
 * holds nothing but kind, so two instances with the same kind behave identically.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.components.menus.BellenorRespondentOptionMenuKt;
import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.data.database.model.DbBellenorSyncCandidate;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.ui.model.UiBellenorListEntry;
import com.bellenor.sdk.ui.model.UiSubgroup;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.BellenorOpenTasksActivity;
import com.bellenor.view.activities.BellenorReminderActivity;
import com.bellenor.view.activities.BellenorTaskDetailActivity;
import com.bellenor.view.adapters.BellenorPagingAdapter;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.view.widgets.BellenorPageSummaryView;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.ui.core.elements.StaticTextElementUIKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixedCallbackFunction implements Function1 {
    public final int kind;

    /**
     * kind is the only captured value. invoke casts its argument according to this number, so the
     * caller must pass the input type of the chosen case or get a ClassCastException.
     */
    public MixedCallbackFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 receive the AnimatedContentTransitionScope of a navigation
                // animation and return what the enter or exit transition method builds from it.
                return BellenorNavGraphKt.enterTransition((AnimatedContentTransitionScope) input);
            case 1:
                return BellenorNavGraphKt.exitTransition((AnimatedContentTransitionScope) input);
            case 2:
                // Kinds 2 to 8, 12 to 14, 18 and 23 each take a String and forward it to a factory
                // method of the named class; what the String means is set by that method.
                return BellenorOpenTasksActivity.createBellenorViewModel((String) input);
            case 3:
                return BellenorPageFragment.getMatchConfirmationViewModel2((String) input);
            case 4:
                return BellenorPageFragment.createArChildEventsViewModel((String) input);
            case 5:
                return BellenorPageFragment.createBellenorViewModel((String) input);
            case 6:
                return BellenorPageFragment.createMembershipsViewModel((String) input);
            case 7:
                return BellenorPageFragment.createSeriesViewModel((String) input);
            case 8:
                return BellenorPageFragment.createBellenorViewModel2((String) input);
            case 9:
                // Kinds 9 to 11 and 15 to 17 map a list element to a name or key value. Kinds 15,
                // 16 and 17 all take a BellenorRespondent yet call different key methods, so their
                // numbers must not be swapped.
                return BellenorPageSummaryView.subgroupName((UiSubgroup) input);
            case 10:
                return BellenorPagingAdapter.itemKey((UiBellenorListEntry.Item) input);
            case 11:
                return BellenorPagingAdapter.itemContentKey((UiBellenorListEntry.Item) input);
            case 12:
                return BellenorRecipientsDetailScreenKt.createBellenorViewModel((String) input);
            case 13:
                return BellenorRecipientsDetailScreenKt.createMembershipsViewModel((String) input);
            case 14:
                return BellenorRecipientsDetailScreenKt.createViewModel((String) input);
            case 15:
                return BellenorRecipientsDetailScreenKt.registrationItemKey((BellenorRespondent) input);
            case 16:
                return BellenorRecipientsDetailScreenKt.respondentKey((BellenorRespondent) input);
            case 17:
                return BellenorRecipientsDetailScreenKt.attendanceItemKey((BellenorRespondent) input);
            case 18:
                return BellenorReminderActivity.createBellenorViewModel((String) input);
            case 19:
                return BellenorRepositoryImpl.toSyncCandidate((DbBellenorSyncCandidate) input);
            case 20:
                // Kinds 20 to 22 and 24 handle the outcome of an operation: a Unit on success, a
                // Throwable on failure, or a CatchingHandle to configure.
                return BellenorRespondentOptionMenuKt.onRemoveSuccess((Unit) input);
            case 21:
                return BellenorRespondentOptionMenuKt.onRemoveError((Throwable) input);
            case 22:
                return BellenorTaskDetailActivity.toastTaskError((Throwable) input);
            case 23:
                return BellenorTaskDetailActivity.createBellenorViewModel((String) input);
            case 24:
                return BellenorTaskDetailActivity.configureDeleteFailure((CatchingHandle) input);
            case 25:
                return StaticTextElementUIKt.a((SemanticsPropertyReceiver) input);
            case 26:
                // Kinds 26 to 28 and the default each take a kotlin Result, and any kind above 28
                // or below 0 lands on the default.
                return StripeApiRepository.l((Result) input);
            case 27:
                return StripeApiRepository.w((Result) input);
            case 28:
                return StripeApiRepository.B((Result) input);
            default:
                return StripeApiRepository.v((Result) input);
        }
    }
}

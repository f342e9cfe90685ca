/*
 * Bundles several small callbacks into one class. Each instance carries a variant number and
 * implements the success and failure callbacks, a text getter, a listener event and a double
 * function. The invoke methods for objects and throwables pick their target by variant, while
 * getText and the double function ignore it. The variant a caller passes therefore decides where
 * its successes and errors are sent.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.ReviewNewMembersActivity;
import com.bellenor.view.activities.ScheduleEventsActivity;
import com.bellenor.view.activities.SelectCountryOrNationalityActivity;
import com.bellenor.view.activities.SelectGroupMembersToAddActivity;
import com.bellenor.view.activities.SeriesEditActivity;
import com.bellenor.view.activities.SharePostSelectSubgroupsActivity;
import com.bellenor.view.dialogs.SelectTaskTemplateDialog;
import com.bellenor.view.fragments.ShareMatchResultsFragment;

import kotlin.Unit;

public final class CallbackAdapterLambdas implements CatchingHandle.SuccessCallback, DoubleFunction, CatchingHandle.FailureCallback, LocaleTextComparator.TextGetter, ListenerSet.Event {
    public final int variant;

    public CallbackAdapterLambdas(int i) {
        this.variant = i;
    }

    @Override
    public String getText(Object obj) {
        // Casts the argument to TaskTemplate, so an argument of any other type throws
        // ClassCastException.
        return SelectTaskTemplateDialog.TemplateAdapter.templateText((TaskTemplate) obj);
    }

    @Override
    public void invoke(Throwable th) {
        // Variants 8, 12, 13 and 16 to 19 each go to their own handler; every other variant falls
        // through to SharePostSelectSubgroupsActivity.handleError.
        switch (this.variant) {
            case 8:
                ScheduleEventsActivity.onSendError(th);
                return;
            case 12:
                SelectCountryOrNationalityActivity.showSaveError(th);
                return;
            case 13:
                SelectGroupMembersToAddActivity.onAddMembersError(th);
                return;
            case 16:
                SeriesEditActivity.onSplitSeriesError(th);
                return;
            case 17:
                SeriesEditActivity.onExtendedFabError(th);
                return;
            case 18:
                ShareMatchResultsFragment.showImageError(th);
                return;
            case 19:
                ShareMatchResultsFragment.showShareError(th);
                return;
            default:
                SharePostSelectSubgroupsActivity.handleError(th);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Only variant 1 treats the argument as a Unit success. Every other variant casts it to a
        // media3 Player.Listener and calls onRenderedFirstFrame, throwing ClassCastException for
        // any other type.
        switch (this.variant) {
            case 1:
                ReviewNewMembersActivity.onMemberProcessedSuccess((Unit) obj);
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public double invoke(double d) {
        // Passes d to Rgb.f and returns its result, whatever the variant.
        return Rgb.f(d);
    }
}

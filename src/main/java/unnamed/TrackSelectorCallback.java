/*
 * Serves three unrelated callback interfaces. Each forwards the same four captured values,
 * primary, flag, secondary and tertiary, plus its own call-time arguments to one static function.
 * There is no selector: which method works depends on what the constructor stored. Calling a
 * method that does not match the stored types throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.orm.query.SingleQueryListener;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.helper.Errors;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.android.core.InternalSentrySdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TrackSelectorCallback implements SingleQueryListener, DefaultTrackSelector.TrackInfo.Factory, ScopeCallback {
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final Object tertiary;

    /**
     * Typed constructor for create: the Parameters go to secondary and the int array to tertiary.
     */
    public TrackSelectorCallback(DefaultTrackSelector ts1, DefaultTrackSelector.Parameters pa, boolean v, int[] a2) { this.primary = ts1; this.secondary = pa; this.flag = v; this.tertiary = a2; }

    /**
     * The slots are stored unchecked. onQueried needs FragmentActivity,
     * MembershipExistingErrorCallback and BellenorError, in that order. run needs Session.State,
     * AtomicReference and SentryOptions, in that order.
     */
    public TrackSelectorCallback(Object o1, boolean v, Object o2, Object o3){this.primary=o1;this.flag=v;this.secondary=o2;this.tertiary=o3;}

    @Override
    public List create(int y, TrackGroup ty, int[] tz) {
        return DefaultTrackSelector.a((DefaultTrackSelector) primary, (DefaultTrackSelector.Parameters) secondary,
                                      flag, (int[]) tertiary, y, ty, tz);
    }

    @Override
    public void onQueried(Object obj) {
        Alerts.onMembershipAlreadyExistingResult((FragmentActivity) primary,
                                                 flag, (Errors.MembershipExistingErrorCallback) secondary,
                                                 (BellenorError) tertiary, (Membership) obj);
    }

    @Override
    public void run(IScope s) {
        // The IScope passed by the caller is appended after the captured values.
        InternalSentrySdk.a((Session.State) primary, flag, (AtomicReference) secondary, (SentryOptions) tertiary, s);
    }
}

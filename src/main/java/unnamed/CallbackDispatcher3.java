/*
 * One selector-driven object serves three callback roles: a Glide disk cache factory, a failure
 * handler that receives a Throwable, and a success handler that receives a result object. The
 * selector is set once in the constructor and read by both invoke overloads to pick the screen or
 * action helper that gets the value. Any number not listed in a switch falls through to a default
 * helper rather than being ignored. The failure and success switches use disjoint numbers, so each
 * listed number has an explicit case in only one of them.
 */
package unnamed;

import android.window.SplashScreenView;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bellenor.app.glide.BellenorGlideModule;
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.BellenorSendReminderAction;
import com.bellenor.view.activities.BellenorEditActivity;
import com.bellenor.view.activities.BellenorHostsActivity;
import com.bellenor.view.activities.BellenorOpenTasksActivity;
import com.bellenor.view.activities.BellenorReminderActivity;
import com.bellenor.view.activities.BellenorTaskDeclineReasonActivity;
import com.bellenor.view.activities.BellenorTaskDetailActivity;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.view.fragments.BellenorTaskEditFragment;
import com.bellenor.view.menus.BellenorCommentPopupMenu;

import java.time.Duration;

import kotlin.Unit;

public final class CallbackDispatcher3 implements CatchingHandle.FailureCallback, CatchingHandle.SuccessCallback, DiskCache.Factory {

    /**
     * Set by the caller and never changed, and it is the only state, so a given number always
     * routes to the same helper; 0, 3, 27 and anything above 28 appear in neither switch.
     */
    public final int selector;

    public CallbackDispatcher3(int i) {
        this.selector = i;
    }

    /**
     * Ignores the selector: every instance, whatever its number, builds its disk cache through the
     * app's Glide module helper a.
     */
    @Override
    public final DiskCache build() {
        return BellenorGlideModule.a();
    }

    /**
     * Failure path: hands the Throwable to the helper for the selector and returns. Any number
     * with no case here, including success numbers such as 4, falls through to the task edit
     * fragment's default handler below.
     */
    @Override
    public final void invoke(Throwable throwable) {
        switch (this.selector) {
            case 1: {
                BellenorCommentPopupMenu.b(throwable);
                return;
            }
            case 2: {
                BellenorEditActivity.o0(throwable);
                return;
            }
            case 5: {
                BellenorHostsActivity.R(throwable);
                return;
            }
            case 7: {
                BellenorHostsActivity.M(throwable);
                return;
            }
            case 8: {
                BellenorOpenTasksActivity.Q(throwable);
                return;
            }
            case 10: {
                BellenorPageFragment.Q(throwable);
                return;
            }
            case 12: {
                BellenorPageFragment.U(throwable);
                return;
            }
            case 14: {
                BellenorPageFragment.G(throwable);
                return;
            }
            case 15: {
                BellenorPageFragment.F(throwable);
                return;
            }
            case 17: {
                BellenorPageFragment.L(throwable);
                return;
            }
            case 18: {
                BellenorPageFragment.u(throwable);
                return;
            }
            case 19: {
                BellenorPageFragment.a0(throwable);
                return;
            }
            case 20: {
                BellenorReminderActivity.a0(throwable);
                return;
            }
            case 21: {
                BellenorReminderActivity.N(throwable);
                return;
            }
            case 23: {
                BellenorSendReminderAction.b(throwable);
                return;
            }
            case 24: {
                BellenorTaskDeclineReasonActivity.O(throwable);
                return;
            }
            case 25: {
                BellenorTaskDetailActivity.K(throwable);
                return;
            }
            case 28: {
                BellenorTaskEditFragment.p(throwable);
                return;
            }
        }
        // Default branch, reached for example by selector 3, so an unmatched number still has its
        // Throwable passed on rather than dropped.
        BellenorTaskEditFragment.v(throwable);
    }

    /**
     * Success path: each listed selector casts the result to Unit before passing it on, so these
     * cases expect a Unit value from the caller.
     */
    @Override
    public final void invoke(Object object) {
        switch (this.selector) {
            case 4: {
                BellenorHostsActivity.Q((Unit)object);
                return;
            }
            case 6: {
                BellenorHostsActivity.N((Unit)object);
                return;
            }
            case 9: {
                BellenorPageFragment.t0((Unit)object);
                return;
            }
            case 11: {
                BellenorPageFragment.T((Unit)object);
                return;
            }
            case 13: {
                BellenorPageFragment.E((Unit)object);
                return;
            }
            case 16: {
                BellenorPageFragment.n0((Unit)object);
                return;
            }
            case 22: {
                BellenorSendReminderAction.a((Unit)object);
                return;
            }
            case 26: {
                BellenorTaskDetailActivity.m0((Unit)object);
                return;
            }
        }
        // Default branch casts to TaskTemplate, so an unlisted selector such as 27 must be paired
        // with a TaskTemplate result; a Unit or any other non-null value here throws
        // ClassCastException.
        BellenorTaskDetailActivity.Z((TaskTemplate)object);
    }

    /**
     * Static pass-through to the platform SplashScreenView call, independent of the selector;
     * SplashScreenView exists only from Android 12 (API 31), so callers must check the API level
     * first.
     */
    public static Duration getIconAnimationDuration(SplashScreenView view) {
        return view.getIconAnimationDuration();
    }
}

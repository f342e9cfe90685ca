/*
 * One class implements ten unrelated callback interfaces, and a single int flag set at
 * construction chooses the target inside each method that has more than one. A caller builds an
 * instance with the flag for the role it needs and passes it as the interface that role expects.
 * Three methods ignore the flag entirely: countLength, currentTimeMillis and match. The static
 * helpers only cast or throw.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.app.RemoteAction;
import android.text.Editable;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.persist.StorageInvalidationTracker;
import com.bellenor.model.sort.SubgroupComparator;
import com.bellenor.model.track.InvalidationTracker;
import com.bellenor.sdk.domain.model.payment.PaymentItem;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.SubgroupSettingsActivity;
import com.bellenor.view.adapters.payments.SubscriptionProductAdapter;
import com.bellenor.view.fragments.BellenorTaskEditFragment;
import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import io.intercom.android.sdk.utilities.commons.TimeProvider;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.function.ToBooleanBiFunction;

public final class MultiFunctionAdapter implements CatchingHandle.FailureCallback, InvalidationTracker.PathMatcher,
        ToBooleanBiFunction, OnApplyWindowInsetsListener, LocaleTextComparator.TextGetter, CatchingHandle.SuccessCallback,
        TextInclusionStrategy, TextInputLayout.LengthCounter, TimeProvider, Interpolator {

    // Selects the target inside each implemented interface method
    public final int flag;

    public MultiFunctionAdapter(int flag) {
        this.flag = flag;
    }

    /**
     * Plain cast with no check; an object of another type throws ClassCastException.
     */
    public static TopicsManager asTopicsManager(Object o) { return (TopicsManager) o; }

    public static RemoteAction asRemoteAction(Object o) { return (RemoteAction) o; }

    /**
     * Always throws and never returns normally.
     */
    public static void throwOutOfMemory() { throw new OutOfMemoryError(); }

    public static Class topicsManagerClass() { return TopicsManager.class; }

    @Override
    public void invoke(Throwable error) {
        switch (flag) {
            case 0: {
                BellenorTaskEditFragment.showDeleteError(error);
                break;
            }
            case 9: {
                SubgroupSettingsActivity.showImagePickError(error);
                break;
            }
            default: {
                SubgroupSettingsActivity.showColorSelectionError(error);
                break;
            }
        }
    }

    @Override
    public void invoke(Object value) {
        Unit u = (Unit) value;
        switch (flag) {
            case 8: {
                SubgroupSettingsActivity.showColorSavedToast(u);
                break;
            }
            default: {
                SubgroupSettingsActivity.showImageSavedToast(u);
                break;
            }
        }
    }

    /**
     * Ignores flag and delegates to TextInputLayout.c.
     */
    @Override
    public int countLength(Editable s) { return TextInputLayout.c(s); }

    /**
     * Ignores flag and returns wall-clock time from System.currentTimeMillis.
     */
    @Override
    public long currentTimeMillis() { return System.currentTimeMillis(); }

    @Override
    public float getInterpolation(float v) {
        switch (this.flag) {
            case 28: {
                return Transition.a(v);
            }
            default: {
                return Transition.h(v);
            }
        }
    }

    @Override
    public String getText(Object item) {
        int f = this.flag;
        switch (f) {
            case 7: {
                return SubgroupComparator.subgroupName((Subgroup) item);
            }
            default: {
                return SubscriptionProductAdapter.itemSortKey((PaymentItem) item);
            }
        }
    }

    /**
     * Ignores flag; the path comparison is delegated to StorageInvalidationTracker.
     */
    @Override
    public boolean match(String first, String second) { return StorageInvalidationTracker.pathsOverlap(first, second); }

    @Override
    public boolean applyAsBoolean(Object first, Object second) {
        int f = this.flag;
        CharSequence cs1 = (CharSequence) first;
        CharSequence cs2 = (CharSequence) second;
        switch (f) {
            case 2: {
                return StringUtils.contains(cs1, cs2);
            }
            default: {
                return StringUtils.containsIgnoreCase(cs1, cs2);
            }
        }
    }

    @Override
    public boolean isIncluded(Rect first, Rect second) {
        int f = this.flag;
        switch (f) {
            case 20: {
                return TextInclusionStrategy.Companion.c(first, second);
            }
            case 21: {
                return TextInclusionStrategy.Companion.a(first, second);
            }
            default: {
                return TextInclusionStrategy.Companion.b(first, second);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int f = this.flag;
        switch (f) {
            default: {
                return StripeBrowserLauncherActivity.r(view, insets);
            }
            case 5: {
                return Stripe3ds2TransactionActivity.u(view, insets);
            }
        }
    }
}

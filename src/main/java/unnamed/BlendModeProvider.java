/*
 * Groups static helpers that return android.graphics.BlendMode constants or cast objects to
 * autofill types with one instance that serves three callback interfaces. Only invoke(Throwable)
 * reads the selector, to pick one of three error handlers. getText and parse pass their argument
 * to a fixed static function whatever the selector is.
 */
package unnamed;

import android.graphics.BlendMode;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import com.bellenor.model.persist.AdvertPromotionStorage;
import com.bellenor.model.persist.FileStorage;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.AddMemberGuardianActivity;
import com.bellenor.view.activities.AddSeriesHostsActivity;
import com.bellenor.view.activities.AddBellenorHostsActivity;
import com.bellenor.view.adapters.spondpage.task.AllBellenorTaskAdapter;

public final class BlendModeProvider implements CatchingHandle.FailureCallback, FileStorage.Parser, LocaleTextComparator.TextGetter {
    /**
     * Read only by invoke(Throwable); getText and parse behave the same for every value.
     */
    public final int selector;

    public BlendModeProvider(int s) { this.selector = s; }

    /**
     * Each BlendMode accessor returns the matching platform constant. The BlendMode class exists
     * only from API level 29, so calls on older devices must be guarded.
     */
    public static BlendMode clearMode() {
        return BlendMode.CLEAR;
    }

    /**
     * Unchecked cast: a non-null object of another type throws ClassCastException, while null
     * passes through as null.
     */
    public static AutofillManager toAutofillManager(Object obj) {
        return (AutofillManager) obj;
    }

    /**
     * Same cast rule as toAutofillManager: null yields null, and a wrong type throws.
     */
    public static AutofillValue toAutofillValue(Object obj) {
        return (AutofillValue) obj;
    }

    public static Class autofillManagerClass() {
        return AutofillManager.class;
    }

    public static BlendMode colorBurnMode() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode colorMode() {
        return BlendMode.COLOR;
    }

    public static BlendMode dstAtopMode() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode luminosityMode() {
        return BlendMode.LUMINOSITY;
    }

    public static BlendMode srcOverMode() {
        return BlendMode.SRC_OVER;
    }

    @Override
    public String getText(Object obj) {
        // obj must be a BellenorTask or the cast throws. The comparator compares the returned text.
        return AllBellenorTaskAdapter.nameSortKey((BellenorTask) obj);
    }

    /**
     * Selector 1 and 2 pick the guardian and series-host handlers. A selector of 0 and every other
     * value fall to onAddFailed.
     */
    @Override
    public void invoke(Throwable error) {
        switch (selector) {
            case 1 -> AddMemberGuardianActivity.showSaveError(error);
            case 2 -> AddSeriesHostsActivity.showAddError(error);
            default -> AddBellenorHostsActivity.onAddFailed(error);
        }
    }

    /**
     * No checks happen here; whatever parseAdverts returns or throws for the string reaches the
     * caller.
     */
    @Override
    public Object parse(String str) {
        return AdvertPromotionStorage.parseAdverts(str);
    }

    public static BlendMode dstMode() {
        return BlendMode.DST;
    }

    public static BlendMode dstOverMode() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode srcInMode() {
        return BlendMode.SRC_IN;
    }

    public static BlendMode dstInMode() {
        return BlendMode.DST_IN;
    }

    public static BlendMode srcOutMode() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode dstOutMode() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode srcMode() {
        return BlendMode.SRC;
    }

    public static BlendMode srcAtopMode() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode hardLightMode() {
        return BlendMode.HARD_LIGHT;
    }

    public static BlendMode softLightMode() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode differenceMode() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode exclusionMode() {
        return BlendMode.EXCLUSION;
    }

    public static BlendMode multiplyMode() {
        return BlendMode.MULTIPLY;
    }

    public static BlendMode hueMode() {
        return BlendMode.HUE;
    }

    public static BlendMode saturationMode() {
        return BlendMode.SATURATION;
    }
}

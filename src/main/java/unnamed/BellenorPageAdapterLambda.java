/*
 * Adapts three static callbacks of BellenorPageAdapterManager to a single Function1 type. The
 * selector fixed at construction decides, on each invoke, which callback gets the bound manager
 * and the argument.
 */
package unnamed;

import android.view.ViewGroup;

import com.bellenor.view.adapters.spondpage.BellenorPageAdapterManager;

import kotlin.jvm.functions.Function1;

public final class BellenorPageAdapterLambda implements Function1 {

    public final int selector;
    public final BellenorPageAdapterManager manager;

    public BellenorPageAdapterLambda(BellenorPageAdapterManager bellenorPageAdapterManager, int i) {
        this.selector = i;
        this.manager = bellenorPageAdapterManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        BellenorPageAdapterManager bellenorPageAdapterManager = this.manager;
        // Selector 0 casts the argument to ViewGroup for createPrimaryView, 1 casts it to Boolean
        // for onToggle, and every other value, negatives included, falls to createSecondaryView;
        // an argument of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return BellenorPageAdapterManager.createPrimaryView(bellenorPageAdapterManager, (ViewGroup) obj);
            case 1:
                return BellenorPageAdapterManager.onToggle(bellenorPageAdapterManager, (Boolean) obj);
            default:
                return BellenorPageAdapterManager.createSecondaryView(bellenorPageAdapterManager, (ViewGroup) obj);
        }
    }
}

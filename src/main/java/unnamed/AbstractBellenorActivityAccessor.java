/*
 * Wraps a single AbstractBellenorActivity as a Kotlin Function0 whose invoke forwards that
 * activity to one of its static accessors. The kind fixed at construction picks the accessor for
 * the life of the object, so each instance keeps calling the same accessor on the same activity.
 */
package unnamed;

import com.bellenor.view.activities.AbstractBellenorActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer bound to one AbstractBellenorActivity, with five accessors selected by kind.
 */
public final class AbstractBellenorActivityAccessor implements Function0 {
    // Selects which activity accessor is invoked.
    public final int kind;
    public final AbstractBellenorActivity activity;

    public AbstractBellenorActivityAccessor(AbstractBellenorActivity abstractBellenorActivity, int i) {
        this.kind = i;
        this.activity = abstractBellenorActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        AbstractBellenorActivity abstractBellenorActivity = this.activity;
        // Kinds 0 to 3 map one-to-one to lazyProvider, lazyFactory, lazyInstance and lazyHolder;
        // adding an accessor means inserting a case before default, since default absorbs every
        // other value.
        switch (i) {
            case 0:
                return AbstractBellenorActivity.lazyProvider(abstractBellenorActivity);
            case 1:
                return AbstractBellenorActivity.lazyFactory(abstractBellenorActivity);
            case 2:
                return AbstractBellenorActivity.lazyInstance(abstractBellenorActivity);
            case 3:
                return AbstractBellenorActivity.lazyHolder(abstractBellenorActivity);
            // Reached by 4 and also by any out-of-range kind such as 7 or -1, which therefore call
            // lazyGetter rather than failing.
            default:
                return AbstractBellenorActivity.lazyGetter(abstractBellenorActivity);
        }
    }
}

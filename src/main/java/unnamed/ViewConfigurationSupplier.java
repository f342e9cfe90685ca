package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

/**
 * Supplies a fling velocity from a ViewConfiguration, boxed as an Integer. Selector 0 gives the
 * maximum; any other value gives the minimum.
 */
public final class ViewConfigurationSupplier implements Supplier {
    public final ViewConfiguration configuration;
    public final int selector;

    public ViewConfigurationSupplier(ViewConfiguration viewConfiguration, int selector) {
        this.selector = selector;
        this.configuration = viewConfiguration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        // Despite its name, this local holds the maximum velocity when the selector is 0.
        int scaledMinimumFlingVelocity;
        int selector = this.selector;
        ViewConfiguration viewConfiguration = this.configuration;
        switch (selector) {
            case 0:
                scaledMinimumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
                break;
            default:
                scaledMinimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
                break;
        }
        return Integer.valueOf(scaledMinimumFlingVelocity);
    }
}

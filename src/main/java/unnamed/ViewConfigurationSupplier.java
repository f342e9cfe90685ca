/*
 * Supplies one fling-velocity limit from a ViewConfiguration as a boxed Integer: the scaled
 * maximum for selector 0, and the scaled minimum for any other value.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class ViewConfigurationSupplier implements Supplier {
    public final ViewConfiguration configuration;
    public final int selector;

    public ViewConfigurationSupplier(ViewConfiguration viewConfiguration, int selector) {
        this.selector = selector;
        this.configuration = viewConfiguration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        // Assigned in both branches and boxed once after the switch. Each get() call queries the
        // configuration again rather than caching the result.
        int velocity;
        int selector = this.selector;
        ViewConfiguration viewConfiguration = this.configuration;
        switch (selector) {
            case 0:
                velocity = viewConfiguration.getScaledMaximumFlingVelocity();
                break;
            default:
                velocity = viewConfiguration.getScaledMinimumFlingVelocity();
                break;
        }
        return Integer.valueOf(velocity);
    }
}

/*
 * Defers a call on a FloatingWidgetLayout with a fixed boolean. invoke passes the stored flag and
 * layout to handleVisibilityChange for variant 0 and to describeCollapseRequest for every other
 * variant, and returns that method's result.
 */
package unnamed;

import com.bellenor.view.widgets.FloatingWidgetLayout;

import kotlin.jvm.functions.Function0;

public final class FloatingWidgetInvoker implements Function0 {
    // Selects which layout callback is run.
    public final int variant;
    public final boolean flag;
    public final FloatingWidgetLayout layout;

    public FloatingWidgetInvoker(int variant, FloatingWidgetLayout layout, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.layout = layout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FloatingWidgetLayout.handleVisibilityChange(this.flag, this.layout);
            default:
                return FloatingWidgetLayout.describeCollapseRequest(this.flag, this.layout);
        }
    }
}

/*
 * Binds a DefaultFlowController to a one-argument function that takes a flow controller State and
 * passes controller and state to one of five static helpers on that class, picked by the kind
 * given at construction.
 */
package unnamed;

import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import kotlin.jvm.functions.Function1;

public final class FlowControllerStateHandler implements Function1<Object, Object> {
    public final int kind;
    public final DefaultFlowController controller;

    public FlowControllerStateHandler(final DefaultFlowController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(final Object o) {
        // The cast runs before dispatch, so every kind, the default included, requires a
        // DefaultFlowController.State argument.
        final DefaultFlowController.State state = (DefaultFlowController.State)o;
        switch (this.kind) {
            case 3:
                return DefaultFlowController.d(this.controller, state);
            case 2:
                return DefaultFlowController.h(this.controller, state);
            case 1:
                return DefaultFlowController.f(this.controller, state);
            case 0:
                return DefaultFlowController.b(this.controller, state);
            default:
                return DefaultFlowController.a(this.controller, state);
        }
    }
}

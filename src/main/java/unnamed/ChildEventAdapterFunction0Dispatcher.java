/*
 * Turns a child-event adapter manager into four deferred adapter factories, so each adapter is
 * built only when its function is invoked. Variants 0, 1 and 2 create the empty, head and buttons
 * adapters, while 3 and any other value fall through to the main event adapter. Each invoke calls
 * the factory again; nothing is cached.
 */
package unnamed;

import com.bellenor.view.adapters.spondpage.ar.BellenorChildEventAdapterManager;

import kotlin.jvm.functions.Function0;

public final class ChildEventAdapterFunction0Dispatcher implements Function0 {
    public final int variant;
    public final BellenorChildEventAdapterManager manager;

    public ChildEventAdapterFunction0Dispatcher(BellenorChildEventAdapterManager manager, int i) {
        this.variant = i;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BellenorChildEventAdapterManager.createEmptyAdapter(this.manager);
            case 1:
                return BellenorChildEventAdapterManager.createEventHeadAdapter(this.manager);
            case 2:
                return BellenorChildEventAdapterManager.createEventButtonsAdapter(this.manager);
            default:
                return BellenorChildEventAdapterManager.createEventAdapter(this.manager);
        }
    }
}

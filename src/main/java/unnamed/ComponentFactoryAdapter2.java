/*
 * Adapts a Qualified value into a Firebase ComponentFactory so that one of two components can be
 * built from a ComponentContainer. create() passes the stored Qualified and the container to a
 * static builder: DefaultHeartBeatController.c for selector 0, and FirebaseMessagingRegistrar.a
 * for any other value.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class ComponentFactoryAdapter2 implements ComponentFactory {
    // 0 creates the heartbeat controller, anything else the messaging component.
    public final int selector;
    public final Qualified qualified;

    public ComponentFactoryAdapter2(Qualified qualified, int selector) {
        this.selector = selector;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (selector) {
            case 0: {
                return DefaultHeartBeatController.c(qualified, componentContainer);
            }
            default: {
                return FirebaseMessagingRegistrar.a(qualified, componentContainer);
            }
        }
    }
}

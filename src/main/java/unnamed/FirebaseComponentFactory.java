/*
 * Implements Firebase's ComponentFactory so that a component instance is built on request. create
 * hands the stored value and the given ComponentContainer to one of five static Component methods
 * chosen by kind, and returns the result.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int kind;
    public final Object value;

    public FirebaseComponentFactory(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 0 to 3 pick c, e, d and b in that order; 4 and any other value pick a.
        switch (this.kind) {
            case 0:
                return Component.c(this.value, componentContainer);
            case 1:
                return Component.e(this.value, componentContainer);
            case 2:
                return Component.d(this.value, componentContainer);
            case 3:
                return Component.b(this.value, componentContainer);
            default:
                return Component.a(this.value, componentContainer);
        }
    }
}

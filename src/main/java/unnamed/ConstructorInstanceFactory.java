/*
 * Creates instances of a stored Class for three factory interfaces. Gson's ObjectConstructor and
 * the shaded Gson copy's ObjectConstructor share the one construct() method, and
 * InstanceHolder.InstanceFactory uses createInstance.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.bellenor.controller.business.InstanceHolder;

public final class ConstructorInstanceFactory implements ObjectConstructor, com.nimbusds.jose.shaded.gson.internal.ObjectConstructor, InstanceHolder.InstanceFactory {
    public final int id;
    public final Class type;

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // id 0 goes to the Gson helper and any other id to the shaded one; createInstance ignores
        // id entirely.
        switch (this.id) {
            case 0:
                return ConstructorConstructor.e(this.type);
            default:
                return com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor.h(this.type);
        }
    }

    @Override // com.bellenor.controller.business.InstanceHolder.InstanceFactory
    public final Object createInstance() {
        return InstanceHolder.instantiate(this.type);
    }

    public ConstructorInstanceFactory(Class cls, int id) {
        this.id = id;
        this.type = cls;
    }
}

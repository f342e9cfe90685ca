/*
 * Adapts a reflective Constructor to two ObjectConstructor interfaces, one from the shaded Gson
 * copy and one from com.google.gson. The stored index decides which ConstructorConstructor helper
 * runs when construct() is called.
 */
package unnamed;

import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;

public final class ConstructorInvoker implements ObjectConstructor, com.google.gson.internal.ObjectConstructor {
    public final int index;
    public final Constructor constructor;

    public ConstructorInvoker(Constructor constructor, int i) {
        this.index = i;
        this.constructor = constructor;
    }

    @Override
    public final Object construct() {
        int i = this.index;
        Constructor constructor = this.constructor;
        // Index 0 goes to the shaded ConstructorConstructor; every other value, negatives
        // included, goes to the com.google.gson one.
        switch (i) {
            case 0:
                return ConstructorConstructor.n(constructor);
            default:
                return com.google.gson.internal.ConstructorConstructor.s(constructor);
        }
    }
}

/*
 * Implements the shaded Gson ObjectConstructor interface by handing a captured InstanceCreator and
 * Type to ConstructorConstructor.f for variant 0, or to ConstructorConstructor.p for any other
 * variant. construct() takes no arguments, so all of its input comes from the two final fields.
 */
package unnamed;

import com.nimbusds.jose.shaded.gson.InstanceCreator;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class ObjectConstructorAdapter implements ObjectConstructor {
    // Selects which constructor helper construct() delegates to.
    public final int variant;
    public final InstanceCreator creator;
    /**
     * Passed along with the creator on every construct() call; neither value is checked here.
     */
    public final Type type;

    public ObjectConstructorAdapter(InstanceCreator creator, Type type, int variant) {
        this.variant = variant;
        this.creator = creator;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (this.variant) {
            case 0: {
                InstanceCreator creator = this.creator;
                return ConstructorConstructor.f(creator, this.type);
            }
        }
        InstanceCreator creator = this.creator;
        return ConstructorConstructor.p(creator, this.type);
    }
}

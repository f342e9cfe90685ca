/*
 * Adapts a Gson InstanceCreator and a target Type into an ObjectConstructor, putting off creation
 * until construct is called. Each construct call forwards the same stored pair to
 * ConstructorConstructor.g when kind is 0 and to ConstructorConstructor.i otherwise.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/** Builds an instance through Gson's constructor helpers, chosen by {@code kind}. */
public final class InstanceConstructor implements ObjectConstructor {
    public final int kind;
    public final InstanceCreator creator;
    public final Type type;

    @Override
    public final Object construct() {
        // Any non-zero kind, negatives included, takes the default branch. The pair is re-read on
        // every call and never changes, because both fields are final.
        switch (kind) {
            case 0: {
                final InstanceCreator creator = this.creator;
                final Type type = this.type;
                return ConstructorConstructor.g(creator, type);
            }
            default: {
                final InstanceCreator creator = this.creator;
                final Type type = this.type;
                return ConstructorConstructor.i(creator, type);
            }
        }
    }

    public InstanceConstructor(final InstanceCreator creator, final Type type, final int kind) {
        this.kind = kind;
        this.creator = creator;
        this.type = type;
    }
}

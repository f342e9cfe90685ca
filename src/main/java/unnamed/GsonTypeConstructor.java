/*
 * Defers object construction for a given reflective Type, and also exposes that type through the
 * Typed interface. caseId 0 and 1 call the shaded Gson ConstructorConstructor copy, and 2 and
 * above call the com.google.gson copy. This lets one class implement both libraries'
 * ObjectConstructor interfaces.
 */
package unnamed;

import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

public final class GsonTypeConstructor implements ObjectConstructor, com.google.gson.internal.ObjectConstructor, Typed {

    /**
     * Must match the library that will call construct. Values 0 and 1 go to the shaded copy, and
     * all other values go to the com.google.gson copy.
     */
    public final int caseId;
    public final Type type;

    public GsonTypeConstructor(int caseId, Type type) {
        this.caseId = caseId;
        this.type = type;
    }

    @Override // com.nimbusds.jose.shaded.gson.internal.ObjectConstructor, com.google.gson.internal.ObjectConstructor
    public Object construct() {
        int caseId = this.caseId;
        Type type = this.type;
        switch (caseId) {
            case 0:
                return ConstructorConstructor.j(type);
            case 1:
                return ConstructorConstructor.l(type);
            case 2:
                return com.google.gson.internal.ConstructorConstructor.m(type);
            default:
                return com.google.gson.internal.ConstructorConstructor.f(type);
        }
    }

    @Override // org.apache.commons.lang3.reflect.Typed
    public Type getType() {
        return TypeUtils.a(this.type);
    }
}

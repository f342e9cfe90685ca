/*
 * Defers one resolver operation on an entity at a given position until invoke is called, choosing
 * save, update, create or create-if-not-exist by mode. The resolver, entity and position are fixed
 * at construction, so repeated invokes repeat the same call with the same arguments.
 */
package unnamed;

import com.bellenor.model.entities.Entity;
import com.bellenor.model.orm.EntityResolver;

import kotlin.jvm.functions.Function0;

public final class EntityResolverAdapter implements Function0 {
    public final int mode;
    public final Entity entity;
    public final int position;
    public final EntityResolver resolver;

    /**
     * The position comes third and the mode fourth. Both are int, so swapping them would still
     * compile.
     */
    public EntityResolverAdapter(EntityResolver entityResolver, Entity entity, int n, int n2) {
        this.mode = n2;
        this.resolver = entityResolver;
        this.entity = entity;
        this.position = n;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return EntityResolver.invokeSaveInTransaction(this.resolver, this.entity, this.position);
            }
            case 1: {
                return EntityResolver.invokeUpdateInTransaction(this.resolver, this.entity, this.position);
            }
            case 2: {
                return EntityResolver.invokeCreateInTransaction(this.resolver, this.entity, this.position);
            }
            default: {
                return EntityResolver.invokeCreateIfNotExistInTransaction(this.resolver, this.entity, this.position);
            }
        }
    }
}

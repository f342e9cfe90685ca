/*
 * Delays a repository call over a set of ids until it is invoked. It then passes the set and the
 * repository to fetchForIds for id 0 or to refreshForIds for any other id.
 */
package unnamed;

import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class RepositoryCallAction implements Function0 {
    /**
     * Only the reference is stored, so elements added to the set before invoke are part of the
     * call.
     */
    public final Set ids;
    public final int id;
    public final BellenorRepositoryImpl repository;
    
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return BellenorRepositoryImpl.fetchForIds(this.ids, this.repository);
            }
            default: {
                return BellenorRepositoryImpl.refreshForIds(this.ids, this.repository);
            }
        }
    }
    
    public RepositoryCallAction(final Set ids, final BellenorRepositoryImpl repository, final int id) {
        this.id = id;
        this.ids = ids;
        this.repository = repository;
    }
}

/*
 * Captures a repository and an id string so that a BellenorRepositoryImpl static helper can run
 * later with no arguments. Each invoke calls the helper again with the same pair.
 */
package unnamed;

import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;

import kotlin.jvm.functions.Function0;

/**
 * id selects which BellenorRepositoryImpl helper runs against bellenorId. Id 1 returns the helper's own
 * result, and every other id returns a boxed int.
 */
public final class RepositoryCallable2 implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final String bellenorId;
    public final BellenorRepositoryImpl repository;

    public RepositoryCallable2(BellenorRepositoryImpl bellenorRepositoryImpl, String str, int i) {
        this.id = i;
        this.repository = bellenorRepositoryImpl;
        this.bellenorId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        String str = this.bellenorId;
        BellenorRepositoryImpl bellenorRepositoryImpl = this.repository;
        // Holds the int from case 0 and the default, which is then boxed on return. Case 1 returns
        // directly and never touches it.
        int result;
        switch (i) {
            case 0:
                result = BellenorRepositoryImpl.clearBellenorSeen(bellenorRepositoryImpl, str);
                break;
            case 1:
                return BellenorRepositoryImpl.loadBellenorWithRelations(bellenorRepositoryImpl, str);
            default:
                // Any id other than 0 or 1, negatives included, reaches this branch.
                result = BellenorRepositoryImpl.dispatchHideCancelledBellenor(bellenorRepositoryImpl, str);
                break;
        }
        return result;
    }
}

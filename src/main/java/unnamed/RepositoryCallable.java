/*
 * Defers a repository call until invoke, capturing the repository, a group id and a token at
 * construction. Kind 0 returns the result of buildCallExecutor and any other kind returns the
 * result of buildCall. Both receive the same three captured values, and each invoke makes the call
 * again.
 */
package unnamed;

import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class RepositoryCallable implements Function0 {
    // Selects which repository call this instance makes.
    public final int kind;
    public final BellenorRepositoryImpl repository;
    public final String groupId;
    public final String token;

    public RepositoryCallable(BellenorRepositoryImpl repository, String groupId, String token, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.groupId = groupId;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BellenorRepositoryImpl.buildCallExecutor(this.repository, this.groupId, this.token);
            default:
                return BellenorRepositoryImpl.buildCall(this.repository, this.groupId, this.token);
        }
    }
}

/*
 * Defers one PostRepositoryImpl call on a stored string id until invoke and returns that call's
 * result. Selector 0 calls getById, 1 calls fetchById, 2 calls deleteById, and any other value
 * calls refreshById; each call receives the repository and the id unchanged.
 */
package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class PostRepositoryThunk2 implements Function0 {
    public final int $className;
    public final PostRepositoryImpl repository;
    public final String id;

    /**
     * Construction does not touch the repository; the call happens each time invoke runs.
     */
    public PostRepositoryThunk2(PostRepositoryImpl postRepositoryImpl, String str, int i) {
        this.$className = i;
        this.repository = postRepositoryImpl;
        this.id = str;
    }

    @Override
    public final Object invoke() {
        int i = this.$className;
        String string = this.id;
        PostRepositoryImpl repository = this.repository;

        return switch (i) {
            case 0 -> PostRepositoryImpl.getById(repository, string);
            case 1 -> PostRepositoryImpl.fetchById(repository, string);
            case 2 -> PostRepositoryImpl.deleteById(repository, string);
            default -> PostRepositoryImpl.refreshById(repository, string);
        };
    }
}

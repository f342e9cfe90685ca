/*
 * Defers one reaction call on PostRepositoryImpl as a no-argument Function0: the repository, a
 * string and a Reaction are captured at construction, and each invoke passes all three to T when
 * type is 0, or to J for any other code, and returns that call's result.
 */
package unnamed;

// Runs one of two PostRepositoryImpl reaction calls, chosen by type.
public final class PostReactionCallable implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final com.bellenor.sdk.data.repository.PostRepositoryImpl repository;
    public final java.lang.String str;
    public final com.bellenor.sdk.domain.model.reaction.Reaction reaction;

    /**
     * The type code is the last parameter; since all fields are final, an instance always calls
     * the same method with the same values.
     */
    public PostReactionCallable(com.bellenor.sdk.data.repository.PostRepositoryImpl repository, java.lang.String str, com.bellenor.sdk.domain.model.reaction.Reaction reaction, int type) {
        this.type = type;
        this.repository = repository;
        this.str = str;
        this.reaction = reaction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        int type = this.type;
        com.bellenor.sdk.domain.model.reaction.Reaction reaction = this.reaction;
        java.lang.String str = this.str;
        com.bellenor.sdk.data.repository.PostRepositoryImpl repository = this.repository;
        switch (type) {
            case 0:
                return com.bellenor.sdk.data.repository.PostRepositoryImpl.T(repository, str, reaction);
            default:
                return com.bellenor.sdk.data.repository.PostRepositoryImpl.J(repository, str, reaction);
        }
    }
}

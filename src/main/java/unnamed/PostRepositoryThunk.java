/*
 * Defers building a paging source from PostRepositoryImpl until it is invoked as a zero-argument
 * function. Kind 0 asks for the poll source, kind 1 for the feed source, and any other kind for
 * the payment source. Each invoke calls the repository again rather than reusing an earlier
 * result.
 */
package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class PostRepositoryThunk implements Function0 {
    public final int kind;
    public final PostRepositoryImpl repository;

    public PostRepositoryThunk(PostRepositoryImpl postRepositoryImpl, int kind) {
        this.kind = kind;
        this.repository = postRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PostRepositoryImpl.unengagedPollPostPagingSource(this.repository);
            case 1:
                return PostRepositoryImpl.unengagedFeedPostPagingSource(this.repository);
            default:
                return PostRepositoryImpl.unengagedPaymentPostPagingSource(this.repository);
        }
    }
}

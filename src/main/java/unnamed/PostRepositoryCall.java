/*
 * Defers one PostRepositoryImpl call that takes two string ids until invoke runs, then returns
 * that call's result. Variant 0 calls runCommentReactionDeleted, variant 1 calls
 * onPostReactionDeleted2, variant 2 calls pollPostPagingSource, and any other variant calls
 * plainPostPagingSource.
 */
package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class PostRepositoryCall implements Function0 {
    public final int variant;
    public final PostRepositoryImpl repository;
    public final String primaryId;
    public final String secondaryId;

    public PostRepositoryCall(PostRepositoryImpl postRepositoryImpl, String str, String str2, int i) {
        this.variant = i;
        this.repository = postRepositoryImpl;
        this.primaryId = str;
        this.secondaryId = str2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        String str = this.secondaryId;
        // Whatever the variant, primaryId is always passed first and secondaryId second, which is
        // also the order the constructor takes them in.
        String str2 = this.primaryId;
        PostRepositoryImpl postRepositoryImpl = this.repository;
        switch (i) {
            case 0:
                return PostRepositoryImpl.runCommentReactionDeleted(postRepositoryImpl, str2, str);
            case 1:
                return PostRepositoryImpl.onPostReactionDeleted2(postRepositoryImpl, str2, str);
            case 2:
                return PostRepositoryImpl.pollPostPagingSource(postRepositoryImpl, str2, str);
            default:
                return PostRepositoryImpl.plainPostPagingSource(postRepositoryImpl, str2, str);
        }
    }
}

/*
 * Defers a repository call on a stored post row: kind 0 calls readDbPost, any other kind calls
 * describeDbPost, and the call's return value becomes the result.
 */
package unnamed;

import com.bellenor.sdk.data.database.model.DbPost;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class PostRepositoryCall2 implements Function0 {
    public final int kind;
    public final DbPost post;

    public PostRepositoryCall2(DbPost dbPost, int i) {
        this.kind = i;
        this.post = dbPost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        DbPost dbPost = this.post;
        // Nothing runs until invoke, and each invoke repeats the call on the same row.
        switch (i) {
            case 0:
                return PostRepositoryImpl.readDbPost(dbPost);
            default:
                return PostRepositoryImpl.describeDbPost(dbPost);
        }
    }
}

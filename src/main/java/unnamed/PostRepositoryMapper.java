/*
 * Maps one input through a captured PostRepositoryImpl; kind decides both the mapping method and
 * the type the input is cast to.
 */
package unnamed;

import com.bellenor.sdk.data.database.model.DbPollPostWithRelations;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;

import kotlin.jvm.functions.Function1;

public final class PostRepositoryMapper
implements Function1 {
    public final int kind;
    public final PostRepositoryImpl impl;

    public PostRepositoryMapper(PostRepositoryImpl postRepositoryImpl, int n) {
        this.kind = n;
        this.impl = postRepositoryImpl;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        PostRepositoryImpl postRepositoryImpl = this.impl;
        // Kind 0 casts the input to String and calls mapString; any other kind casts it to
        // DbPollPostWithRelations for mapPollPost. A mismatched input throws ClassCastException.
        switch (n) {
            default: {
                return PostRepositoryImpl.mapPollPost(postRepositoryImpl, (DbPollPostWithRelations)object);
            }
            case 0: 
        }
        return PostRepositoryImpl.mapString(postRepositoryImpl, (String)object);
    }
}

/*
 * Defers one of two PostRepositoryImpl operations on a captured list until invoke, then returns
 * whatever that operation returns.
 */
package unnamed;

import com.bellenor.sdk.data.repository.PostRepositoryImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PostRepositoryCall3 implements Function0 {
    public final /* synthetic */ int kind;
    public final ArrayList list;
    public final PostRepositoryImpl repository;

    public /* synthetic */ PostRepositoryCall3(ArrayList list, PostRepositoryImpl repository, int kind) {
        this.kind = kind;
        this.list = list;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PostRepositoryImpl postRepositoryImpl = this.repository;
        ArrayList arrayList = this.list;
        // Kind 0 runs runSaveApiPosts and any other value runs runRefreshUnansweredPayments, both
        // taking the list first. The list is the instance the caller passed, so edits made to it
        // before invoke are seen by the call.
        switch (this.kind) {
            case 0:
                return PostRepositoryImpl.runSaveApiPosts(arrayList, postRepositoryImpl);
            default:
                return PostRepositoryImpl.runRefreshUnansweredPayments(arrayList, postRepositoryImpl);
        }
    }
}

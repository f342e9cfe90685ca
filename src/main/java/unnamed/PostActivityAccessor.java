/*
 * Wraps one of two static calls on a PostActivityV2 as a no-argument function; the index fixed at
 * construction chooses which, 0 calling s and any other value calling r with the stored activity.
 */
package unnamed;

import io.intercom.android.sdk.post.PostActivityV2;

import kotlin.jvm.functions.Function0;

public final class PostActivityAccessor implements Function0 {
    public final int index;
    public final PostActivityV2 activity;

    public PostActivityAccessor(PostActivityV2 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PostActivityV2.s(this.activity);
            default:
                return PostActivityV2.r(this.activity);
        }
    }
}

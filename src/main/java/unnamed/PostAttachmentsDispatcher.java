/*
 * Wraps one of two static callbacks of PostAttachmentsFragment as a no-argument function bound to
 * a given fragment; kind 0 selects firstCallback, any other kind selects secondCallback, and each
 * receives the stored fragment on every invoke().
 */
package unnamed;

import com.bellenor.view.fragments.PostAttachmentsFragment;

import kotlin.jvm.functions.Function0;

public final class PostAttachmentsDispatcher implements Function0 {

    public PostAttachmentsDispatcher(PostAttachmentsFragment postAttachmentsFragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = postAttachmentsFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        final PostAttachmentsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return PostAttachmentsFragment.firstCallback(fragment);
            default:
                return PostAttachmentsFragment.secondCallback(fragment);
        }
    }

    public final int kind;
    public final PostAttachmentsFragment fragment;
}

/*
 * Supplies one of the comment adapters built by a BellenorCommentAdapterManager. The variant fixed
 * at construction picks which static factory invoke calls, and the stored manager is always the
 * argument. The supplier keeps no result, so every invoke call runs the chosen factory again.
 */
package unnamed;

import com.bellenor.view.adapters.spondpage.comment.BellenorCommentAdapterManager;

import kotlin.jvm.functions.Function0;

public final class CommentAdapterManagerSupplier implements Function0 {
    public final int variant;
    public final BellenorCommentAdapterManager manager;

    /**
     * The manager comes first and the variant second, so swapping the arguments at a call site
     * changes which adapter is produced.
     */
    public CommentAdapterManagerSupplier(BellenorCommentAdapterManager bellenorCommentAdapterManager, int i) {
        this.variant = i;
        this.manager = bellenorCommentAdapterManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        BellenorCommentAdapterManager bellenorCommentAdapterManager = this.manager;
        switch (i) {
            case 0:
                return BellenorCommentAdapterManager.createHeaderAdapter(bellenorCommentAdapterManager);
            case 1:
                return BellenorCommentAdapterManager.createCommentsAdapter(bellenorCommentAdapterManager);
            case 2:
                return BellenorCommentAdapterManager.createLoadMoreAdapter(bellenorCommentAdapterManager);
            case 3:
                return BellenorCommentAdapterManager.createInputAdapter(bellenorCommentAdapterManager);
            // Any variant outside 0 to 3, negative ones included, falls through to the concat
            // adapter factory.
            default:
                return BellenorCommentAdapterManager.createConcatAdapter(bellenorCommentAdapterManager);
        }
    }
}

/*
 * Supplies default sizes and helpers without any bound object. The opcode selects a static getter,
 * and int results are boxed because Function0 returns Object. Nothing is cached, so the value is
 * fetched again on every invoke.
 */
package com.bellenor.view.adapters.fundraising.campaign;

import kotlin.jvm.functions.Function0;

public final class CampaignValueSupplier implements Function0 {
    public final int opcode;

    public CampaignValueSupplier(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                // Opcodes 0 and 1 give the blog post image maximum height and width. Opcodes 3 to
                // 5 and the default case return boxed integers too.
                return Integer.valueOf(BlogPostImageTarget.defaultImageMaxHeight());
            case 1:
                return Integer.valueOf(BlogPostImageTarget.defaultImageMaxWidth());
            case 2:
                // This is the only branch that returns an object rather than a boxed int, so
                // callers using opcode 2 must not cast the result to Integer.
                return CampaignBoxAdapter.CampaignBoxViewHolder.createSnapHelper();
            case 3:
                return Integer.valueOf(CampaignBoxAdapter.CampaignBoxViewHolder.defaultScreenWidth());
            case 4:
                return Integer.valueOf(CampaignBoxAdapter.CampaignBoxViewHolder.defaultMultiImageMaxHeight());
            case 5:
                return Integer.valueOf(CampaignBoxImageTarget.defaultImageMaxHeight());
            default:
                // Any opcode other than 0 through 5 reaches this case, so an unexpected code
                // quietly returns the decoration size.
                return Integer.valueOf(ImageItemDecoration.defaultSize());
        }
    }
}

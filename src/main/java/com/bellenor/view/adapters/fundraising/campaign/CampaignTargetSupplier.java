/*
 * A zero-argument supplier bound to a single target object. On each invoke, the opcode decides how
 * the target is cast and which computation runs on it.
 */
package com.bellenor.view.adapters.fundraising.campaign;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

public final class CampaignTargetSupplier implements Function0 {
    public final int opcode;
    /**
     * The field is untyped so one class can carry three kinds of target. Opcode 0 needs a
     * CampaignBoxViewHolder, 1 needs a ViewBinding, and any other code needs a
     * CampaignBoxImageTarget; otherwise invoke throws ClassCastException.
     */
    public final Object target;

    public CampaignTargetSupplier(Object obj, int opcode) {
        this.opcode = opcode;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return CampaignBoxAdapter.CampaignBoxViewHolder.createPlayer((CampaignBoxAdapter.CampaignBoxViewHolder) this.target);
            case 1:
                return CampaignBoxAdapter.ViewHolder.isDarkModeOf((ViewBinding) this.target);
            default:
                return CampaignBoxImageTarget.computeImageMaxWidth((CampaignBoxImageTarget) this.target);
        }
    }
}

/*
 * Supplies a value from one attachments fragment when invoked. Variant 0 asks the fragment class
 * for the primary value, and any other variant asks for the secondary value.
 */
package unnamed;

import com.bellenor.view.fragments.BellenorAttachmentsFragment;

import kotlin.jvm.functions.Function0;

public final class AttachmentsFragmentAction implements Function0 {
    public final BellenorAttachmentsFragment fragment;
    public final int variant;

    public AttachmentsFragmentAction(BellenorAttachmentsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The variant is final and set once, so each instance keeps returning the same kind of
        // value.
        switch (this.variant) {
            case 0:
                BellenorAttachmentsFragment primaryFragment = this.fragment;
                return BellenorAttachmentsFragment.providePrimaryValue(primaryFragment);
            default:
                BellenorAttachmentsFragment secondaryFragment = this.fragment;
                return BellenorAttachmentsFragment.provideSecondaryValue(secondaryFragment);
        }
    }
}

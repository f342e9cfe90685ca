package unnamed;

import android.view.View;

import com.usercentrics.sdk.ui.firstLayer.UCFirstLayerViewModel;
import com.usercentrics.sdk.ui.firstLayer.component.UCFirstLayerCloseKt;

/**
 * Click listener that forwards to UCFirstLayerCloseKt. caseIndex 0 calls a and any other index
 * calls b, both with the view model and the clicked view.
 */
public final class UCFirstLayerClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final UCFirstLayerViewModel model;

    public UCFirstLayerClickListener(UCFirstLayerViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
                int i = this.caseIndex;
                UCFirstLayerViewModel model = this.model;
                switch (i) {
                               case 0: {
                        UCFirstLayerCloseKt.a(model, view);
                        return;

                               }

            default: {
                        UCFirstLayerCloseKt.b(model, view);
                        return;

                               }
        }
    }
}

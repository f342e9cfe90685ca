/*
 * Adapts a stored no-argument action into an Android View.OnClickListener that hands the action
 * and the clicked view to one of three static targets chosen by classId.
 */
package unnamed;

import android.view.View;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.usercentrics.sdk.ui.components.UCButton;

import kotlin.jvm.functions.Function0;

public final class ClickListenerDispatch implements View.OnClickListener {
    // Selects which click handler onClick() forwards to
    public final int classId;
    public final Function0 onClickAction;

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        Function0 function = this.onClickAction;
        switch (i) {
            case 0:
                GooglePayButtonKt.d(function, view);
                return;
            case 1:
                QrCodeWebViewKt.b(function, view);
                return;
        }
        // Reached for classId 2 and any other value besides 0 and 1, including negatives.
        UCButton.a(function, view);
    }

    public ClickListenerDispatch(Function0 onClickAction, int classId) {
        this.classId = classId;
        this.onClickAction = onClickAction;
    }
}

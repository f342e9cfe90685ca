/*
 * Implements three callback interfaces on one object for a club-payment view. Failures go to
 * onLoadError or onActionError depending on caseIndex. Item clicks always go to
 * onReceiptItemClick, and success values always go to onFeeLoaded. Only the failure path reads
 * caseIndex.
 */
package unnamed;

import com.bellenor.sdk.domain.model.payment.ClubPaymentFee;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.widgets.ClubPaymentReceiptItemView;
import com.bellenor.view.widgets.ClubPaymentReceiptsView;
import com.bellenor.view.widgets.PostPageClubPaymentView;

public final class PostPageClubPaymentCallbacks implements CatchingHandle.FailureCallback, ClubPaymentReceiptsView.OnItemClickListener, CatchingHandle.SuccessCallback {
public final int caseIndex;
public final PostPageClubPaymentView view;

public PostPageClubPaymentCallbacks(PostPageClubPaymentView view, int caseIndex) {
this.caseIndex = caseIndex;
this.view = view;
}

@Override
public void invoke(Throwable error) {
int caseIndex = this.caseIndex;
PostPageClubPaymentView view = this.view;
// Index 0 selects onLoadError. Every other value, such as 1, selects onActionError.
switch(caseIndex) {
case 0:
PostPageClubPaymentView.onLoadError(view, error);
break;
default:
PostPageClubPaymentView.onActionError(view, error);
}

}

@Override
public void onItemClick(ClubPaymentReceiptItemView itemView) {
PostPageClubPaymentView.onReceiptItemClick(this.view, itemView);
}

@Override
public void invoke(Object value) {
// This throws ClassCastException when the success value is not a ClubPaymentFee, whatever
// caseIndex holds.
PostPageClubPaymentView.onFeeLoaded(this.view, (ClubPaymentFee)value);
}
}

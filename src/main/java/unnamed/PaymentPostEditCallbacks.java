/*
 * Lets one object serve as the fee-result, product-click and update-success callback for a
 * PaymentPostEditActivity. Each event goes to a static method on that activity, with the activity
 * as the first argument. No selector is involved, so an instance handles all three events for the
 * same activity.
 */
package unnamed;

import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PaymentPostEditActivity;
import com.bellenor.view.components.FeeCalculator;
import com.bellenor.view.widgets.PaymentProductListItemView;
import com.bellenor.view.widgets.PaymentProductListView;

import java.util.Map;

public final class PaymentPostEditCallbacks implements PaymentProductListView.OnItemClickListener, CatchingHandle.SuccessCallback, FeeCalculator.Callback {

 public final PaymentPostEditActivity activity;

 public PaymentPostEditCallbacks(PaymentPostEditActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onFeeCalculated(String text, boolean flag, Map values) {
  PaymentPostEditActivity.onFeeCalculatedCallback(this.activity, text, flag, values);
 }

 @Override
 public void onItemClick(PaymentProductListItemView view) {
  PaymentPostEditActivity.onProductItemClick(this.activity, view);
 }

 @Override
 public void invoke(Object result) {
  // The success result must be a PaymentPost; any other type throws ClassCastException here.
  PaymentPostEditActivity.onPaymentPostUpdated(this.activity, (PaymentPost) result);
 }
}

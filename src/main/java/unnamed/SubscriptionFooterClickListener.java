/*
 * Lets one listener class stand in for five click handlers of a subscription footer adapter. Each
 * instance holds the adapter and a caseIndex fixed at construction. onClick passes that adapter
 * and the clicked view to the handler the index selects, and every index outside 0 to 3 goes to
 * the fifth handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.payments.SubscriptionFooterAdapter;

public final class SubscriptionFooterClickListener implements View.OnClickListener {
   // Selects which adapter click handler is called.
   public final int caseIndex;
   public final SubscriptionFooterAdapter adapter;

   public SubscriptionFooterClickListener(SubscriptionFooterAdapter adapter, int caseIndex) {
      this.caseIndex = caseIndex;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      switch (this.caseIndex) {
         case 0:
            SubscriptionFooterAdapter.c(this.adapter, view);
            break;
         case 1:
            SubscriptionFooterAdapter.d(this.adapter, view);
            break;
         case 2:
            SubscriptionFooterAdapter.b(this.adapter, view);
            break;
         case 3:
            SubscriptionFooterAdapter.a(this.adapter, view);
            break;
         default:
            SubscriptionFooterAdapter.e(this.adapter, view);
      }

   }
}

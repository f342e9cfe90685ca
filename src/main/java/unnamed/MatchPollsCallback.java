/*
 * Binds a MatchPollsActivity and an index. Each invoke returns the result of one of four static
 * readers or factory builders, which take that activity as their only argument.
 */
package unnamed;

import com.bellenor.view.activities.MatchPollsActivity;

import kotlin.jvm.functions.Function0;

// Zero-argument callbacks into MatchPollsActivity, chosen by caseIndex.
public final class MatchPollsCallback implements Function0 {
   public final MatchPollsActivity activity;
   public final int caseIndex;

   public MatchPollsCallback(MatchPollsActivity activity, int caseIndex) {
      this.caseIndex = caseIndex;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0:
            return MatchPollsActivity.readBellenorGid(this.activity);
         case 1:
            return MatchPollsActivity.readTargetPollId(this.activity);
         case 2:
            return MatchPollsActivity.getBellenorGidForViewModel(this.activity);
         // Every index other than 0, 1 and 2, including negatives, builds the factory.
         default:
            return MatchPollsActivity.createMatchPollsFactory(this.activity);
      }
   }
}

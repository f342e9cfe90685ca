/*
 * Adapts eleven static ComposeLineupActivity handlers to the one-argument Function1 shape. The
 * activity is bound at construction and the handler is chosen by a fixed index. invoke casts its
 * single argument to the type the chosen handler takes, so one class serves player-view, paint,
 * formation, error, Unit, visibility and integer callbacks.
 */
package unnamed;

import android.graphics.Paint;

import com.bellenor.sdk.domain.model.lineup.LineupFormation;
import com.bellenor.sdk.domain.model.lineup.LineupVisibility;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.bellenor.view.widgets.lineup.LineupPlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One-argument callbacks into ComposeLineupActivity, chosen by caseIndex.
public final class LineupComposeCallback implements Function1 {
   public final ComposeLineupActivity activity;
   public final int caseIndex;

   /**
    * Neither the activity nor the index is checked. The activity is passed as the first argument
    * to whichever handler the index selects.
    */
   public LineupComposeCallback(ComposeLineupActivity activity, int caseIndex) {
      this.caseIndex = caseIndex;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      // An argument of the wrong type for the selected case fails with ClassCastException at the
      // cast, before the activity is reached.
      switch (this.caseIndex) {
         case 0:
            return ComposeLineupActivity.onPlayerDragStarted(this.activity, (LineupPlayerView)value);
         case 1:
            return ComposeLineupActivity.onLineupPlayerTap(this.activity, (LineupPlayerView)value);
         case 2:
            return ComposeLineupActivity.setGuideLinePaintColor(this.activity, (Paint)value);
         case 3:
            return ComposeLineupActivity.onFormationSelected(this.activity, (LineupFormation)value);
         case 4:
            return ComposeLineupActivity.handleSaveError(this.activity, (Throwable)value);
         case 5:
            return ComposeLineupActivity.finishAfterDelete(this.activity, (Unit)value);
         case 6:
            return ComposeLineupActivity.applyLoadedVisibility(this.activity, (LineupVisibility)value);
         case 7:
            // Indexes 7 and 10 both take an Integer but call different handlers: one for a loaded
            // team size and one for a selected team size.
            return ComposeLineupActivity.onTeamSizeLoaded(this.activity, (Integer)value);
         case 8:
            return ComposeLineupActivity.getVisibilityLabel(this.activity, (LineupVisibility)value);
         case 9:
            return ComposeLineupActivity.onVisibilityChosen(this.activity, (LineupVisibility)value);
         // Every index outside 0 to 9 lands here. A null value passes the Integer cast unchanged,
         // because this class does not unbox it.
         default:
            return ComposeLineupActivity.onTeamSizeSelected(this.activity, (Integer)value);
      }
   }
}

/*
 * Routes a click on a subgroup settings view to one of six static handlers on
 * SubgroupSettingsActivity. The handler is chosen by the id given at construction, and the clicked
 * view is passed along.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SubgroupSettingsActivity;

public final class SubgroupSettingsClickListener implements View.OnClickListener
{
  
  public final int id;
  
  public final SubgroupSettingsActivity activity;
  
  @Override
  public final void onClick ( final View view )
  {
    // Ids 0 to 4 map to the name, calendar, notifications, cover image and option handlers. Id 5
    // and every unmatched id, negative or too large, reach the delete handler.
    switch ( this.id )
    {
      case 0:
        SubgroupSettingsActivity.handleNameClick ( this.activity , view );
        break;
      case 1:
        SubgroupSettingsActivity.handleCalendarClick ( this.activity , view );
        break;
      case 2:
        SubgroupSettingsActivity.handleNotificationsClick ( this.activity , view );
        break;
      case 3:
        SubgroupSettingsActivity.handleCoverImageClick ( this.activity , view );
        break;
      case 4:
        SubgroupSettingsActivity.handleOptionClick ( this.activity , view );
        break;
      default:
        SubgroupSettingsActivity.handleDeleteSubgroupClick ( this.activity , view );
        break;
    }
  }
  
  public SubgroupSettingsClickListener ( final SubgroupSettingsActivity activity, final int id )
  {
    this.id = id;
    this.activity = activity;
  }
}

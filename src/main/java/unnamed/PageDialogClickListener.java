/*
 * Handles a click in a dialog shown by a page fragment. It passes the fragment, the captured item
 * list, the dialog and the clicked position to the fragment's item handler for id 0 or its action
 * handler for any other id.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.fragments.BellenorPageFragment;

import java.util.ArrayList;

public final class PageDialogClickListener implements DialogInterface.OnClickListener
{
  
  public final int id;
  
  public final BellenorPageFragment fragment;
  
  /**
   * Only the reference is stored, so changes made to the list after construction are seen by later
   * clicks.
   */
  public final ArrayList items;
  
  @Override
  public final void onClick(final DialogInterface dialogInterface, final int n)
  {
    int id = this.id;
    ArrayList items = this.items;
    BellenorPageFragment fragment = this.fragment;
    // Both handlers get the same arguments in the same order; only the target differs.
    switch(id)
    {
      case 0: 
        BellenorPageFragment.onListItemSelected(fragment, items, dialogInterface, n);
        break;
      default: 
        BellenorPageFragment.onListActionSelected(fragment, items, dialogInterface, n);
        break;
    }
  }
  
  public PageDialogClickListener(final BellenorPageFragment bellenorPageFragment, final ArrayList arrayList, final int n)
  {
    this.id = n;
    this.fragment = bellenorPageFragment;
    this.items = arrayList;
  }
}

/*
 * Defers one of five static lookups on a CreateGroupFolderActivity until invoke is called, chosen
 * by kind. Kinds 0 to 3 select specific helpers and any other value selects findVisibilityView.
 * Each call repeats the lookup, since nothing is cached.
 */
package unnamed;

import com.bellenor.view.activities.CreateGroupFolderActivity;

import kotlin.jvm.functions.Function0;

public final class CreateGroupFolderFunction0 implements Function0 {
  public final CreateGroupFolderActivity activity;

  public final int kind;

  public CreateGroupFolderFunction0(CreateGroupFolderActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      default:
        return CreateGroupFolderActivity.findVisibilityView(this.activity);
      case 3:
        return CreateGroupFolderActivity.findIconView(this.activity);
      case 2:
        return CreateGroupFolderActivity.findNameEditor(this.activity);
      case 1:
        return CreateGroupFolderActivity.createLazyValue(this.activity);
      case 0:
        break;
    } 
    // Kind 0 breaks out of the switch to reach this call.
    return CreateGroupFolderActivity.isLocationLockedExtra(this.activity);
  }
}

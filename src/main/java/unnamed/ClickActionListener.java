/*
 * Routes a view click, together with a stored index and target object, to one of four handlers
 * picked by the variant: a tab layout, navigation with a Bundle, an option dialog or a picture
 * view.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.navigation.Navigation;

import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.widgets.CustomTabLayout;
import com.bellenor.view.widgets.PostPicturesView;

public final class ClickActionListener implements View.OnClickListener {
  public final int index;
  public final Object target;
  public final int variant;

  /**
   * The Bundle form always selects navigation (variant 1), so it takes no variant argument.
   */
  public ClickActionListener(int index, Bundle target) {
    this.variant = 1;
    this.index = index;
    this.target = target;
  }

  /**
   * The variant must match the target type: 0 expects a CustomTabLayout, 2 an OptionDialog, and
   * values other than 0, 1 and 2 a PostPicturesView. The target is cast only inside onClick, so a
   * mismatch fails on the click, not here.
   */
  public ClickActionListener(KeyEvent.Callback target, int index, int variant) {
    this.variant = variant;
    this.target = target;
    this.index = index;
  }

  @Override
  public final void onClick(View view) {
    switch(this.variant) {
      case 0:
        CustomTabLayout.onTabClicked((CustomTabLayout)this.target, this.index, view);
        break;
      case 1:
        Navigation.d(this.index, (Bundle)this.target, view);
        break;
      case 2:
        OptionDialog.handleOptionClick((OptionDialog)this.target, this.index, view);
        break;
      default:
        PostPicturesView.invokePictureClick((PostPicturesView)this.target, this.index, view);
    }
  }
}

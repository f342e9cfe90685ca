/*
 * Routes the result of an email save back to the add-email screen. A success value is cast to
 * Token and finishes the screen with it, and a failure shows the save error.
 */
package unnamed;

import com.bellenor.sdk.domain.model.auth.Token;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.AddEmailActivity;

public final class AddEmailCallback implements CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
  @Override
  public void invoke(final Object o) {
      // Throws ClassCastException if the success value is not a Token.
      AddEmailActivity.finishWithAddedEmail(
          activity,
          (Token) o
      );
  }

  @Override
  public void invoke(final Throwable throwable) {
      AddEmailActivity.showSaveError(activity, throwable);
  }

  public final AddEmailActivity activity;

  public AddEmailCallback(final AddEmailActivity activity) {
      this.activity = activity;
  }

}

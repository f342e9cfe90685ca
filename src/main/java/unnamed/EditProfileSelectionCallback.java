/*
 * Adapts a profile selection into a Function2 that receives the picked value and a
 * StartStopCallback. It hands them, with the held EditProfileViewModel and State, to either the
 * country or the timezone screen helper, chosen by caseIndex.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.ChangeProfileCountryScreenKt;
import com.bellenor.compose.screens.ChangeProfileTimezoneScreenKt;
import com.bellenor.model.pojo.Country;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.EditProfileViewModel;

import kotlin.jvm.functions.Function2;

public final class EditProfileSelectionCallback
    implements Function2 {
  public final int caseIndex;
  public final EditProfileViewModel viewModel;
  public final State state;

  public EditProfileSelectionCallback(EditProfileViewModel viewModel, State state, int caseIndex) {
    this.caseIndex = caseIndex;
    this.viewModel = viewModel;
    this.state = state;
  }

  @Override
  public final Object invoke(Object selection, Object callback) {
    Country country;
    // Case 0 treats selection as a Country; every other case treats it as a String timezone value,
    // so the caller must pair the case number with the matching selection type or the cast throws
    // ClassCastException.
    switch (this.caseIndex) {
      default: {
        return ChangeProfileTimezoneScreenKt.saveProfileTimezone(this.viewModel, this.state, (String)selection, (StartStopCallback)callback);
      }
      case 0:
    }
    country = (Country)selection;
    return ChangeProfileCountryScreenKt.onCountrySelected(this.viewModel, this.state, country, (StartStopCallback)callback);
  }
}

/*
 * Wraps a Gender and a MutableState as a no-argument Kotlin function so a selection can be applied
 * later; each invoke passes both to one of two static handlers picked by the selector.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.SelectGenderForResultScreenKt;
import com.bellenor.sdk.domain.model.Gender;

import kotlin.jvm.functions.Function0;

public final class GenderStateSupplier implements Function0 {
    public final int index;
    public final Gender gender;
    public final MutableState state;

    public GenderStateSupplier(Gender gender, MutableState state, int index) {
        this.index = index;
        this.gender = gender;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selector 0 uses the profile-gender handler; every other value uses the for-result
        // handler.
        switch (index) {
            case 0:
                return ChangeProfileGenderScreenKt.onProfileGenderSelected(this.gender, this.state);
            default:
                return SelectGenderForResultScreenKt.onResultGenderSelected(this.gender, this.state);
        }
    }
}

/*
 * Recomposes one of two profile-editing screens using the view model, two actions and two flag
 * values captured at construction, plus the Composer and an int supplied by the caller at call
 * time. The selector decides whether the name screen or the timezone screen is called, and all
 * other arguments pass through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ChangeProfileTimezoneScreenKt;
import com.bellenor.vm.EditProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditProfileComposeFunction2
implements Function2 {
    // selects which screen is recomposed
    public final int classId;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final EditProfileViewModel viewModel;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order differs from the field order: the view model comes first and the
     * selector last.
     */
    public EditProfileComposeFunction2(EditProfileViewModel editProfileViewModel, Function0 firstAction, Function0 secondAction, int changedFlags, int defaultFlags, int classId) {
        this.classId = classId;
        this.viewModel = editProfileViewModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // Selector 0 falls out of its empty case to the name screen, and any other value
        // recomposes the timezone screen.
        switch (this.classId) {
            default: {
                // (int) on an Object unboxes an Integer, so a null or non-Integer second argument
                // throws before the screen runs.
                return ChangeProfileTimezoneScreenKt.updateChangeProfileTimezoneScreen(this.viewModel, this.firstAction, this.secondAction, this.changedFlags, this.defaultFlags, (Composer)first, (int)second);
            }
            case 0: 
        }
        return ChangeProfileNameScreenKt.recomposeChangeProfileNameScreen(this.viewModel, this.firstAction, this.secondAction, this.changedFlags, this.defaultFlags, (Composer)first, (int)second);
    }
}

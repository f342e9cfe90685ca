/*
 * Builds a view model from a SavedStateHandle and CreationExtras, with id choosing whether the
 * challenge, Link or Shop Pay companion factory receives them.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeViewModel;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.shoppay.ShopPayViewModel;

import kotlin.jvm.functions.Function1;

public final class SavedStateViewModelFactory
implements Function1 {
    // selects which view model is created in invoke
    public final int id;
    public final SavedStateHandle handle;

    public SavedStateViewModelFactory(SavedStateHandle handle, int id) {
        this.id = id;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object extrasArg) {
        CreationExtras extras = (CreationExtras)extrasArg;
        // Here the default label comes last and no case falls through: id 0 goes to
        // IntentConfirmationChallengeViewModel, 1 to LinkActivityViewModel, and anything else,
        // such as 2, to ShopPayViewModel. The extras are cast before the switch, so a wrong
        // argument type fails whatever id is set.
        switch (this.id) {
            case 0: {
                return ((IntentConfirmationChallengeViewModel.Companion)null).a(this.handle, extras);
            }
            case 1: {
                return ((LinkActivityViewModel.Companion)null).c(this.handle, extras);
            }
            default: {
                return ((ShopPayViewModel.Companion)null).a(this.handle, extras);
            }
        }
    }
}

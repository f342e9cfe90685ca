/*
 * Binds a SimpleProgressDialog to one of six static actions, chosen by the fixed variant. The
 * actions form three show and dismiss pairs, on the activity base, the fragment base and the
 * dialog's companion. invoke() takes no argument and returns the chosen action's result.
 */
package unnamed;

import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.fragments.BaseFragment;

import kotlin.jvm.functions.Function0;

public final class ProgressDialogAction implements Function0 {
    // Selects which target invoke() delegates to.
    public final int variant;
    public final SimpleProgressDialog dialog;

    public ProgressDialogAction(SimpleProgressDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Variants pair up by owner: 0 and 1 for the activity, 2 and 3 for the fragment, and 4 for
        // the companion's show; 5 and every unlisted value reach the companion's dismiss call.
        switch (this.variant) {
            case 0: {
                SimpleProgressDialog dialog = this.dialog;
                return AbstractBellenorActivity.showProgressDialogAction(dialog);
            }
            case 1: {
                SimpleProgressDialog dialog = this.dialog;
                return AbstractBellenorActivity.dismissProgressDialogAction(dialog);
            }
            case 2: {
                SimpleProgressDialog dialog = this.dialog;
                return BaseFragment.showProgressDialogAction(dialog);
            }
            case 3: {
                SimpleProgressDialog dialog = this.dialog;
                return BaseFragment.dismissProgressDialogAction(dialog);
            }
            case 4: {
                SimpleProgressDialog dialog = this.dialog;
                return SimpleProgressDialog.Companion.showProgressDialogAction(dialog);
            }
        }
        SimpleProgressDialog dialog = this.dialog;
        return SimpleProgressDialog.Companion.dismissProgressDialogAction(dialog);
    }
}

/*
 * Receives a score as an Integer and hands it to an EditMatchScoreDialog, returning that handler's
 * result: kind 0 updates the home score, every other kind the away score.
 */
package unnamed;

import com.bellenor.view.dialogs.EditMatchScoreDialog;

import kotlin.jvm.functions.Function1;

public final class DialogIntegerFunction implements Function1 {

    public final int kind;
    public final EditMatchScoreDialog dialog;

    public DialogIntegerFunction(EditMatchScoreDialog editMatchScoreDialog, int kind) {
        this.kind = kind;
        this.dialog = editMatchScoreDialog;
    }

    @Override
    public final Object invoke(Object object) {
        EditMatchScoreDialog editMatchScoreDialog = this.dialog;
        // A non-Integer argument fails here with ClassCastException, while null passes the cast
        // and reaches the handler.
        Integer score = (Integer) object;
        switch (this.kind) {
            default: {
                return EditMatchScoreDialog.onAwayScoreChanged(editMatchScoreDialog, score);
            }
            case 0:
        }
        return EditMatchScoreDialog.onHomeScoreChanged(editMatchScoreDialog, score);
    }
}

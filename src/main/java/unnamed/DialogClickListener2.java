/*
 * Click listener bound to an AnswerEventAdDialog: kind 0 forwards the click to onCloseClick, any
 * other kind to onAdClick, with the clicked view passed through.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.AnswerEventAdDialog;

public final class DialogClickListener2 implements View.OnClickListener {

    public final int kind;
    public final AnswerEventAdDialog dialog;

    public DialogClickListener2(AnswerEventAdDialog answerEventAdDialog, int kind) {
        this.kind = kind;
        this.dialog = answerEventAdDialog;
    }

    @Override
    public final void onClick(View view) {
        AnswerEventAdDialog answerEventAdDialog = this.dialog;
        switch (this.kind) {
            default: {
                AnswerEventAdDialog.onAdClick(answerEventAdDialog, view);
                return;
            }
            // Case 0 only breaks, leaving the close handler below as the path for kind 0.
            case 0:
        }
        AnswerEventAdDialog.onCloseClick(answerEventAdDialog, view);
    }
}

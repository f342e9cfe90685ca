/*
 * Routes a view click to one of two static EditScoreView methods, passing the captured widget and
 * the clicked view; the type code set at construction picks the method.
 */
package unnamed;

// Forwards a click to one of two EditScoreView handlers, chosen by type.
public final class EditScoreClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final com.bellenor.view.widgets.EditScoreView editScoreView;

    public EditScoreClickListener(com.bellenor.view.widgets.EditScoreView editScoreView, int type) {
        this.type = type;
        this.editScoreView = editScoreView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int type = this.type;
        com.bellenor.view.widgets.EditScoreView editScoreView = this.editScoreView;
        // Only 0 selects d; every other code, including an unexpected one, selects b.
        switch (type) {
            case 0:
                com.bellenor.view.widgets.EditScoreView.d(editScoreView, view);
                return;
            default:
                com.bellenor.view.widgets.EditScoreView.b(editScoreView, view);
                return;
        }
    }
}

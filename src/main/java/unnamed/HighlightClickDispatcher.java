/*
 * Listens for highlight clicks on behalf of one activity and forwards each clicked position to one
 * of four static toast helpers on that activity. The helper is fixed when the listener is built,
 * so one class can serve several highlight handlers.
 */
package unnamed;

import com.bellenor.view.activities.TestOverTheAirLocalizationActivity;
import com.bellenor.view.helper.TextHelper;

public final class HighlightClickDispatcher implements TextHelper.OnHighlightClickListener {
    public final int caseIndex;
    public final TestOverTheAirLocalizationActivity activity;

    public HighlightClickDispatcher(TestOverTheAirLocalizationActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onHighlightClick(int position) {
        int caseIndex = this.caseIndex;
        TestOverTheAirLocalizationActivity activity = this.activity;
        // Indexes 0 to 2 go to the rich-text, pressed and one-case toasts, in that order. Index 3
        // and any other value, including negatives, reach the other-case toast. The position is
        // passed on unchanged.
        switch (caseIndex) {
            case 0:
                TestOverTheAirLocalizationActivity.showRichTextToast(activity, position);
                return;
            case 1:
                TestOverTheAirLocalizationActivity.showPressedToast(activity, position);
                return;
            case 2:
                TestOverTheAirLocalizationActivity.showOneCaseToast(activity, position);
                return;
            default:
                TestOverTheAirLocalizationActivity.showOtherCaseToast(activity, position);
        }
    }
}

/*
 * Binds an EditMemberFieldValueActivity to a no-argument Kotlin function that runs one of three
 * activity handlers, chosen by an integer selector, and returns that handler's result. Selector 0
 * calls onPosterPick, 1 calls onAttachmentPick, and every other value calls onPlaceClicked.
 */
package unnamed;

import com.bellenor.view.activities.EditMemberFieldValueActivity;

import kotlin.jvm.functions.Function0;

public final class EditMemberFieldValueCallback implements Function0 {
    public final int $className;
    public final EditMemberFieldValueActivity activity;

    /**
     * The selector is not range checked, so 7 behaves like 2 and reaches onPlaceClicked.
     */
    public EditMemberFieldValueCallback(EditMemberFieldValueActivity editMemberFieldValueActivity, int i) {
        this.$className = i;
        this.activity = editMemberFieldValueActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.$className;
        EditMemberFieldValueActivity activity = this.activity;
        Object field;

        switch (i) {
            case 0:
                Object field2 = EditMemberFieldValueActivity.onPosterPick(activity);
                field = field2;
                break;

            case 1:
                field2 = EditMemberFieldValueActivity.onAttachmentPick(activity);
                field = field2;
                break;

            default:
                field2 = EditMemberFieldValueActivity.onPlaceClicked(activity);
                field = field2;
                break;
        }

        return field;
    }
}

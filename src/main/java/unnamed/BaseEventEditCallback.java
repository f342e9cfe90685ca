/*
 * Wraps a BaseEventEditActivity as a no-argument Kotlin function whose result depends on an
 * integer selector fixed at construction: selector 0 returns
 * BaseEventEditActivity.isFieldsConfigurable for the stored activity, and any other value returns
 * isMessageAttachmentsConfigurable.
 */
package unnamed;

import com.bellenor.view.activities.BaseEventEditActivity;

import kotlin.jvm.functions.Function0;

public final class BaseEventEditCallback implements Function0 {
    /**
     * Only 0 is tested against, so 1, 5 or -1 all take the message-attachments branch.
     */
    public final int $className;
    public final BaseEventEditActivity activity;

    public BaseEventEditCallback(BaseEventEditActivity baseEventEditActivity, int i) {
        this.$className = i;
        this.activity = baseEventEditActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.$className;
        Object flag;
        BaseEventEditActivity handler = this.activity;
        switch (i) {
            case 0:
                flag = BaseEventEditActivity.isFieldsConfigurable(handler);
                break;
            default:
                flag = BaseEventEditActivity.isMessageAttachmentsConfigurable(handler);
                break;
        }

        return flag;
    }
}

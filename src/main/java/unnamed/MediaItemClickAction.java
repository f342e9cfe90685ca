/*
 * Click callback for a media attachment that hands the captured selection callback and media item
 * to one of two FileAttachmentListKt functions. Selector 0 picks one and any other value picks the
 * other.
 */
package unnamed;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaItemClickAction implements Function0 {
    public final int selector;
    public final Function1 onSelect;
    public final Answer.MediaAnswer.MediaItem item;

    /**
     * Both captured values are final, so each media item needs its own instance.
     */
    public MediaItemClickAction(Function1 function1, Answer.MediaAnswer.MediaItem mediaItem, int i) {
        this.selector = i;
        this.onSelect = function1;
        this.item = mediaItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Answer.MediaAnswer.MediaItem mediaItem = this.item;
        Function1 function1 = this.onSelect;
        switch (i) {
            case 0:
                return FileAttachmentListKt.e(function1, mediaItem);
            default:
                return FileAttachmentListKt.c(function1, mediaItem);
        }
    }
}

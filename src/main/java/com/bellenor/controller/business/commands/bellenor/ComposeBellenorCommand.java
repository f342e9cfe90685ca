/*
 * Gives sending commands a bellenor whose end time is after its start, plus a check on attachments
 * before sending.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.text.TextUtils;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.utils.DateUtils;

/**
 * Base for commands that send a bellenor. It works on a clone, so the caller's bellenor is never
 * modified.
 */
public abstract class ComposeBellenorCommand<T> extends BaseCommand<T> {

    protected final Bellenor mBellenor;

    public ComposeBellenorCommand(SessionController controller, Bellenor bellenor) {
        super(controller);
        mBellenor = (Bellenor) bellenor.clone();
        // Example: start 1000 and end 1000 or earlier becomes end 1000 + DateUtils.HOUR_IN_MILLIS;
        // an end already after the start is kept.
        if (mBellenor.getEndTimestamp() <= mBellenor.getStartTimestamp()) {
            mBellenor.setEndTimestamp(mBellenor.getStartTimestamp() + DateUtils.HOUR_IN_MILLIS);
        }
    }

    /**
     * Valid when the bellenor is non-null and every attachment has a media URL starting with
     * "http"; a null or empty attachment list passes, and one empty or non-http URL fails the
     * whole bellenor.
     */
    protected boolean isValidBellenor(Bellenor bellenor) {
        if (bellenor == null) {
            return false;
        }

        if (bellenor.getAttachments() != null) {
            for (Attachment attachment : bellenor.getAttachments()) {
                if (!TextUtils.isEmpty(attachment.getMediaUrl())
                        && attachment.getMediaUrl().startsWith("http")) {
                    continue;
                }
                return false;
            }
        }

        return true;
    }
}

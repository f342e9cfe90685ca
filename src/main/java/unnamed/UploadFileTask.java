/*
 * Holds a listener and an upload command so that one of two static UploadFileCommand methods can
 * run later with both, exposed as a no-argument Function0.
 */
package unnamed;

import com.bellenor.controller.FileUploadListener;
import com.bellenor.controller.business.commands.files.UploadFileCommand;

import kotlin.jvm.functions.Function0;

public final class UploadFileTask implements Function0 {
    public final int caseIndex;
    public final FileUploadListener listener;
    public final UploadFileCommand command;

    /**
     * caseIndex 0 selects UploadFileCommand.b, and any other value, not just 1, selects
     * UploadFileCommand.a. Both targets receive the listener first and the command second,
     * matching this constructor's order.
     */
    public UploadFileTask(FileUploadListener fileUploadListener, UploadFileCommand uploadFileCommand, int caseIndex) {
        this.caseIndex = caseIndex;
        this.listener = fileUploadListener;
        this.command = uploadFileCommand;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        UploadFileCommand uploadFileCommand = this.command;
        FileUploadListener fileUploadListener = this.listener;
        switch (caseIndex) {
            case 0:
                return UploadFileCommand.b(fileUploadListener, uploadFileCommand);
            default:
                return UploadFileCommand.a(fileUploadListener, uploadFileCommand);
        }
    }
}

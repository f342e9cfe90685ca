/*
 * Implements Function1 around one File fixed at construction: invoke() casts its argument to the
 * type chosen by id and passes it, with the file, to one of four static calls covering an
 * OutputStream copy, two listener notifications and a compress result on a DbVideoUpload.
 */
package unnamed;

import com.bellenor.sdk.data.database.model.DbVideoUpload;
import com.bellenor.sdk.data.video.VideoCompressListener;
import com.bellenor.sdk.data.video.VideoCompressManager;
import com.bellenor.sdk.data.video.VideoUploadJob$compressVideo$1;
import com.bellenor.utils.ImageSaver;

import java.io.File;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

public final class FileOperationFunction1 implements Function1 {
    public final int id;
    public final File input1;

    public FileOperationFunction1(File file, int id) {
        this.id = id;
        this.input1 = file;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Ids 1 and 2 both take a VideoCompressListener argument but go through different classes;
        // any id outside 0 to 2, negatives included, expects a DbVideoUpload.
        switch (this.id) {
            case 0:
                return ImageSaver.copyFileTo(this.input1, (OutputStream) argument);
            case 1:
                return VideoCompressListener.Dispatcher.notifyCompleted(this.input1, (VideoCompressListener) argument);
            case 2:
                return VideoCompressManager.notifyCompleted(this.input1, (VideoCompressListener) argument);
            default:
                return VideoUploadJob$compressVideo$1.applyCompressResult(this.input1, (DbVideoUpload) argument);
        }
    }
}

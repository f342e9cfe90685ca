/*
 * Adapts a FilePicker to a Function1 whose argument type depends on classId. Id 0 passes a String
 * to FilePicker.a, id 1 passes a MediaInfo to FilePicker.c, and any other id passes a FileSummary
 * to FilePicker.b. Each call takes the picker as its first argument, and an argument of the wrong
 * type throws ClassCastException.
 */
package unnamed;

import com.bellenor.model.pojo.FileSummary;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.components.FilePicker;

import kotlin.jvm.functions.Function1;

public final class FilePickerCallback implements Function1 {
    public final int classId;
    public final FilePicker picker;

    public FilePickerCallback(FilePicker picker, int classId) {
        this.classId = classId;
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.classId;
        FilePicker picker = this.picker;
        switch (id) {
            default: {
                return FilePicker.b(picker, (FileSummary)argument);
            }
            case 1: {
                return FilePicker.c(picker, (MediaInfo)argument);
            }
            case 0: 
        }
        return FilePicker.a(picker, (String)argument);
    }
}

package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;

import java.util.Map;

/**
 * Observer for the attendance activity. The value is cast per mode, so mode 0 must observe a Bellenor
 * and every other mode a Map. A mismatch throws ClassCastException on the first change.
 */
public final class ActivityObserver implements Observer {
  public final RegisterBellenorAttendanceActivity activity;
  public final int mode;

  public ActivityObserver(RegisterBellenorAttendanceActivity registerBellenorAttendanceActivity, int mode) {
    this.mode = mode;
    this.activity = registerBellenorAttendanceActivity;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object value) {
    int mode = this.mode;
    RegisterBellenorAttendanceActivity registerBellenorAttendanceActivity = this.activity;
    switch (mode) {
      case 0:
        RegisterBellenorAttendanceActivity.dispatchBellenorLoaded(registerBellenorAttendanceActivity, (Bellenor) value);
        return;
      default:
        RegisterBellenorAttendanceActivity.dispatchAttendanceMapChanged(registerBellenorAttendanceActivity, (Map) value);
        return;
    }
  }
}

/*
 * Routes Handler messages to one of nine static handlers, each taking a target object and the
 * Message and returning whether it handled the message. The target is stored as Object and cast
 * according to caseIndex, so the constructor argument must match the class the index selects. The
 * boolean goes straight back to the Handler, which runs its own handleMessage only when this
 * returns false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.ui.PlayerNotificationManager;

import com.bellenor.controller.StatusReporter;
import com.bellenor.view.activities.AutoFadeToolbarActivity;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.ktx.MainActivityForegroundTracker;

public final class HandlerCallbackDispatcher implements Handler.Callback {
public final int caseIndex;
/**
 * Required types by index: AutoFadeToolbarActivity (0), ConcatenatingMediaSource (1),
 * ConcatenatingMediaSource2 (2), DownloadManager (3), ListenerSet (4),
 * MainActivityForegroundTracker (5), OptionDialog (6), PlayerNotificationManager (7), and
 * StatusReporter for any other index. A wrong pairing throws ClassCastException on the first
 * message.
 */
public final Object target;

public HandlerCallbackDispatcher(Object target, int caseIndex) {
this.caseIndex = caseIndex;
this.target = target;
}

@Override
public final boolean handleMessage(Message message) {
int caseIndex = this.caseIndex;
Object target = this.target;
boolean handled;
switch(caseIndex) {
case 0:
handled = AutoFadeToolbarActivity.handleHandlerMessage((AutoFadeToolbarActivity)target, message);
break;
case 1:
handled = ConcatenatingMediaSource.b((ConcatenatingMediaSource)target, message);
break;
case 2:
handled = ConcatenatingMediaSource2.b((ConcatenatingMediaSource2)target, message);
break;
case 3:
handled = DownloadManager.b((DownloadManager)target, message);
break;
case 4:
handled = ListenerSet.b((ListenerSet)target, message);
break;
case 5:
handled = MainActivityForegroundTracker.onHandlerMessage((MainActivityForegroundTracker)target, message);
break;
case 6:
handled = OptionDialog.handleCountDownMessage((OptionDialog)target, message);
break;
case 7:
handled = PlayerNotificationManager.a((PlayerNotificationManager)target, message);
break;
// Any index outside 0 to 7, negatives included, lands in this branch.
default:
handled = StatusReporter.dispatchMessage((StatusReporter)target, message);
}

return handled;
}
}

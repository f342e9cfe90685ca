/*
 * Defers a work-scheduler call until invoked. The captured string and UUID go to
 * WorkScheduler.scheduleMessage for index 0, or to WorkScheduler$schedule$3.cancelMessage for any
 * other index.
 */
package unnamed;

import com.bellenor.sdk.domain.sync.WorkScheduler;
import com.bellenor.sdk.domain.sync.WorkScheduler$schedule$3;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class WorkSchedulerFunction implements Function0 {
public final int caseIndex;
public final String text;
public final UUID uuid;

public WorkSchedulerFunction(String text, UUID uuid, int caseIndex) {
this.caseIndex = caseIndex;
this.text = text;
this.uuid = uuid;
}

@Override
public final Object invoke() {
Object result;
switch(this.caseIndex) {
case 0:
String text = this.text;
UUID uuid = this.uuid;
result = WorkScheduler.scheduleMessage(text, uuid);
break;
default:
text = this.text;
uuid = this.uuid;
// Both branches pass the same two captured values in the same order. Only the target method
// differs, and its result is returned unchanged.
result = WorkScheduler$schedule$3.cancelMessage(text, uuid);
}

return result;
}
}

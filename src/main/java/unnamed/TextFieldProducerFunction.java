/*
 * When invoked with no arguments, gives the captured FloatProducer to one of three static
 * material3 functions. Index 0 uses OutlinedTextFieldKt.b, 1 uses PullToRefreshKt.c, and all
 * others use TextFieldKt.a.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class TextFieldProducerFunction implements Function0 {
public final int caseIndex;
public final FloatProducer producer;

public TextFieldProducerFunction(FloatProducer producer, int caseIndex) {
this.caseIndex = caseIndex;
this.producer = producer;
}

@Override
public final Object invoke() {
int caseIndex = this.caseIndex;
// The producer itself, not a float read from it, is passed on, so any reading of the value happens
// inside the target.
FloatProducer producer = this.producer;
Object result;
switch(caseIndex) {
case 0:
result = OutlinedTextFieldKt.b(producer);
break;
case 1:
result = PullToRefreshKt.c(producer);
break;
default:
result = TextFieldKt.a(producer);
}

return result;
}
}

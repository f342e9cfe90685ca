/*
 * Produces a lazy-list item content function of (LazyItemScope, Composer, changed flags). It
 * passes a captured recipients list to one of two PostRecipientsDetailScreenKt composables:
 * renderPollUnansweredItems for index 0, and pollOptionTabContent otherwise.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class PostRecipientsContent implements Function3 {
public final int caseIndex;
/**
 * The list is kept by reference and handed over on every invocation. Changes made to this same
 * list object before a later call are what that call sees.
 */
public final List recipients;

public PostRecipientsContent(List recipients, int caseIndex) {
this.caseIndex = caseIndex;
this.recipients = recipients;
}

@Override
public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
int caseIndex = this.caseIndex;
// All three arguments are cast before the switch, so a wrong type fails the same way for both
// indexes.
LazyItemScope scope = (LazyItemScope)scopeArg;
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
List recipients = this.recipients;
Object result;
switch(caseIndex) {
case 0:
result = PostRecipientsDetailScreenKt.renderPollUnansweredItems(recipients, scope, composer, changed);
break;
default:
result = PostRecipientsDetailScreenKt.pollOptionTabContent(recipients, scope, composer, changed);
}

return result;
}
}

/*
 * Binds one string argument to one of thirty operations and exposes them as a Function1 whose
 * input is supplied later. Selector 3 receives a String and builds a view model through
 * PollPostEditActivity. Every other selector treats the input as a SQLiteConnection and runs a
 * PaymentSubscriptionDao_Impl or PostDao_Impl operation, with the stored string as the first
 * argument. Whatever the operation returns is passed back untouched.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PaymentSubscriptionDao_Impl;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.view.activities.PollPostEditActivity;

import kotlin.jvm.functions.Function1;

public final class DaoConnectionAction implements Function1 {

 /**
  * Selects the operation. Values 0 to 2 go to subscription operations, 3 to the view model
  * factory, and 4 to 28 to post operations. Any other value, including a negative one, goes to
  * runDeleteClubPaymentSubscriptionRelations.
  */
 public final int selector;
 /**
  * Fixed at construction, so every call on one instance applies the same string to the chosen
  * operation.
  */
 public final String argument;

 public DaoConnectionAction(String argument, int selector) {
  this.selector = selector;
  this.argument = argument;
 }

 @Override
 public final Object invoke(Object input) {
  int selector = this.selector;
  String argument = this.argument;
  switch (selector) {
   case 0:
    return PaymentSubscriptionDao_Impl.invokeExistsSubscription(argument, (SQLiteConnection) input);
   case 1:
    return PaymentSubscriptionDao_Impl.invokeDeleteInstalments(argument, (SQLiteConnection) input);
   case 2:
    return PaymentSubscriptionDao_Impl.invokeDeleteSubscription(argument, (SQLiteConnection) input);
   case 3:
    // This is the only branch whose input is not a connection. A SQLiteConnection passed here
    // throws ClassCastException, and so does a String passed to any other branch.
    return PollPostEditActivity.createBellenorViewModel(argument, (String) input);
   case 4:
    return PostDao_Impl.runDeletePollBlankVotes(argument, (SQLiteConnection) input);
   case 5:
    return PostDao_Impl.runDeletePollOptionVotes(argument, (SQLiteConnection) input);
   case 6:
    return PostDao_Impl.runGetMatchPollPostIds(argument, (SQLiteConnection) input);
   case 7:
    return PostDao_Impl.runDeletePaymentCollectionStats(argument, (SQLiteConnection) input);
   case 8:
    return PostDao_Impl.runDeletePayment(argument, (SQLiteConnection) input);
   case 9:
    return PostDao_Impl.deleteDirtyPostIdForPost(argument, (SQLiteConnection) input);
   case 10:
    return PostDao_Impl.executeDeletePollOptions(argument, (SQLiteConnection) input);
   case 11:
    return PostDao_Impl.runObserveMatchPollPostIds(argument, (SQLiteConnection) input);
   case 12:
    return PostDao_Impl.runDeleteUnengagedListEntry(argument, (SQLiteConnection) input);
   case 13:
    return PostDao_Impl.deletePostCommentsForPost(argument, (SQLiteConnection) input);
   case 14:
    return PostDao_Impl.getPollOptionsForPost(argument, (SQLiteConnection) input);
   case 15:
    return PostDao_Impl.runPostQuery(argument, (SQLiteConnection) input);
   case 16:
    return PostDao_Impl.deletePostSeenByRows(argument, (SQLiteConnection) input);
   case 17:
    return PostDao_Impl.runGetPaymentCollectionStats(argument, (SQLiteConnection) input);
   case 18:
    return PostDao_Impl.executeGetPollOptionVotes(argument, (SQLiteConnection) input);
   case 19:
    return PostDao_Impl.getPollBlankVotesForPost(argument, (SQLiteConnection) input);
   case 20:
    return PostDao_Impl.deletePaymentOnBehalfOfsForPost(argument, (SQLiteConnection) input);
   case 21:
    return PostDao_Impl.runPostStatement(argument, (SQLiteConnection) input);
   case 22:
    return PostDao_Impl.executeGetPollOnBehalfOfs(argument, (SQLiteConnection) input);
   case 23:
    return PostDao_Impl.runGetDirtyPostCount(argument, (SQLiteConnection) input);
   case 24:
    return PostDao_Impl.runDeletePaymentProducts(argument, (SQLiteConnection) input);
   case 25:
    return PostDao_Impl.findClubPayment(argument, (SQLiteConnection) input);
   case 26:
    return PostDao_Impl.runDeletePaymentProductPrices(argument, (SQLiteConnection) input);
   case 27:
    return PostDao_Impl.deletePostsByGroupId(argument, (SQLiteConnection) input);
   case 28:
    return PostDao_Impl.executeDeletePollOnBehalfOfs(argument, (SQLiteConnection) input);
   default:
    // Selector 29, or for example 100, reaches this default and calls
    // runDeleteClubPaymentSubscriptionRelations with the stored argument.
    return PostDao_Impl.runDeleteClubPaymentSubscriptionRelations(argument, (SQLiteConnection) input);
  }
 }
}

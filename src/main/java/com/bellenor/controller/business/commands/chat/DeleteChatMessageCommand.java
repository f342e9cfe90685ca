/*
 * Deletes one chat message identified by thread gid, message number and local number. A message in
 * FAILED status is handled only in the local database; a SYNCED message is first deleted on the
 * server through a chat delete request on chats/<thread>/<msgNum>, and only after the server
 * succeeds is it handled locally in the same way. The local step dispatches change events and ends
 * the command with success.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.sdk.data.database.model.DbChatMessage;
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus;

public class DeleteChatMessageCommand extends ChatCommand<Void>
{
  private final String          mThreadGid;
  private final int             mMsgNum;
  private final int             mLocalNum;

  
  public DeleteChatMessageCommand(SessionController controller, String threadGid, int msgNum, int localNum)
  {
    super(controller);
    mThreadGid = threadGid;
    mMsgNum = msgNum;
    mLocalNum = localNum;
  }

  
  @Override
  protected void onExecute(final String baseURL, final String authToken)
  {
    final DbChatMessage message = ChatDaos.getMessageDao().getMessage(mThreadGid, mMsgNum, mLocalNum);
    if (message == null)
    {
      // A missing row ends the command with code 404.
      notifyFailure(404, "message not found");
      return;
    }

    switch (message.getStatus())
    {
    case FAILED:
      onExecuteLocally(message);
      break;
    case SYNCED:
      onExecuteRemotely(baseURL, authToken, message);
      break;
    // Messages in any other status fail with code 11, and nothing is sent or changed.
    default:
      notifyFailure(11, "invalid message status");
      return;
    }
  }
  


  private void onExecuteLocally(DbChatMessage message)
  {
    boolean success;

    // synced messages stay as "deleted" placeholders, unsent ones are removed
    if (message.getStatus() == ChatMessageStatus.SYNCED)
    {
      success = ChatDaos.getMessageDao().markAsDeleted(mThreadGid, mMsgNum, mLocalNum) > 0;
    }
    else
    {
      success = ChatDaos.getMessageDao().deleteMessage(mThreadGid, mMsgNum, mLocalNum) > 0;
    }

    // Events are dispatched only when a row changed, but success is reported either way.
    if (success)
    {
      dispatchEvent(new ChatMessagesChangedEvent(mThreadGid));

      Integer lastMsgNum = ChatDaos.getThreadDao().getLastMsgNum(mThreadGid);
      // When the deleted message was the thread's last one, a thread change event is dispatched as
      // well.
      if (lastMsgNum != null && lastMsgNum == mMsgNum)
      {
        dispatchEvent(new ChatThreadChangedEvent(mThreadGid, 4));
      }
    }
    notifySuccess();
  }


  private void onExecuteRemotely(String baseURL, String authToken, final DbChatMessage message)
  {
    HttpRequest.Builder requestBuilder = chatDelete("DeleteChatMessage", "chats/" + mThreadGid + "/" + mMsgNum);

    sendChatRequest(requestBuilder, baseURL, authToken, new RequestCallback()
    {
      @Override
      public void onSuccess(HttpResponse response)
      {
        // The server accepted the delete, so the local step runs with the row read earlier.
        onExecuteLocally(message);
      }

      @Override
      public void onFailure(BellenorError err)
      {
        notifyFailure(err);
      }
    });
  }

  
}

package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.db.schema.type.ChatMessageStatus;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;

/**
 * Deletes one chat message, identified by thread, message number and local number.
 */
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
    final ChatMessage message = DaoManager.getChatMessageDao().get(mThreadGid, mMsgNum, mLocalNum);
    if (message == null)
    {
      notifyFailure(404, "message not found");
      return;
    }

    // Failed messages never reached the server and are removed only locally. Synced messages are
    // deleted on the server first. Any other status is rejected.
    switch (message.getStatus())
    {
    case FAILED:
      onExecuteLocally(message);
      break;
    case SYNCED:
      onExecuteRemotely(baseURL, authToken, message);
      break;
    default:
      notifyFailure(11, "invalid message status");
      return;
    }
  }
  


  private void onExecuteLocally(ChatMessage message)
  {
    boolean success;

    // synced messages stay as "deleted" placeholders, unsent ones are removed
    if (message.getStatus() == ChatMessageStatus.SYNCED)
    {
      message.setType(ChatMessageType.DELETED);
      message.setText("chat_message_deleted");
      success = DaoManager.getChatMessageDao().update(message);
    }
    else
    {
      success = DaoManager.getChatMessageDao().delete(message);
    }

    // Events fire only if the database write succeeded. The command still reports success when it
    // did not.
    if (success)
    {
      dispatchEvent(new ChatMessagesChangedEvent(mThreadGid));

      int lastMsgNum = DaoManager.getChatThreadDao().getLastMsgNum(mThreadGid);
      // The thread itself is reported changed only when the deleted message was its last one.
      if (lastMsgNum == mMsgNum)
      {
        dispatchEvent(new ChatThreadChangedEvent(mThreadGid, 4));
      }
    }
    notifySuccess();
  }


  private void onExecuteRemotely(String baseURL, String authToken, final ChatMessage message)
  {
    HttpRequest.Builder requestBuilder = chatDelete("DeleteChatMessage", "chats/" + mThreadGid + "/" + mMsgNum);

    sendChatRequest(requestBuilder, baseURL, authToken, new RequestCallback()
    {
      @Override
      public void onSuccess(HttpResponse response)
      {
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

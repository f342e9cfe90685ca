/*
 * Looks up the chat thread in a group whose members are the given profiles plus the current user,
 * by posting their gids as a JSON array to chats/find/<group>. When the response carries a thread
 * id, it is turned into a ChatThread, marked as accessible to self and saved locally, after which
 * its profiles are marked dirty and a change event may be dispatched. The command then succeeds
 * with that thread, or with null when no usable thread came back.
 */
package com.bellenor.controller.business.commands.chat;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatThread;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.business.processes.SaveChatThreadsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.utils.JsonUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class FindChatThreadCommand extends ChatCommand<ChatThread>
{
  private final String          mGroupGid;
  /**
   * A set, so the current user's gid appears once even if the caller passed it; the array follows
   * the set's iteration order, not the caller's order.
   */
  private final HashSet<String> mProfileGids;

  
  public FindChatThreadCommand(SessionController controller, String groupGid, Collection<String> profileGids)
  {
    super(controller);
    mGroupGid = groupGid;
    mProfileGids = new HashSet<>(profileGids);
    mProfileGids.add(Self.getProfileGid());
  }

  
  private HttpRequest.Builder buildRequest()
  {
    JsonArray rootField = new JsonArray();
    for (String profileGid : mProfileGids)
    {
      rootField.add(profileGid);
    }

    String action = "chats/find/" + mGroupGid;
    return chatPost("FindChat", action).body(rootField);
  }
  

  @Override
  protected void onExecute(final String baseURL, final String authToken)
  {
    HttpRequest.Builder requestBuilder = buildRequest();

    sendChatRequest(requestBuilder, baseURL, authToken, new RequestCallback()
    {
      @Override
      public void onSuccess(HttpResponse response)
      {
        onChatRequestSuccessOf(FindChatThreadCommand.this, response);
      }

      @Override
      public void onFailure(BellenorError err)
      {
        notifyFailure(err);
      }
    });
  }


  private void onChatRequestSuccess(HttpResponse response)
  {
    ChatThread thread = null;

    // A missing or empty id leaves thread null, and the command still succeeds, with null.
    String threadGid = parseThreadGid(response);
    if (!TextUtils.isEmpty(threadGid))
    {
      thread = JsonChatThread.toEntity(response.json());
      if (thread != null)
      {
        thread.setSelfAccess(Boolean.TRUE);

        // The follow-up steps run only when saveThread returns true.
        if (SaveChatThreadsProcess.saveThread(thread))
        {
          // Workflow process 22 is started only when at least one profile was newly marked dirty.
          if (MarkDirtyProfilesProcess.markForChatThreads(Collections.singletonList(thread)) > 0)
          {
            getController().activateWorkflowProcess(22);
          }

          // Archived threads are saved, but no event is dispatched for them.
          if (!thread.isArchived())
          {
            dispatchEvent(new ChatThreadChangedEvent(thread.getGid(), -1));
          }
        }
      }
    }

    notifySuccess(thread);
  }


  private String parseThreadGid(HttpResponse response)
  {
    try
    {
      // Any parse error, e.g. a body that is not a JSON object, is logged and yields null.
      return JsonUtils.parseStringProperty(response.json().getAsJsonObject(), "id");
    }
    catch (Exception e)
    {
      loge("response: " + response, e);
      return null;
    }
  }


  /**
   * Static entry point through which the anonymous request callback reaches the private success
   * handler.
   */
  static void onChatRequestSuccessOf(FindChatThreadCommand command, HttpResponse response)
  {
    command.onChatRequestSuccess(response);
  }
  
}

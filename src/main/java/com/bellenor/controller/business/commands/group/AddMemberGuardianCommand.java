/*
 * Sends a new guardian for one group member to the server, then stores the membership the server
 * returns and announces that the group changed. The constructor prepares a gid-less copy of the
 * guardian, buildHttpRequest turns it into the POST body, and handleResponse saves the reply.
 */
package com.bellenor.controller.business.commands.group;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.business.json.JsonMembership;
import com.bellenor.controller.business.processes.SaveMemberProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddMemberGuardianCommand extends SimpleHttpCommand<Void> {

   private final String mGroupGid;
   private final String mMemberGid;
   private final Guardian mGuardian;

   public AddMemberGuardianCommand(SessionController pController, String groupGid, String memberGid, Guardian guardian) {
      super(pController);
      mGroupGid = groupGid;
      mMemberGid = memberGid;
      // The guardian is cloned and the gid is cleared only on the clone, so the body built later
      // carries no id.
      mGuardian = (Guardian) guardian.clone();
      mGuardian.setGid(null);
   }

   @Override
   protected HttpRequest buildHttpRequest() {
      JsonObject jo = JsonMembership.JsonGuardian.from(mGuardian);
      return httpPost("AddMemberGuardian", "core/v1/group/" + mGroupGid + "/member/" + mMemberGid + "/guardian")
            .body(jo).build();
   }

   @Nullable
   @Override
   protected Void handleResponse(@NotNull HttpResponse response) {
      Membership obj = SaveMemberProcess.saveMember(mGroupGid, response.json());
      // When saveMember returns null nothing was stored, so no GroupChangedEvent is sent; the
      // command still returns null as its Void result.
      if (obj != null) {
         dispatchEvent(new GroupChangedEvent(mGroupGid));
      }
      return null;
   }

}

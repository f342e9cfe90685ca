/*
 * Creates a subgroup on the server and mirrors it locally. onExecute rejects image URLs that do
 * not start with "http" and, for a joined subgroup, adds the local admin membership flagged
 * behalf_by_me before the base HTTP flow posts the body. handleResponse saves the returned
 * subgroup. When the save changed something, it stores membership relations, creates post sync
 * positions, dispatches a group change and reloads the entity.
 */
package com.bellenor.controller.business.commands.group;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.SimpleHttpCommand;
import com.bellenor.controller.business.json.JsonSubgroup;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.entities.SubgroupMembershipRelation;
import com.bellenor.sdk.data.database.dao.PostDao;
import com.bellenor.sdk.data.database.model.DbPostSyncPosition;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.model.post.PostTypeFilter;

import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.JvmClassMappingKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddSubgroupCommand extends SimpleHttpCommand<Subgroup> {

   private final String mGroupGid;
   private final Subgroup mSubgroup;
   /**
    * A hash set, so each membership gid is sent and related at most once, even when the joined
    * check adds a gid the caller already passed.
    */
   private final HashSet<String> mMembershipGids = new HashSet<>();

   public AddSubgroupCommand(SessionController pController, String groupGid, Subgroup subgroup, Collection<String> memeberGids) {
      super(pController);
      mGroupGid = groupGid;
      mSubgroup = (Subgroup) subgroup.clone();
      if (memeberGids != null) {
         mMembershipGids.addAll(memeberGids);
      }
   }

   private void createWall(String subgroupGid) {
      // The subgroup's post lists (in the SDK's database now) start with every cursor at the end.
      PostDao postDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(PostDao.class), null, null);
      // One sync position is upserted per PostTypeFilter value, all for this group and subgroup.
      for (PostTypeFilter typeFilter : PostTypeFilter.values()) {
         postDao.upsertSyncPosition(new DbPostSyncPosition(typeFilter, mGroupGid, subgroupGid, "", null, null));
      }
   }

   private void saveMembershipRelations(String subgroupGid) {
      for (String membershipGid : mMembershipGids) {
         SubgroupMembershipRelation relation = new SubgroupMembershipRelation();
         relation.setGroupGid(mGroupGid);
         relation.setSubgroupGid(subgroupGid);
         relation.setMembershipGid(membershipGid);
         // Relations are saved one by one for every gid in mMembershipGids, using the gid the
         // server assigned to the subgroup.
         DaoManager.getSubgroupMembershipRelationDao().save(relation, 0);
      }
   }

   @Override
   protected HttpRequest buildHttpRequest() {
      JsonObject jo = new JsonObject();
      jo.addProperty("name", mSubgroup.getName());
      jo.addProperty("color", mSubgroup.getColorString());
      if (!TextUtils.isEmpty(mSubgroup.getImageUrl())) {
         jo.addProperty("imageUrl", mSubgroup.getImageUrl());
      }
      if (!mMembershipGids.isEmpty()) {
         JsonArray ja = new JsonArray();
         for (String gid : mMembershipGids) {
            ja.add(gid);
         }
         jo.add("members", ja);
      }
      return httpPost("AddSubgroup", "core/v1/group/" + mGroupGid + "/subgroups")
            .body(jo).build();
   }

   @Override
   protected void onExecute() {
      // avoid invalid subgroup resource
      if (!TextUtils.isEmpty(mSubgroup.getImageUrl())) {
         // Any non-empty image URL must start with "http", so a local file path is rejected with
         // code 12 before any request is built.
         if (!mSubgroup.getImageUrl().startsWith("http")) {
            notifyFailure(12, "invalid image url");
            return;
         }
      }
      // if the subgroup is joined, my membership must be added to it
      if (mSubgroup.isJoined()) {
        // The query picks this group's membership flagged both behalf_by_me and admin; when none
        // exists, the member set is left unchanged.
        Membership membership = DaoManager.getMembershipDao().query()
              .selection("group_gid=? AND behalf_by_me AND admin").selectionArgs(new String[]{mGroupGid}).executeAsOne();
        if (membership != null) {
           mMembershipGids.add(membership.getGid());
        }
      }
      // The joined check runs before super.onExecute() so that mMembershipGids already holds the
      // gid when the request body is built.
      super.onExecute();
   }

   @Nullable
   @Override
   protected Subgroup handleResponse(@NotNull HttpResponse response) {
      Subgroup subgroup = JsonSubgroup.toEntity(response.json());
      if (subgroup == null) {
         // An unparsable reply throws instead of returning a null subgroup.
         throw new RuntimeException("invalid json");
      }
      subgroup.setGroupGid(mGroupGid);
      boolean affected = DaoManager.getSubgroupDao().save(subgroup, 0);
      // Relations, sync positions and the event follow only when save reports a change; otherwise
      // the parsed entity is returned as it is.
      if (affected) {
         saveMembershipRelations(subgroup.getGid());
         createWall(subgroup.getGid());
         dispatchEvent(new GroupChangedEvent(mGroupGid));
         // The subgroup is reread from the DAO after saving, so the result is the stored row
         // rather than the parsed reply.
         subgroup = DaoManager.getSubgroupDao().get(subgroup.getGid(), 0);
      }
      return subgroup;
   }

}

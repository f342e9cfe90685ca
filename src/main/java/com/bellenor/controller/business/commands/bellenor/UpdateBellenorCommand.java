/*
 * Pushes edits of an existing bellenor to the server as a partial update. onExecute validates the
 * edited bellenor, fetches the server's current copy into mBackup, fills in its payment details
 * from BellenorPaymentStorage and compares the two. With no difference it reports success at once.
 * Otherwise PrepareBellenorCommand runs first, then postBellenor builds a POST body holding only
 * the changed fields and sends it. On a good reply the returned bellenor is saved, the local
 * payment record is refreshed or deleted, seen state may be cleared, and success is reported
 * before a BellenorChangedEvent is dispatched.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellenor.controller.CompletionCallback;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonBellenor;
import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.events.sponds.BellenorResponsesClearedEvent;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorHost;
import com.bellenor.model.entities.BellenorTask;
import com.bellenor.model.persist.BellenorPaymentStorage;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Updates an existing bellenor by sending only the fields that differ from the locally stored copy
 * (mBackup). onExecute loads that copy, so buildRequest and the change checks must not run before
 * it.
 */
public class UpdateBellenorCommand extends ComposeBellenorCommand<Void> {
  /**
   * When true and the server accepts the update, the bellenor's seen record is also deleted
   * locally in the POST callback.
   */
  private final boolean mClearResponses;

  private final boolean mNotifyRecipients;

  /**
   * Server copy fetched in onExecute. It is null until that reply arrives, and also when the reply
   * cannot be parsed; in that case the command fails before any comparison.
   */
  private Bellenor mBackup;

  public UpdateBellenorCommand(@NonNull SessionController controller, @NonNull Bellenor bellenor,
      boolean clearResponses, boolean notifyRecipients) {
    super(controller, bellenor);
    mClearResponses = clearResponses;
    mNotifyRecipients = notifyRecipients;
  }

  /**
   * Builds a POST to core/v1/sponds/<gid> whose JSON body holds one property per changed field,
   * under the server's names (picture, meetupPrior, rsvpDate, maxAccepted, owners and so on). It
   * returns null when nothing differs from mBackup, which must already be set.
   */
  private HttpRequest buildRequest(@NonNull Bellenor bellenor) {
    final HttpRequest.Builder builder = httpPost("UpdateBellenor",
        "core/v1/sponds/" + bellenor.getGid());
    // Both headers are sent on every update, as the literal strings "true" or "false".
    builder.header("X-Bellenor-ClearResponses", mClearResponses ? "true" : "false");
    builder.header("X-Bellenor-SendUpdate", mNotifyRecipients ? "true" : "false");
    JsonObject bodyObject = new JsonObject();
    // Counts the changed fields. With zero changes no request is built, and postBellenor reports
    // success without a network call.
    int count = 0;
    if (!StringUtils.equals(bellenor.getHeading(), mBackup.getHeading())) {
      bodyObject.addProperty("heading", bellenor.getHeading());
      ++count;
    }
    if (!StringUtils.equals(bellenor.getDescription(), mBackup.getDescription())) {
      bodyObject.addProperty("description", bellenor.getDescription());
      ++count;
    }
    if (!StringUtils.equals(bellenor.getImageUrl(), mBackup.getImageUrl())) {
      bodyObject.addProperty("picture", bellenor.getImageUrl());
      ++count;
    }
    if (bellenor.getMeetPriorMinutes() != mBackup.getMeetPriorMinutes()) {
      bodyObject.addProperty("meetupPrior", bellenor.getMeetPriorMinutes());
      ++count;
    }
    // Invite and deadline use Objects.equals, so a null on one side only counts as a change. A
    // cleared time is sent as an explicit JSON null.
    if (!Objects.equals(bellenor.getInviteTimestamp(), mBackup.getInviteTimestamp())) {
      bodyObject.addProperty("inviteTime", bellenor.getInviteTimestamp() != null ?
          DateUtils.utcTimestampToUtcString(bellenor.getInviteTimestamp()) : null);
      ++count;
    }
    if (!Objects.equals(bellenor.getDeadlineTimestamp(), mBackup.getDeadlineTimestamp())) {
      bodyObject.addProperty("rsvpDate", bellenor.getDeadlineTimestamp() != null ?
          DateUtils.utcTimestampToUtcString(bellenor.getDeadlineTimestamp()) : null);
      ++count;
    }
    if (bellenor.getMaxJoinCount() != mBackup.getMaxJoinCount()) {
      bodyObject.addProperty("maxAccepted", bellenor.getMaxJoinCount());
      ++count;
    }

    // A null visibility on the edited bellenor counts as "no change", so this path can never clear
    // it. The same applies to autoReminderType below.
    if (bellenor.getVisibility() != null && bellenor.getVisibility() != mBackup.getVisibility()) {
      bodyObject.addProperty("visibility", bellenor.getVisibility().toProtocol());
      ++count;
    }
    if (bellenor.isParticipantsHidden() != mBackup.isParticipantsHidden()) {
      bodyObject.addProperty("participantsHidden", bellenor.isParticipantsHidden());
      ++count;
    }
    if (bellenor.getAutoReminderType() != null
        && bellenor.getAutoReminderType() != mBackup.getAutoReminderType()) {
      bodyObject.addProperty("autoReminderType", bellenor.getAutoReminderType().name());
      ++count;
    }
    if (bellenor.isCommentsDisabled() != mBackup.isCommentsDisabled()) {
      bodyObject.addProperty("commentsDisabled", bellenor.isCommentsDisabled());
      ++count;
    }

    // A removed location is sent as a JSON null so the server can clear it.
    if (!Location.equals(bellenor.getLocation(), mBackup.getLocation())) {
      bodyObject.add("location", bellenor.getLocation() != null ?
          JsonUtils.gson().toJsonTree(JsonBellenor.toJson(bellenor.getLocation())) : null);
      ++count;
    }
    if (isStartDatetimeChanged(bellenor, mBackup)) {
      bodyObject.addProperty("startTimestamp",
          DateUtils.utcTimestampToUtcString(bellenor.getStartTimestamp()));
      ++count;
    }
    if (isEndDatetimeChanged(bellenor, mBackup)) {
      // An open-ended bellenor sends no endTimestamp. openEnded is always sent, so the server can
      // tell a switch to open-ended apart from a new end time.
      if (!bellenor.isOpenEnded()) {
        bodyObject.addProperty("endTimestamp",
            DateUtils.utcTimestampToUtcString(bellenor.getEndTimestamp()));
      }
      bodyObject.addProperty("openEnded", bellenor.isOpenEnded());
      ++count;
    }
    // Hosts are sent as the full new owners list of {id: profileGid} objects, not as a difference.
    if (isHostsChanged(bellenor.getHosts(), mBackup.getHosts())) {
      JsonArray array = new JsonArray();
      for (BellenorHost host : bellenor.getHosts()) {
        array.add(JsonUtils.toJsonObject("id", host.getProfileGid()));
      }
      bodyObject.add("owners", array);
      ++count;
    }
    // The whole attachment list is resent. Attachments without an id are new and carry their media
    // URL and MIME type, while existing ones are referred to by id only. An emptied list goes out
    // as [].
    if (isAttachmentsChanged(bellenor, mBackup)) {
      JsonArray array = new JsonArray();
      if (bellenor.getAttachments() != null) {
        for (Attachment attachment : bellenor.getAttachments()) {
          JsonObject item = new JsonObject();
          if (TextUtils.isEmpty(attachment.getId())) {
            item.addProperty("media", attachment.getMediaUrl());
            item.addProperty("mediaType", attachment.getMimeType());
          } else {
            item.addProperty("id", attachment.getId());
          }
          item.addProperty("title", attachment.getTitle());
          array.add(item);
        }
      }
      bodyObject.add("attachments", array);
      ++count;
    }
    // Payment, tasks and match info are read from mBellenor, which is the object postBellenor
    // passes in. A removed or invalid payment is sent as {amount: 0}.
    if (isPaymentChanged(mBellenor, mBackup)) {
      EventPayment payment = mBellenor.getPayment();
      if (payment != null && payment.isValid()) {
        bodyObject.add("payment", payment.toJsonObject());
      } else {
        JsonObject o = new JsonObject();
        o.addProperty("amount", 0);
        bodyObject.add("payment", o);
      }
      ++count;
    }
    // Only the tasks that getChangedTasks selects are sent. Untouched tasks are left out of the
    // body.
    final ArrayList<BellenorTask> changedTasks = getChangedTasks(mBellenor.getTasks(), mBackup.getTasks());
    if (changedTasks != null && !changedTasks.isEmpty()) {
      bodyObject.add("tasks", JsonBellenor.toJsonObject(changedTasks, true));
      ++count;
    }
    // A removed match info is sent as a JSON null.
    if (isMatchChanged(mBellenor.getMatchInfo(), mBackup.getMatchInfo())) {
      if (mBellenor.getMatchInfo() != null) {
        bodyObject.add("matchInfo", JsonBellenor.toJsonObject(mBellenor.getMatchInfo()));
      } else {
        bodyObject.add("matchInfo", null);
      }
      ++count;
    }
    builder.body(bodyObject);
    // The body is attached even when it is empty, but in that case the builder is discarded and
    // null is returned.
    return count > 0 ? builder.build() : null;
  }

  // Accessors used by the anonymous callbacks.
  static Bellenor getBackup(UpdateBellenorCommand command) {
    return command.mBackup;
  }

  /**
   * Read in the POST callback to decide whether seen state is cleared.
   */
  static boolean isClearResponses(UpdateBellenorCommand command) {
    return command.mClearResponses;
  }

  static void reportFailure(UpdateBellenorCommand command, BellenorError e) {
    command.onFailure(e);
  }

  static void sendBellenor(UpdateBellenorCommand command) {
    command.postBellenor();
  }

  /**
   * Returns null when the edited bellenor has no tasks, so removing every task is never reported as a
   * change. Stored tasks are matched by gid.
   */
  private ArrayList<BellenorTask> getChangedTasks(@Nullable ArrayList<BellenorTask> tasks,
      @Nullable ArrayList<BellenorTask> storedTasks) {
    if (tasks == null || tasks.isEmpty()) {
      return null;
    }
    // Stored tasks indexed by gid. With a duplicate gid, the last stored task wins.
    Map<String, BellenorTask> taskMap = new HashMap<>();
    if (storedTasks != null) {
      for (BellenorTask task: storedTasks) {
        taskMap.put(task.getGid(), task);
      }
    }
    ArrayList<BellenorTask> changedTasks = new ArrayList<>(tasks.size());
    for (BellenorTask task: tasks) {
      // Keep deleted tasks.
      // Keep new tasks without gid.
      // Keep tasks with assigned members.
      if (task.isDeleted() || TextUtils.isEmpty(task.getGid())
          || task.getAssignedMemberGids() != null || task.getAssignedProfiles() != null) {
        changedTasks.add(task);
      } else {
        // A task whose gid is not among the stored ones counts as changed. Example: edited tasks A
        // (unchanged, unassigned), B (renamed) and C (deleted) give [B, C].
        BellenorTask storedTask = taskMap.get(task.getGid());
        if (storedTask == null || isTaskChanged(task, storedTask)) {
          changedTasks.add(task);
        }
      }
    }
    return changedTasks;
  }

  /**
   * Package-level access to the start-time check for the response callback in postBellenor.
   * hasLocationChanged below plays the same role for the location check.
   */
  static boolean hasStartDatetimeChanged(@NonNull Bellenor sEntity, @NonNull Bellenor sBackup) {
    return isStartDatetimeChanged(sEntity, sBackup);
  }

  static boolean hasLocationChanged(@NonNull Bellenor sEntity, @NonNull Bellenor sBackup) {
    return isLocationChanged(sEntity, sBackup);
  }

  private static boolean isLocationChanged(@NonNull Bellenor sEntity, @NonNull Bellenor sBackup) {
    return !Location.equals(sEntity.getLocation(), sBackup.getLocation());
  }

  /**
   * Compares attachments pairwise by position and looks only at id and title. Reordering therefore
   * counts as a change, while a new media URL under the same id and title does not. Equal counts
   * of zero return false.
   */
  public static boolean isAttachmentsChanged(Bellenor sEntity, Bellenor sBackup) {
    final int count2 = sEntity.getAttachmentsCount();
    final int count1 = sBackup.getAttachmentsCount();
    if (count1 != count2) {
      return true;
    }
    if (count2 < 1) {
      return false;
    }
    final List<Attachment> attachments2 = sEntity.getAttachments();
    final List<Attachment> attachments1 = sBackup.getAttachments();
    for (int i = 0; i < count2; ++i) {
      Attachment attachment1 = attachments2.get(i);
      Attachment attachment2 = attachments1.get(i);
      if (!StringUtils.equals(attachment1.getId(), attachment2.getId())
          || !StringUtils.equals(attachment1.getTitle(), attachment2.getTitle())) {
        return true;
      }
    }
    return false;
  }

  private static boolean isStartDatetimeChanged(@NonNull Bellenor sEntity, @NonNull Bellenor sBackup) {
    return sEntity.getStartTimestamp() != sBackup.getStartTimestamp();
  }

  /**
   * Example: open-ended on both sides with end times 10 and 20 gives false. A switch from
   * open-ended to closed gives true whatever the end times are.
   */
  private static boolean isEndDatetimeChanged(@NonNull Bellenor sEntity, @NonNull Bellenor sBackup) {
    // While the bellenor stays open-ended, its end timestamp is ignored.
    return sEntity.isOpenEnded() != sBackup.isOpenEnded() ||
        (!sEntity.isOpenEnded() && sEntity.getEndTimestamp() != sBackup.getEndTimestamp());
  }

  /**
   * Compares host profile gids as ordered lists. A null edited list counts as unchanged. A null
   * stored list is treated as empty, so any edited hosts then count as a change.
   */
  private boolean isHostsChanged(@Nullable ArrayList<BellenorHost> hosts,
      @Nullable ArrayList<BellenorHost> backupHosts) {
    if (hosts == null) {
      return false;
    }
    ArrayList<String> hostGids1;
    if (backupHosts != null) {
      hostGids1 = new ArrayList<>(backupHosts.size());
      for (BellenorHost host : backupHosts) {
        hostGids1.add(host.getProfileGid());
      }
    } else {
      hostGids1 = new ArrayList<>(0);
    }
    ArrayList<String> hostGids2 = new ArrayList<>(hosts.size());
    for (BellenorHost host : hosts) {
      hostGids2.add(host.getProfileGid());
    }
    return !hostGids1.equals(hostGids2);
  }

  /**
   * Null on both sides is no change and null on one side is a change. Otherwise MatchInfo.equals
   * decides.
   */
  private boolean isMatchChanged(@Nullable MatchInfo matchInfo,
      @Nullable MatchInfo backupMatchInfo) {
    if (matchInfo == null && backupMatchInfo == null) {
      return false;
    }
    if (matchInfo == null) {
      return true;
    }
    if (backupMatchInfo == null) {
      return true;
    }
    return !matchInfo.equals(backupMatchInfo);
  }

  /**
   * If the bellenor has a payment total but no payment object was loaded, payment details are unknown
   * here and are treated as unchanged, not as removed.
   */
  private boolean isPaymentChanged(@NonNull Bellenor sEntity, @NonNull Bellenor sBackup) {
    final EventPayment payment = sEntity.getPayment();
    if (sEntity.getPaymentTotal() > 0 && payment == null) {
      return false;
    }
    return !EventPayment.equals(payment, sBackup.getPayment());
  }

  /**
   * Short-circuit form of the checks in buildRequest, with the same field rules. It runs before
   * PrepareBellenorCommand, so an unchanged bellenor finishes without preparation or a POST.
   */
  private boolean isBellenorChanged(@NonNull Bellenor sEntity, @NonNull Bellenor sBackup) {
    if (!StringUtils.equals(sEntity.getHeading(), sBackup.getHeading())) {
      return true;
    }
    if (!StringUtils.equals(sEntity.getDescription(), sBackup.getDescription())) {
      return true;
    }
    if (!StringUtils.equals(sEntity.getImageUrl(), sBackup.getImageUrl()))  {
      return true;
    }
    if (sEntity.getMeetPriorMinutes() != sBackup.getMeetPriorMinutes()) {
      return true;
    }
    if (!Objects.equals(sEntity.getInviteTimestamp(), sBackup.getInviteTimestamp())) {
      return true;
    }
    if (!Objects.equals(sEntity.getDeadlineTimestamp(), sBackup.getDeadlineTimestamp())) {
      return true;
    }
    if (sEntity.getMaxJoinCount() != sBackup.getMaxJoinCount()) {
      return true;
    }

    if (sEntity.getVisibility() != null && sEntity.getVisibility() != sBackup.getVisibility()) {
      return true;
    }
    if (sEntity.isParticipantsHidden() != sBackup.isParticipantsHidden()) {
      return true;
    }
    if (sEntity.getAutoReminderType() != null
        && sEntity.getAutoReminderType() != sBackup.getAutoReminderType()) {
      return true;
    }
    if (sEntity.isCommentsDisabled() != sBackup.isCommentsDisabled()) {
      return true;
    }

    if (isLocationChanged(sEntity, sBackup)) {
      return true;
    }
    if (isStartDatetimeChanged(sEntity, sBackup)) {
      return true;
    }
    if (isEndDatetimeChanged(sEntity, sBackup)) {
      return true;
    }
    if (isPaymentChanged(sEntity, sBackup)) {
      return true;
    }
    if (isAttachmentsChanged(sEntity, sBackup)) {
      return true;
    }
    // Entity might not have hosts info.
    if (isHostsChanged(sEntity.getHosts(), sBackup.getHosts())) {
      return true;
    }
    // Any task with assigned member gids or profiles makes this true, since getChangedTasks always
    // keeps such tasks.
    if (isTasksChanged(sEntity.getTasks(), sBackup.getTasks())) {
      return true;
    }
    if (isMatchChanged(sEntity.getMatchInfo(), sBackup.getMatchInfo())) {
      return true;
    }

    return false;
  }

  private boolean isTasksChanged(@Nullable ArrayList<BellenorTask> tasks,
      @Nullable ArrayList<BellenorTask> otherTasks) {
    final ArrayList<BellenorTask> changedTasks = getChangedTasks(tasks, otherTasks);
    return changedTasks != null && !changedTasks.isEmpty();
  }

  /**
   * Only name, description, type, the adults-only flag and the limit count are compared.
   * Assignment is handled in getChangedTasks.
   */
  private boolean isTaskChanged(@NonNull BellenorTask task, @NonNull BellenorTask otherTask) {
    if (!StringUtils.equals(task.getName(), otherTask.getName())) {
      return true;
    }
    if (!StringUtils.equals(task.getDescription(), otherTask.getDescription())) {
      return true;
    }
    if (task.getTaskType() != otherTask.getTaskType()) {
      return true;
    }
    if (task.isAdultsOnly() != otherTask.isAdultsOnly()) {
      return true;
    }
    return task.getLimitCount() != otherTask.getLimitCount();
  }

  private void onFailure(@NonNull BellenorError e) {
    notifyFailure(e);
  }

  private void postBellenor() {
    // The request is built only now, after PrepareBellenorCommand has finished, so fields that step
    // sets on mBellenor are included.
    final HttpRequest request = buildRequest(mBellenor);
    if (request == null) {
      notifySuccess();
      return;
    }
    // The reply is handled in anonymous callbacks, which reach the command's state through the
    // static accessors above.
    new SessionTransaction(request) {
      @Override
      protected void onResponseError(BellenorError e) {
        reportFailure(UpdateBellenorCommand.this, e);
      }

      @Override
      protected void onResponseOk(HttpResponse response) {
        // A reply that cannot be parsed into a bellenor fails the command with code 8, and nothing
        // is stored.
        final Bellenor sEntity = JsonBellenor.toEntity(response.json());
        if (sEntity != null) {
          // The bellenor returned by the server is stored. If that fails, the command fails even
          // though the server accepted the update.
          if (!SaveSpondsProcess.smartSaveBellenor(response.json())) {
            reportFailure(UpdateBellenorCommand.this,
                new BellenorError(8, "failed to save bellenor: " + sEntity));
            return;
          }
          // The locally kept payment takes its total and currency from the server's response and
          // is stored under the bellenor gid. With no valid payment, any stored one is deleted so it
          // does not outlive the server state.
          final EventPayment payment = UpdateBellenorCommand.this.mBellenor.getPayment();
          if (payment != null && payment.isValid()) {
            payment.setTotal(sEntity.getPaymentTotal());
            payment.setCurrency(sEntity.getPaymentCurrency());
            BellenorPaymentStorage.getInstance().save(sEntity.getGid(), payment.toJson());
          } else {
            BellenorPaymentStorage.getInstance().delete(sEntity.getGid());
          }
          if (isClearResponses(UpdateBellenorCommand.this)) {
            // Update BellenorSeen table (the SDK's seen sponds now).
            BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
            // The responses-cleared event is dispatched only when a seen row was actually deleted.
            if (bellenorDao.deleteSeenBellenor(sEntity.getGid()) > 0) {
              UpdateBellenorCommand.this.dispatchEvent(new BellenorResponsesClearedEvent(sEntity.getGid()));
            }
          }
          // Success is reported before BellenorChangedEvent is dispatched.
          UpdateBellenorCommand.this.notifySuccess();

          // shouldAdjust compares the server's returned bellenor with the copy fetched before the
          // update. Example: on a match, a start moved from 1000 to 2000 gives true. The same
          // change on a non-match gives false, and so does a match whose start and location are
          // unchanged.
          final Bellenor sBackup = getBackup(UpdateBellenorCommand.this);
          final boolean shouldAdjust = sEntity.isMatch() && sBackup != null
              && (hasStartDatetimeChanged(sEntity, sBackup)
                  || hasLocationChanged(sEntity, sBackup));
          UpdateBellenorCommand.this.dispatchEvent(new BellenorChangedEvent(sEntity.getGid(), shouldAdjust));
        } else {
          reportFailure(UpdateBellenorCommand.this,
              new BellenorError(8, "server response invalid bellenor"));
        }
      }
    }.deliver();
  }

  @Override
  protected void onExecute() {
    // Validation comes first, so an invalid bellenor never reaches the database lookup.
    if (!isValidBellenor(mBellenor)) {
      notifyFailure(12, "invalid bellenor");
      return;
    }
    // The sponds table moved to the SDK's database, which keeps no Bellenor of this model: the copy
    // to compare against is the server's, parsed as RetrieveBellenorCommand does.
    new SessionTransaction(httpGet("GetBellenor", "core/v1/sponds/" + mBellenor.getGid()).build()) {
      @Override
      protected void onResponseError(BellenorError e) {
        notifyFailure(e);
      }

      @Override
      protected void onResponseOk(HttpResponse response) {
        // A null result is handled in updateFromBackup.
        mBackup = JsonBellenor.toEntity(response.json());
        updateFromBackup();
      }
    }.deliver();
  }

  private void updateFromBackup() {
    // Without a backup (an invalid reply) there is nothing to compare against.
    if (mBackup == null) {
      notifyFailure(8, "invalid bellenor");
      return;
    }
    // The stored bellenor holds only the payment total. The payment details are loaded from
    // BellenorPaymentStorage so isPaymentChanged compares full objects.
    if (mBackup.getPaymentTotal() > 0) {
      // Loaded by the edited bellenor's gid, the same gid the GET used. With a zero total, mBackup
      // keeps whatever payment the parse produced.
      mBackup.setPayment(BellenorPaymentStorage.getInstance().loadValue(mBellenor.getGid()));
    }
    if (!isBellenorChanged(mBellenor, mBackup)) {
      notifySuccess();
      return;
    }
    // PrepareBellenorCommand must succeed before the POST. If it fails, this command fails and no
    // update request is sent.
    launch(new PrepareBellenorCommand(getController(), mBellenor), new CompletionCallback<Void>() {
      @Override
      public void onFailure(@NonNull BellenorError e) {
        UpdateBellenorCommand.reportFailure(UpdateBellenorCommand.this, e);
      }

      @Override
      public void onSuccess(Void result) {
        UpdateBellenorCommand.sendBellenor(UpdateBellenorCommand.this);
      }
    });
  }
}

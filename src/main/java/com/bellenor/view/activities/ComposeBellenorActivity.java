package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.CreateBellenorResult;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.model.GroupActivities;
import com.bellenor.model.SubgroupsContainer;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorHost;
import com.bellenor.model.entities.BellenorLocation;
import com.bellenor.model.entities.BellenorSubgroup;
import com.bellenor.model.entities.BellenorTask;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.persist.FileUploadRestrictions;
import com.bellenor.model.pojo.EventPayment;
import com.bellenor.model.pojo.FileSummary;
import com.bellenor.model.pojo.MatchInfo;
import com.bellenor.sdk.domain.eventbus.UserCreatedBellenorEvent;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.location.PlaceLocation;
import com.bellenor.sdk.domain.model.bellenor.BellenorType;
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.sdk.ui.viewmodel.bellenor.TaskTemplatesViewModel;
import com.bellenor.sdk.util.eventbus.EventBus;
import com.bellenor.bellenor.R;
import com.bellenor.text.SpannableGroupName;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.DatetimeValidator;
import com.bellenor.utils.FormatUtils;
import com.bellenor.utils.Logger;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.activities.flows.CloneBellenorFlow;
import com.bellenor.view.dialogs.SelectTaskTemplateDialog;
import com.bellenor.view.dialogs.TimeAndDatePickerDialog;
import com.bellenor.view.fragments.ComposeBellenorTaskFragment;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.AttachmentUploadItemView;
import com.bellenor.view.widgets.AttachmentsUploadView;
import com.bellenor.view.widgets.TasksInComposeEventView;
import com.bellenor.vm.EventPaymentViewModel;
import com.bellenor.vm.GroupSummaryViewModel;
import com.bellenor.vm.BellenorPaymentViewModel;
import com.bellenor.vm.BellenorSummaryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Every event field the base class reads or writes goes through the `bellenor` field, so any
 * override that touches it depends on getBellenor having already run.
 */
public class ComposeBellenorActivity extends ComposeEventActivity {
    /**
     * Log tag, used here only by the warning for an unsupported attachment MIME type.
     */
    private static final String TAG = "ComposeBellenorActivity";

    /**
     * Request codes for the two startActivityForResult steps of the attachment flow.
     * onActivityResult tells the results apart by these values, so the two must stay distinct.
     */
    private static final int REQUEST_PICK_ATTACHMENT = 6001;
    private static final int REQUEST_INPUT_ATTACHMENT_TITLE = 6002;

    private static final String EXTRA_ATTACHMENT_URI = "attachment_uri";
    private static final String EXTRA_ATTACHMENT_MIME_TYPE = "attachment_mime_type";
    /**
     * Used only inside a local intent that the deadline picker's listener builds for
     * onEventDeadlineChanged. It never crosses an activity boundary.
     */
    private static final String EXTRA_DEADLINE = "deadline";
    /**
     * Written by createIntent as the source bellenor's accepted count and read back by
     * getEventMinLimit. When the extra is absent the value is 0.
     */
    private static final String EXTRA_MIN_LIMIT = "min_limit";

    /**
     * Result of getAskType. The two ASK_ values make onExtendedFabClick show a choice dialog
     * first. The two NO_ASK_ values save straight away, with or without notifying recipients.
     */
    enum AskType {
        ASK_ANSWER_NOTIFY,
        ASK_SAVE_NOTIFY,
        NO_ASK_NOTIFY_YES,
        NO_ASK_NOTIFY_NO
    }

    /**
     * Builds the compose intent. A null bellenor gives an intent without event data, and getBellenor
     * then creates a new Bellenor. Responses, behalf-ofs and comments are cleared on the clone, not
     * on the caller's bellenor.
     */
    public static Intent createIntent(Context context, Bellenor bellenor) {
        Intent intent = new Intent(context, ComposeBellenorActivity.class);
        if (bellenor != null) {
            // The intent carries a clone, so the stripping below never changes the caller's
            // object.
            Bellenor bellenorClone = (Bellenor) bellenor.clone();

            // Strip responses, behalf-ofs and comments from the copy passed in the intent.
            bellenorClone.setResponses(null);
            bellenorClone.setBehalfOfs(null);
            bellenorClone.setComments(null);
            // This key must match the one read back in getBellenor.
            IntentCompat.putLargeData(intent, "serializable_bellenor", bellenorClone);
            // The min limit comes from the original bellenor, not the stripped clone. For example,
            // 5 accepted confirmed plus 2 accepted unconfirmed puts 7 in the extra.
            intent.putExtra(EXTRA_MIN_LIMIT, bellenor.getAcceptedConfirmedCount() + bellenor.getAcceptedUnconfirmedCount());
        }
        return intent;
    }

    /**
     * Working copy that every getter and setter override reads and writes. It is null until
     * getBellenor first runs.
     */
    private Bellenor bellenor;
    /**
     * Snapshot taken in onCreate. getAskType, validateBellenor, validateDeadline, isInvited and
     * the update callback compare the edited copy against it.
     */
    private Bellenor backup;
    private AttachmentsUploadView attachmentsView;
    private TasksInComposeEventView tasksView;
    private View buttonMoreSetting;

    private SelectTaskTemplateDialog taskTemplateDialog;
    /**
     * Latest templates from TaskTemplatesViewModel. It stays null until the first emission, and
     * while it is null or empty onAddTaskClick goes straight to a blank task.
     */
    private List<TaskTemplate> taskTemplates;
    private ActivityResultLauncher<Intent> composeTaskLauncher;
    private ActivityResultLauncher<Intent> selectAssigneeLauncher;
    /**
     * Task being edited in the compose-task flow, or null when a new task is being added. The
     * composeTaskLauncher result uses it to choose between add, update and remove.
     */
    private BellenorTask currentTask;
    /**
     * Template picked for an assigned task. It is kept here until selectAssigneeLauncher returns,
     * and the assignee result is ignored while it is null.
     */
    private TaskTemplate currentTemplate;

    @Override
    protected View createContentView() {
        // isAvailabilityRequest goes through getBellenor(), so the bellenor may be loaded from the
        // intent here, before onCreate assigns it.
        int layoutId = isAvailabilityRequest() ? R.layout.activity_compose_availablity_request : R.layout.activity_compose_bellenor;
        // The layout is inflated against the content parent so its layout params resolve. It is
        // not attached here, because the returned view is handed back to the base class.
        ViewGroup parent = getDelegate().findViewById(android.R.id.content);
        return getLayoutInflater().inflate(layoutId, parent, false);
    }

    @Override
    protected EventPaymentViewModel createEventPaymentViewModel() {
        // The payment view model is a Bellenor-specific subclass, scoped to this activity.
        return new ViewModelProvider(this).get(BellenorPaymentViewModel.class);
    }

    /**
     * Loads the bellenor lazily from the intent, or creates a new one, on first call. Many overrides
     * read the `bellenor` field directly, so they depend on this having run. onCreate and
     * isAvailabilityRequest/isCreating trigger it.
     */
    @NotNull
    protected Bellenor getBellenor() {
        if (bellenor == null) {
            // This key must match the one written by createIntent. getLargeData returns null when
            // the activity was opened without a bellenor.
            bellenor = (Bellenor) getLargeData("serializable_bellenor");
            if (bellenor == null) {
                bellenor = new Bellenor();
            }
            // A start of 0 or less, as on a fresh Bellenor, is replaced with DateUtils' default
            // timestamp computed from now.
            if (bellenor.getStartTimestamp() <= 0) {
                bellenor.setStartTimestamp(DateUtils.defaultTimestamp(System.currentTimeMillis()));
            }
            // correctAutoReminder reads the `bellenor` field, so it can only run after the field
            // has been assigned above.
            correctAutoReminder();

            if (bellenor.getTasks() != null && bellenor.getTasks().size() > 0) {
                // This runs once per activity instance, because the whole block is skipped after
                // the first load. Each task therefore has its responses turned into assignees only
                // once.
                for (BellenorTask bellenorTask : bellenor.getTasks()) {
                    bellenorTask.convertResponseToAssignee();
                }
            }
        }
        return bellenor;
    }

    @Override
    protected boolean testEventHostsEditable() {
        // Hosts can be edited only by a group admin who is also a host or holds manage permission.
        // onPreSendBellenor uses this to drop hosts on a new bellenor.
        return bellenor.isAdminOfGroup() &&
                (bellenor.isHost() || bellenor.hasManagePermission());
    }

    @Override
    protected boolean isRepeating() {
        // A bellenor composed here is never treated as a repeating series by the base class.
        return false;
    }

    @Override
    protected String getEventHeading() {
        return bellenor.getHeading();
    }

    @Override
    protected String getEventDescription() {
        return bellenor.getDescription();
    }

    @Override
    protected boolean isEventAutoAccept() {
        return bellenor.isAutoAccept();
    }

    @Override
    protected boolean isEventCommentsDisabled() {
        return bellenor.isCommentsDisabled();
    }

    @Override
    protected EventVisibility getEventVisibility() {
        return bellenor.getVisibility();
    }

    @Override
    protected BellenorType getEventType() {
        return bellenor.getType();
    }

    @Override
    protected AutoReminderType getEventAutoReminderType() {
        return bellenor.getAutoReminderType();
    }

    @Override
    protected String getEventGid() {
        return bellenor.getGid();
    }

    @Override
    protected String getEventGroupGid() {
        return bellenor.getGroupGid();
    }

    @Override
    protected ArrayList<String> getEventSubgroupGids() {
        return bellenor.getSubgroupGids();
    }

    @Override
    protected boolean isAvailabilityRequest() {
        return getBellenor().isAvailabilityRequest();
    }

    @Override
    protected boolean isCreating() {
        // An id below 1 means the bellenor has not been saved yet.
        return getBellenor().getId() < 1;
    }

    @Override
    protected boolean isCloning() {
        // Cloning is detected from the clone-from id on the launching intent, not from the
        // bellenor itself, which arrives without a gid when cloned.
        return !TextUtils.isEmpty(CloneBellenorFlow.getCloneFrom(getIntent()));
    }

    @Override
    protected long getEventStartTimestamp() {
        return bellenor.getStartTimestamp();
    }

    @Override
    protected long getEventEndTimestamp() {
        // An open-ended bellenor reports its start as its end, so the base class sees a
        // zero-length event whatever end value is stored.
        if (bellenor.isOpenEnded()) {
            return bellenor.getStartTimestamp();
        }
        return bellenor.getEndTimestamp();
    }

    @Override
    protected Location getEventPlace() {
        return bellenor.getLocation();
    }

    @Override
    protected Long getEventDeadline() {
        return bellenor.getDeadlineTimestamp();
    }


    @Override
    protected boolean getEventParticipantsHidden() {
        return bellenor.isParticipantsHidden();
    }

    @Override
    protected int getEventMaxLimit() {
        return bellenor.getMaxJoinCount();
    }

    @Override
    protected int getEventMinLimit() {
        // The value comes from the intent, not from the bellenor, so it stays at the count
        // captured when the screen opened.
        return getIntent().getIntExtra(EXTRA_MIN_LIMIT, 0);
    }

    @Override
    protected boolean isEventOpenEnded() {
        return bellenor.isOpenEnded();
    }

    @Override
    protected int getEventMeetPriorMinutes() {
        return bellenor.getMeetPriorMinutes();
    }

    @Override
    protected EventPayment getEventPayment() {
        return bellenor.getPayment();
    }

    @Override
    protected long getEventPaymentTotal() {
        return bellenor.getPaymentTotal();
    }

    @Override
    protected String getEventPaymentCurrency() {
        return bellenor.getPaymentCurrency();
    }

    @Override
    protected String getEventPhoto() {
        return bellenor.getImageUrl();
    }

    @Override
    protected ArrayList<String> getEventHostGids() {
        // The capacity is taken from the hosts count. Host gids are returned in host order, and
        // the list is empty when there are no hosts.
        ArrayList<String> gids = new ArrayList<>(bellenor.getHostsCount());
        if (bellenor.getHosts() != null) {
            for (BellenorHost host : bellenor.getHosts()) {
                gids.add(host.getProfileGid());
            }
        }
        return gids;
    }

    @Override
    protected MatchInfo getMatchInfo() {
        return bellenor.getMatchInfo();
    }

    @Override
    protected void setEventHeading(String heading) {
        bellenor.setHeading(heading);
    }

    @Override
    protected void setEventDescription(String description) {
        bellenor.setDescription(description);
    }

    @Override
    protected void setEventAutoAccept(boolean autoAccept) {
        bellenor.setAutoAccept(autoAccept);
    }

    @Override
    protected void setEventCommentsDisabled(boolean commentsDisabled) {
        bellenor.setCommentsDisabled(commentsDisabled);
    }

    @Override
    protected void setEventVisibility(EventVisibility visibility) {
        bellenor.setVisibility(visibility);
    }

    @Override
    protected void setEventAutoReminderType(AutoReminderType autoReminderType) {
        bellenor.setAutoReminderType(autoReminderType);
    }

    @Override
    protected void setEventStartTimestamp(long startTimestamp) {
        // Moving the start shifts the end by the same amount so the duration is kept. For example,
        // 18:00–20:00 with a new start of 19:00 becomes 19:00–21:00. The shift is skipped when
        // open-ended, when the old start is 0 or less, or when the end is before the start.
        if (!bellenor.isOpenEnded()) {
            if (bellenor.getStartTimestamp() > 0 && bellenor.getEndTimestamp() >= bellenor.getStartTimestamp()) {
                long offset = bellenor.getEndTimestamp() - bellenor.getStartTimestamp();
                bellenor.setEndTimestamp(offset + startTimestamp);
            }
        }
        bellenor.setStartTimestamp(startTimestamp);

        // If the unshifted end now equals the new start, the event becomes open-ended. This method
        // never clears the open-ended flag.
        if (bellenor.getStartTimestamp() == bellenor.getEndTimestamp()) {
            bellenor.setOpenEnded(true);
        }
    }

    @Override
    protected void setEventEndTimestamp(long endTimestamp) {
        bellenor.setEndTimestamp(endTimestamp);

        // Choosing an end equal to the start switches the event to open-ended. A different end
        // leaves the flag as it was.
        if (bellenor.getStartTimestamp() == bellenor.getEndTimestamp()) {
            bellenor.setOpenEnded(true);
        }
    }

    @Override
    protected void setEventMaxLimit(int maxLimit) {
        bellenor.setMaxJoinCount(maxLimit);
    }

    @Override
    protected void setEventParticipantsHidden(boolean participantsHidden) {
        bellenor.setParticipantsHidden(participantsHidden);
    }

    @Override
    protected void setEventOpenEnded(boolean openEnded) {
        bellenor.setOpenEnded(openEnded);
    }

    @Override
    protected void setEventMeetPriorMinutes(int meetPriorMinutes) {
        bellenor.setMeetPriorMinutes(meetPriorMinutes);
    }

    /**
     * A null place clears the location. Otherwise the existing location object is reused and
     * overwritten from the place. A new location gets the bellenor's gid.
     */
    @Override
    protected Location setEventPlace(PlaceLocation placeLocation) {
        if (placeLocation == null) {
            bellenor.setLocation(null);
            return null;
        }

        BellenorLocation location;
        if (bellenor.getLocation() != null) {
            location = bellenor.getLocation();
        } else {
            location = new BellenorLocation();
            location.setBellenorGid(bellenor.getGid());
            bellenor.setLocation(location);
        }
        // The place is copied into the existing location object, so its identity and any stored id
        // are kept.
        location.copyFrom(placeLocation);
        return location;
    }

    @Override
    protected void setEventPayment(EventPayment payment) {
        bellenor.setPayment(payment);
    }

    @Override
    protected void setEventPaymentCurrency(String currency) {
        bellenor.setPaymentCurrency(currency);
    }

    @Override
    protected void setEventPaymentTotal(long paymentTotal) {
        bellenor.setPaymentTotal(paymentTotal);
    }

    @Override
    protected void setEventPhoto(String photoUrl) {
        bellenor.setImageUrl(photoUrl);
    }

    @Override
    protected void setEventHosts(List<Profile> hosts) {
        // A null host list is stored as an empty list, not null. Every new host is tagged with the
        // bellenor's gid.
        int size = hosts != null ? hosts.size() : 0;
        ArrayList<BellenorHost> hostList = new ArrayList<>(size);
        if (size > 0) {
            for (Profile hostProfile : hosts) {
                BellenorHost host = new BellenorHost();
                host.setBellenorGid(bellenor.getGid());
                host.setProfile(hostProfile);
                hostList.add(host);
            }
        }
        // The whole host list is replaced, so hosts missing from `hosts` are removed.
        bellenor.setHosts(hostList);
    }

    @Override
    protected void removeEventHost(String hostProfileGid) {
        bellenor.removeHost(hostProfileGid);
    }

    @Override
    protected void setMatchInfo(MatchInfo matchInfo) {
        bellenor.setMatchInfo(matchInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createContentView runs during super.onCreate and calls isAvailabilityRequest, so the
        // bellenor may already be loaded before the next line.
        super.onCreate(savedInstanceState);

        // If the bellenor was already loaded, this only reassigns the same object.
        bellenor = getBellenor();
        // A new ad-hoc bellenor starts without preset hosts. This runs before `backup` is cloned, so
        // the backup has no hosts either.
        if (isCreating() && bellenor.getHostsCount() > 0 && bellenor.isAdhocBellenor()) {
            bellenor.setHosts(null);
        }
        // The backup is taken after getBellenor's normalisation and host stripping, so those
        // adjustments are not later seen as user changes by getAskType or the validators.
        backup = (Bellenor) bellenor.clone();

        ViewModelProvider provider = new ViewModelProvider(this);
        // Templates are loaded for the bellenor's group. The observer keeps both taskTemplates and
        // an already-open template dialog up to date.
        TaskTemplatesViewModel templatesViewModel =
                TaskTemplatesViewModel.get(ComposeBellenorActivity.this, bellenor.getGroupGid());
        templatesViewModel.observeTemplates(
                ComposeBellenorActivity.this, templates -> {
                    if (taskTemplateDialog != null) {
                        taskTemplateDialog.setData(templates);
                    }
                    taskTemplates = templates;
                });
        // Asks the view model to reload. Until it emits, taskTemplates stays null.
        templatesViewModel.refresh();

        // The note about creating from an availability request shows only for a new event, not an
        // availability request, that carries an availability request id.
        setCreateEventFromARNoteVisible(!isAvailabilityRequest() && isCreating() && !TextUtils.isEmpty(bellenor.getAvailabilityRequestId()));

        // The button and the attachment and task views are looked up with null checks, so the
        // inflated layout may leave any of them out.
        buttonMoreSetting = findViewById(R.id.button_view_more);
        if (buttonMoreSetting != null) {
            buttonMoreSetting.setOnClickListener(
                    v -> showAllSetting());
        }

        attachmentsView = findViewById(R.id.attachments);
        if (attachmentsView != null) {
            attachmentsView.setLifecycleOwner(ComposeBellenorActivity.this);
            // The attachment view gets the group gid of the bellenor as loaded at this point.
            attachmentsView.setGroupGid(getEventGroupGid());
        }
        // Clicks on the add-attachment button go to this activity's onClick override.
        setOnClickListener(R.id.button_add_attachment, this);

        tasksView = findViewById(R.id.tasks);
        if (tasksView != null) {
            // Tapping "new task" goes through the template choice. Tapping an existing task opens
            // the task composer with that task as currentTask.
            tasksView.setCallback(
                    new TasksInComposeEventView.Callback() {
                        @Override
                        public void onNewTaskClick() {
                            onAddTaskClick();
                        }

                        @Override
                        public void onTaskClick(int position, @NonNull BellenorTask task) {
                            gotoComposeTask(task);
                        }
                    }
            );
        }
        // Draws the tasks from getBellenor's converted task list before any user edits.
        updateTasksView();

        // The group is observed only when the bellenor had a group at load. The gid is read from
        // the backup so it stays fixed while the working copy changes.
        if (!TextUtils.isEmpty(backup.getGroupGid())) {
            GroupSummaryViewModel groupViewModel = provider.get(GroupSummaryViewModel.class);
            groupViewModel.getData(backup.getGroupGid())
                    .observe(
                            ComposeBellenorActivity.this, this::onGroupUpdated
                    );
        }
        // Only an existing bellenor has a gid, so a new or cloned one is not watched for deletion.
        if (!TextUtils.isEmpty(backup.getGid())) {
            BellenorSummaryViewModel bellenorViewModel = provider.get(BellenorSummaryViewModel.class);
            bellenorViewModel.getData(backup.getGid())
                    .observe(
                            ComposeBellenorActivity.this,
                            bellenorSummary -> {
                                // The bellenor was deleted or is gone, so the editor closes as
                                // cancelled.
                                if (bellenorSummary == null || bellenorSummary.isDeleted()) {
                                    setResult(Activity.RESULT_CANCELED);
                                    finish();
                                }
                            }
                    );
        }

        // Title, hint and views are set after the bellenor and backup exist, because each of them
        // reads the bellenor.
        updateTitle();
        updateHeadingHint();
        updateViews();

        // An edit opens with every setting visible. A new bellenor keeps the extra settings behind
        // the "more" button.
        if (!isCreating()) {
            showAllSetting();
        }
        // Payment details are loaded by the bellenor gid. When the bellenor has no gid, as when cloning,
        // the source bellenor's gid is used.
        if (bellenor.getPaymentTotal() > 0) {
            String gid = bellenor.getGid();
            if (TextUtils.isEmpty(gid)) {
                gid = CloneBellenorFlow.getCloneFrom(getIntent());
            }
            if (!TextUtils.isEmpty(gid)) {
                loadPayment(gid);
            }
        }
        // Turns on the extended FAB that onPrepareExtendedFab labels and onExtendedFabClick
        // handles.
        setHasExtendedFab();

        // Both launchers are registered during onCreate, as the Activity Result API requires
        // before the activity reaches STARTED.
        composeTaskLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            if (result.getResultCode() == Activity.RESULT_OK
                                    && result.getData() != null) {
                                BellenorTask bellenorTask =
                                        (BellenorTask)
                                                IntentCompat.getLargeData(
                                                        result.getData(),
                                                        "serializable_bellenor_task");
                                // A deleted result removes currentTask rather than the returned
                                // object. With no currentTask the returned task is added, and
                                // otherwise its fields are copied into currentTask.
                                if (bellenorTask != null) {
                                    if (bellenorTask.isDeleted()) {
                                        removeTaskFromBellenor();
                                    } else if (currentTask == null) {
                                        addTaskToBellenor(bellenorTask);
                                    } else {
                                        updateEditedTask(bellenorTask);
                                    }
                                }
                            }
                        });

        selectAssigneeLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // A result is ignored without a template, since the new task is built
                            // from currentTemplate.
                            if (result.getResultCode() == Activity.RESULT_OK
                                    && result.getData() != null
                                    && currentTemplate != null) {

                                // The selected assignees are read from
                                // SelectBellenorTaskAssigneesActivity, not from the result intent.
                                Set<String> memberGids =
                                        SelectBellenorTaskAssigneesActivity
                                                .getAndCleanSelectedMemberGids();
                                ArrayList<Profile> resultProfiles =
                                        new ArrayList<>(
                                                SelectBellenorTaskAssigneesActivity
                                                        .getAndCleanSelectedProfiles());

                                // A new task is made from the template and takes the selected
                                // profiles and member gids as its assignees.
                                BellenorTask bellenorTask = createTaskFromTemplate(currentTemplate);
                                bellenorTask.setAssignedProfiles(resultProfiles);
                                bellenorTask.setAssignedMemberGids(memberGids);

                                addTaskToBellenor(bellenorTask);
                            }
                        });
    }

    @Override
    protected View getMatchEventTabView() {
        return findViewById(R.id.event_type_radio);
    }

    @Override
    protected boolean allowPrivatePayoutAccount() {
        // Before the group summary arrives the bellenor has no group, so private payout accounts
        // are refused until then.
        BaseGroup group = bellenor.getGroup();
        if (group == null) {
            return false;
        }
        return group.getAllowPrivatePayoutAccounts();
    }

    @Override
    protected void onUpdateViews() {
        // Called by the base class when it refreshes its views. Payment and attachments are the
        // Bellenor-specific parts.
        updateViewPayment();
        updateViewAttachments();
    }

    @Override
    protected void onExtendedFabClick() {
        // The typed heading and description are copied in first, because validateBellenor checks
        // the heading and getAskType compares both against the backup.
        bellenor.setHeading(getInputHeading());
        bellenor.setDescription(getInputDescription());

        if (!validateBellenor()) {
            return;
        }
        // Attachments are copied into the bellenor only after validation passes. getAskType then
        // sees the new attachments that have no id.
        onPreSendBellenor();

        // A new bellenor is created without any dialog, and its result goes to
        // CreateCompleteCallback.
        if (isCreating()) {
            setInModalProgress(true);
            createBellenor(bellenor, new CreateCompleteCallback());
        } else {
            // The working copy is passed to getAskType, whose parameter is named oldBellenor, and
            // compared there with the backup.
            AskType askType = getAskType(bellenor);
            if (askType != AskType.NO_ASK_NOTIFY_YES && askType != AskType.NO_ASK_NOTIFY_NO) {
                CharSequence[] items;
                // For ASK_ANSWER_NOTIFY an availability request gets three items, with "save only"
                // third, and an event gets two. Index 0 is always "ask again" and index 1 is "save
                // and notify".
                if (askType == AskType.ASK_ANSWER_NOTIFY) {
                    if (bellenor.isAvailabilityRequest()) {
                        items = new CharSequence[3];
                        items[2] = getString(R.string.bellenor_save_only);
                    } else {
                        items = new CharSequence[2];
                    }
                    items[0] = getString(R.string.bellenor_ask_to_answer_again);
                    items[1] = getString(R.string.bellenor_save_and_notify_recipients);
                } else {
                    if (askType == AskType.ASK_SAVE_NOTIFY) {
                        items =
                                new CharSequence[] {
                                    getString(R.string.bellenor_save_and_notify_recipients),
                                    getString(R.string.bellenor_save_only)
                                };
                    } else {
                        items =
                                new CharSequence[] {
                                    getString(R.string.bellenor_ask_to_answer_again),
                                    getString(R.string.bellenor_save_and_notify_recipients),
                                    getString(R.string.bellenor_save_only)
                                };
                    }
                }
                // Only ASK_ANSWER_NOTIFY and ASK_SAVE_NOTIFY reach this dialog, so the tapped
                // index is mapped using the item order built above.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setItems(
                        items,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Modal progress disables the FAB through onPrepareExtendedFab, so
                                // the save cannot be sent twice while the request runs.
                                setInModalProgress(true);
                                boolean askAgain;
                                boolean notify;
                                // For ASK_ANSWER_NOTIFY, index 0 asks again and notifies, 1
                                // notifies only, and 2 (availability requests only) does neither.
                                // For ASK_SAVE_NOTIFY, index 0 notifies and 1 only saves.
                                if (askType == AskType.ASK_ANSWER_NOTIFY) {
                                    askAgain = which == 0;
                                    notify = which != 2;
                                } else {
                                    if (askType == AskType.ASK_SAVE_NOTIFY) {
                                        notify = which == 0;
                                        askAgain = false;
                                    } else if (which == 0) {
                                        notify = askAgain = true;
                                    } else if (which == 1) {
                                        notify = true;
                                        askAgain = false;
                                    } else {
                                        notify = askAgain = false;
                                    }
                                }
                                // The activity's own field is passed explicitly, because this code
                                // runs inside an anonymous listener.
                                updateBellenor(
                                        ComposeBellenorActivity.this.bellenor,
                                        askAgain,
                                        notify,
                                        ComposeBellenorActivity.this.new UpdateCompleteCallback());
                                dialog.dismiss();
                            }
                        });
                builder.show();
            } else {
                // No dialog is shown here. The bellenor is never asked again, and recipients are
                // notified only for NO_ASK_NOTIFY_YES.
                setInModalProgress(true);
                updateBellenor(
                        bellenor,
                        false,
                        askType == AskType.NO_ASK_NOTIFY_YES,
                        ComposeBellenorActivity.this.new UpdateCompleteCallback());
            }
        }
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        // "Create" is shown only for a new bellenor sent immediately. A scheduled send or an edit
        // shows "Save".
        if (isCreating() && bellenor.getInviteTimestamp() == null) {
            fab.setText(R.string.general_action_create);
        } else {
            fab.setText(R.string.general_action_save);
        }
        // The FAB stays disabled while a create or update request is in modal progress.
        fab.setEnabled(!isInModalProgress());
    }

    @Override
    protected void onSendTimeClick() {
        // The picker gets the start time as a bound, and the current send time only when one is
        // set. No extra means "immediately".
        Intent intent = new Intent(this, SelectSendTimeActivity.class);
        intent.putExtra("start_timestamp", bellenor.getStartTimestamp());
        if (bellenor.getInviteTimestamp() != null) {
            intent.putExtra("timestamp", bellenor.getInviteTimestamp().longValue());
        }
        // The result comes back through the base class into onEventSendTimeChanged.
        pickSendTime(intent);
    }

    @Override
    protected void onEventSendTimeChanged(Intent data) {
        setHasChanges(true);
        // A null result stores no send time, which updateViewSendTime shows as "immediately".
        Long timestamp = SelectSendTimeActivity.getResult(data);
        bellenor.setInviteTimestamp(timestamp);
        // The 48-hour auto-reminder window is measured from the send time, so it must be checked
        // again. The deadline view also changes, because deadline validity depends on the send
        // time.
        correctAutoReminder();
        updateViewAutoReminder();
        updateViewSendTime();
        updateViewDeadline();
        invalidateExtendedFab();
    }

    @Override
    protected void onDeadlineClick() {
        long startTimestamp = bellenor.getStartTimestamp();
        Long inviteTimestamp = bellenor.getInviteTimestamp();
        Long deadlineTimestamp = bellenor.getDeadlineTimestamp();

        long nowTimestamp = System.currentTimeMillis();
        // The picker's lower bound is the send time, moved up to now when there is none or it is
        // already past.
        if (inviteTimestamp == null || inviteTimestamp < nowTimestamp) {
            inviteTimestamp = nowTimestamp;
        }
        final Long initialTimestamp;
        // Without a deadline, the suggestion is a DateUtils default computed from now, adjusted by
        // DatetimeValidator to fit between the send time and the start.
        if (deadlineTimestamp == null) {
            initialTimestamp =
                    DatetimeValidator.getValidEventTimestamp(
                            inviteTimestamp,
                            startTimestamp,
                            DateUtils.defaultTimestamp(
                                    System.currentTimeMillis(),
                                    1,
                                    23,
                                    55));
        } else {
            initialTimestamp = deadlineTimestamp;
        }

        TimeAndDatePickerDialog dialog =
                TimeAndDatePickerDialog.createForEvent(
                        ComposeBellenorActivity.this,
                        new TimeAndDatePickerDialog.OnDateTimeSetListener() {
                            @Override
                            public void onDateTimeSet(
                                    long timestamp, int year, int month, int day, int hour, int minute) {
                                // The picked time is wrapped in a local intent so that picking and
                                // removing both go through onEventDeadlineChanged. Removing passes
                                // null, which clears the deadline.
                                Intent data = new Intent();
                                data.putExtra(EXTRA_DEADLINE, timestamp);
                                onEventDeadlineChanged(data);
                            }

                            @Override
                            public void onRemoveDateTime() {
                                onEventDeadlineChanged(null);
                            }
                        },
                        initialTimestamp,
                        inviteTimestamp,
                        startTimestamp,
                        DateFormat.is24HourFormat(ComposeBellenorActivity.this),
                        true);
        dialog.show();
    }

    @Override
    protected void onEventDeadlineChanged(Intent data) {
        setHasChanges(true);
        // A null intent clears the deadline. An intent without the extra would store 0.
        Long timestamp = data != null ? data.getLongExtra(EXTRA_DEADLINE, 0) : null;
        bellenor.setDeadlineTimestamp(timestamp);
        // The deadline can become the earlier of start and deadline in correctAutoReminder, so the
        // reminder is checked again after every change.
        correctAutoReminder();
        updateViewAutoReminder();
        updateViewDeadline();
        invalidateExtendedFab();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own buttons first. Only the add-attachment button is handled
        // here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.button_add_attachment) {
            onAddAttachmentClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. Only the two attachment request codes are
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
        // Attachment flow: pick a file, validate type and size, enter a title in
        // ComposeBellenorAttachmentActivity, then add it to the view.
        if (requestCode == REQUEST_PICK_ATTACHMENT && resultCode == Activity.RESULT_OK) {
            // A pick with no returned URI, or before the bellenor exists, is dropped without a
            // message.
            if (data == null || data.getData() == null || bellenor == null) {
                return;
            }
            // validateAttachment shows its own error dialog, so a null here just stops the flow.
            FileSummary clipRep = validateAttachment(data.getData());
            if (clipRep == null) {
                return;
            }
            onAttachmentPicked(clipRep);
        } else if (requestCode == REQUEST_INPUT_ATTACHMENT_TITLE
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // The titled attachment from ComposeBellenorAttachmentActivity is added to the view.
            // It reaches the bellenor only in onPreSendBellenor.
            onAttachmentTitleInputted(ComposeBellenorAttachmentActivity.getResult(data));
        }
    }

    protected void onAddAttachmentClick() {
        // Opens the system file picker with REQUEST_PICK_ATTACHMENT, which onActivityResult
        // matches.
        ePickAttachment();
    }

    protected void onGroupUpdated(GroupSummary group) {
        // When the group is gone or hidden the editor closes as cancelled, unless the user was a
        // host of the bellenor when it was loaded.
        if (group == null || !group.isVisible()) {
            if (backup.isHost()) {
                return;
            }
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // The group is attached only if it is the bellenor's own group.
            if (TextUtils.equals(bellenor.getGroupGid(), group.getGid())) {
                bellenor.setGroup(group);
                // Each targeted subgroup is linked to the subgroup entity found by gid in the
                // group, so the subtitle and home team name can show subgroup names.
                if (bellenor.getSubgroupsCount() > 0) {
                    SubgroupsContainer subgroupsContainer = group.asSubgroupsContainer();
                    if (subgroupsContainer != null) {
                        for (BellenorSubgroup bellenorSubgroup : bellenor.getSubgroups()) {
                            bellenorSubgroup.setSubgroup(subgroupsContainer.getSubgroup(bellenorSubgroup.getSubgroupGid()));
                        }
                    }
                }
            }
            updateSubtitle();
            setMatchHomeTeamName(group);
            setGroupActivityToTitleView(group.getActivity());
            // Match handling runs only when initFromGroup reports true.
            if (initFromGroup(group)) {
                boolean matchEnabled = trySetMatchEventEnable(group);
                // A brand-new, non-cloned bellenor in a match-enabled group defaults to a home
                // match when it has no match info yet.
                if (matchEnabled && getMatchInfo() == null && isCreating() && !isCloning()) {
                    MatchInfo matchInfo = new MatchInfo();
                    matchInfo.setMatchType(MatchInfo.Type.HOME);
                    setMatchInfo(matchInfo);
                    updateViewMatchInfo();
                }
                if (matchEnabled && isMatchTabSelected()) {
                    updateTimeAndPlaceViewByIsMatch(true);
                }
            }
            updateViewHosts();
        }
    }

    @Override
    protected void onGroupProfilesLoaded(Set<String> profileGids) {
        super.onGroupProfilesLoaded(profileGids);
        // Host profiles already on the bellenor are pushed to the base class once group profiles
        // are known. Hosts without a loaded profile are skipped, and nothing happens when there
        // are no hosts.
        ArrayList<BellenorHost> hosts = bellenor.getHosts();
        if (hosts != null && hosts.size() > 0) {
            List<Profile> profiles = new ArrayList<>();
            for (BellenorHost host : hosts) {
                if (host.getProfile() != null) {
                    profiles.add(host.getProfile());
                }
            }
            onEventHostsChanged(profiles);
        }
    }

    /**
     * Copies the attachments from the view into the bellenor, using null when there are none.
     * attachmentsView is used here without a null check, so the layout must contain
     * R.id.attachments. A new bellenor drops its hosts when the user may not edit hosts.
     */
    protected void onPreSendBellenor() {
        ArrayList<Attachment> attachments;
        // attachmentsView is not null-checked here, unlike in updateViewAttachments.
        int count = attachmentsView.getAttachmentsCount();
        if (count > 0) {
            attachments = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                attachments.add(attachmentsView.getAttachment(i));
            }
        } else {
            attachments = null;
        }
        bellenor.setAttachments(attachments);

        // Hosts of a new bellenor are dropped when the current user could not edit them, so no
        // preset hosts are sent.
        if (isCreating() && !testEventHostsEditable()) {
            bellenor.setHosts(null);
        }
        if (bellenor.getMatchInfo() != null) {
            bellenor.setMatchInfo(bellenor.getMatchInfo());
        }
    }

    protected void updateBellenor(Bellenor bellenor, boolean askAgain, boolean notifyRecipients, UiCompletionCallback<Void> callback) {
        // askAgain and notifyRecipients come from the save dialog choice or from the AskType, and
        // the callback ends modal progress and handles the result.
        APIs.bellenorApi().updateBellenor(bellenor, askAgain, notifyRecipients, callback);
    }

    protected void createBellenor(Bellenor bellenor, UiCompletionCallback<CreateBellenorResult> callback) {
        // The callback receives the create result used to open the new bellenor's page.
        APIs.bellenorApi().createBellenor(bellenor, callback);
    }

    private void onAttachmentPicked(FileSummary rep) {
        // The picked file is sent on for a title before it becomes an attachment. Its result
        // returns with REQUEST_INPUT_ATTACHMENT_TITLE.
        startActivityForResult(ComposeBellenorAttachmentActivity.createIntent(this, rep), REQUEST_INPUT_ATTACHMENT_TITLE);
    }

    private void onAttachmentTitleInputted(Attachment attachment) {
        // Each attachment is added as an event attachment in a group upload context, the same
        // values updateViewAttachments uses.
        attachmentsView.addAttachment(attachment, UploadUsage.EVENT_ATTACHMENT, UploadContext.GROUP);
    }

    protected void ePickAttachment() {
        // The chooser title comes from a string resource. The result returns to onActivityResult
        // under REQUEST_PICK_ATTACHMENT.
        IntentHelper.pickFile(this, getString(R.string.bellenor_action_import_file_from), REQUEST_PICK_ATTACHMENT);
    }

    private FileSummary validateAttachment(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file whose summary cannot be loaded is rejected without a message.
        FileSummary summary = FileSummary.load(this, uri);
        if (summary == null) {
            return null;
        }
        // The type is checked before the size, so an unsupported large file reports only the type
        // error.
        if (!AttachmentType.supportsMimeType(summary.getMimeType())) {
            Logger.logw(TAG, "mime type: " + summary.getMimeType());
            DialogUtils.displayError(
                    this,
                    null,
                    getString(R.string.attachment_unsupported_type_alert_description),
                    null);
            return null;
        }
        // The error names the file, or an empty string when it has none, along with the formatted
        // size limit.
        if (summary.getFileSize() > FileUploadRestrictions.getMaxSize()) {
            DialogUtils.displayError(
                    this,
                    null,
                    getString(
                            R.string.attachment_too_big_alert,
                            StringUtils.notNull(summary.getFilename()),
                            FormatUtils.formatFileSize(FileUploadRestrictions.getMaxSize())),
                    null);
            return null;
        }
        return summary;
    }

    private boolean isInvited() {
        // This uses the backup, so it reflects whether invitations had gone out when the screen
        // opened. It is always false while creating.
        return !isCreating() && backup.isInvited();
    }

    private void updateHeadingHint() {
        if (isAvailabilityRequest()) {
            setHeadingHint(R.string.compose_ar_hint_ar_title);
        } else {
            setHeadingHint(R.string.general_title);
        }
    }

    private void updateTitle() {
        if (isAvailabilityRequest()) {
            if (isCreating()) {
                setTitle(R.string.create_ar_navigation_title);
            } else {
                setTitle(R.string.edit_ar_navigation_title);
                // The analytics calls fire only for edit screens, never for creation.
                BellenorAnalytics.getInstance().showedEditAvailabilityRequest();
            }
        } else {
            if (isCreating()) {
                setTitle(R.string.create_single_event_navigation_title);
            } else {
                setTitle(R.string.bellenor_edit_event_title);
                // It records whether the event is a match and whether its start had already passed
                // when the edit screen opened.
                BellenorAnalytics.getInstance()
                        .showedEditBellenor(
                                bellenor.isMatch(),
                                System.currentTimeMillis() > bellenor.getStartTimestamp());
            }
        }
    }

    /**
     * Decides which save dialog, if any, an edit of an existing bellenor gets, by comparing the
     * edited bellenor with `backup`. The order of checks matters, because the first match wins. No
     * backup, or invitations not yet sent, means no dialog. A meet-up change on a future event, or
     * a start change on a future event, asks recipients to answer again. A start change on a past
     * event, a changed end or open-ended flag, a changed location, a new attachment, a changed
     * match flag, or changed text falls back to the default.
     */
    protected AskType getAskType(Bellenor oldBellenor) {
        // Without a backup there is nothing to compare, so the save happens silently.
        if (backup == null) {
            return AskType.NO_ASK_NOTIFY_NO;
        }
        AskType askType;
        // This is the default for the checks below. An expired bellenor gets no dialog and no
        // notification, so every later "return askType" is silent for it.
        if (oldBellenor.isExpired()) {
            askType = AskType.NO_ASK_NOTIFY_NO;
        } else {
            askType = AskType.ASK_SAVE_NOTIFY;
        }
        // Until invitations have gone out there is nobody to notify, so the check returns early,
        // whatever the default.
        if (!backup.isInvited()) {
            return AskType.NO_ASK_NOTIFY_NO;
        }
        // Example: with a start tomorrow at 18:00, changing the meet-up from 30 to 60 minutes
        // returns ASK_ANSWER_NOTIFY. The same change on a past start falls through to the later
        // checks.
        if (backup.getMeetPriorMillis() != oldBellenor.getMeetPriorMillis()
                && oldBellenor.getStartTimestamp() > System.currentTimeMillis()) {
            return AskType.ASK_ANSWER_NOTIFY;
        }
        // Example: moving a future start from 18:00 to 19:00 asks recipients to answer again.
        // Moving a start that is now in the past returns the default, and later checks are
        // skipped.
        if (backup.getStartTimestamp() != oldBellenor.getStartTimestamp()) {
            return oldBellenor.getStartTimestamp() > System.currentTimeMillis()
                    ? AskType.ASK_ANSWER_NOTIFY
                    : askType;
        }
        // A switch between open-ended and a one-hour duration does not count as a time change
        boolean hourToClosed =
                backup.isOpenEnded()
                        && !oldBellenor.isOpenEnded()
                        && oldBellenor.getEndTimestamp() - oldBellenor.getStartTimestamp()
                                == 3600000L;
        // This is the mirror of hourToClosed. The backup lasted exactly one hour and the edited
        // bellenor is open-ended. For example, 18:00–19:00 becoming open-ended from 18:00 does not
        // trigger the prompt below.
        boolean closedToHour = false;
        if (!backup.isOpenEnded()
                && oldBellenor.isOpenEnded()
                && backup.getEndTimestamp() - backup.getStartTimestamp()
                        == 3600000L) {
            closedToHour = true;
        }
        // Example: a backup that is open-ended at 18:00, edited to 18:00–19:00, sets hourToClosed,
        // so this check does not return. Editing it to 18:00–20:00 returns the default.
        if (backup.getEndTimestamp() != oldBellenor.getEndTimestamp()
                || backup.isOpenEnded() != oldBellenor.isOpenEnded()) {
            if (!hourToClosed && !closedToHour) {
                return askType;
            }
        }
        if (!Location.equals(backup.getLocation(), oldBellenor.getLocation())) {
            return askType;
        }
        // An attachment without an id has not been saved yet, so it counts as new.
        boolean hasNewAttachment = false;
        if (oldBellenor.getAttachments() != null) {
            for (Attachment attachment : oldBellenor.getAttachments()) {
                if (TextUtils.isEmpty(attachment.getId())) {
                    hasNewAttachment = true;
                    break;
                }
            }
        }
        if (hasNewAttachment) {
            return askType;
        }
        if (oldBellenor.isMatch() != backup.isMatch()) {
            return askType;
        }
        // Heading and description are compared after trimming, so whitespace-only edits alone save
        // silently. An expired bellenor saves silently here too.
        return oldBellenor.isExpired()
                        || (StringUtils.equals(
                                        StringUtils.trim(backup.getHeading()),
                                        StringUtils.trim(oldBellenor.getHeading()))
                                && StringUtils.equals(
                                        StringUtils.trim(backup.getDescription()),
                                        StringUtils.trim(oldBellenor.getDescription())))
                ? AskType.NO_ASK_NOTIFY_NO
                : askType;
    }

    protected boolean validateBellenor() {
        // A heading is required only when there is no match info. A match needs both team names
        // instead.
        if (bellenor.getMatchInfo() == null && TextUtils.isEmpty(bellenor.getHeading())) {
            setHeadingError(
                    getString(
                            bellenor.isAvailabilityRequest()
                                    ? R.string.error_ar_missing_heading
                                    : R.string.bellenor_error_missing_heading));
            return false;
        }
        if (bellenor.getMatchInfo() != null) {
            String errorTeamName =
                    getString(R.string.match_event_error_team_name_required);

            MatchInfo matchInfo = bellenor.getMatchInfo();

            if (TextUtils.isEmpty(matchInfo.getTeamName())) {
                setMatchTeamError(MatchInfo.Type.HOME, errorTeamName);
                return false;
            }

            if (TextUtils.isEmpty(matchInfo.getOpponentName())) {
                setMatchTeamError(MatchInfo.Type.AWAY, errorTeamName);
                return false;
            }
        }
        // The heading error is cleared only once the heading and team checks pass, and later
        // failures use showErrorText instead.
        setHeadingError(null);
        // A closed event must end strictly after it starts. Open-ended events skip this check.
        if (!bellenor.isOpenEnded() && bellenor.getEndTimestamp() <= bellenor.getStartTimestamp()) {
            showErrorText(getString(R.string.error_event_end_time_earlier_than_start_time));
            return false;
        }
        // Past means the meet-up time has passed. Example: start 18:00 with a 30-minute meet-up
        // and now 17:45 gives 17:30 < 17:45, so it is past.
        boolean isPastStart =
                bellenor.getStartTimestamp() - bellenor.getMeetPriorMillis() < System.currentTimeMillis();
        // A new bellenor may never start in the past. An edit is rejected only when it is past and
        // its start or meet-up changed, so other fields of a past event can still be saved.
        if (isCreating()) {
            if (isPastStart) {
                if (bellenor.isAvailabilityRequest()) {
                    showErrorText(getString(R.string.error_ar_in_past));
                } else {
                    showErrorText(getString(R.string.error_event_in_past));
                }
                return false;
            }
        } else if (isPastStart
                && (bellenor.getStartTimestamp() != backup.getStartTimestamp()
                        || bellenor.getMeetPriorMillis() != backup.getMeetPriorMillis())) {
            if (bellenor.isAvailabilityRequest()) {
                showErrorText(getString(R.string.error_ar_in_past));
            } else {
                showErrorText(getString(R.string.error_event_in_past));
            }
            return false;
        }
        Long deadline = bellenor.getDeadlineTimestamp();
        long startTimestamp = bellenor.getStartTimestamp();
        Long inviteTimestamp = bellenor.getInviteTimestamp();
        long meetPrior = bellenor.getMeetPriorMillis();
        // These calls are non-silent, so a failure shows its message before returning false.
        if (!validateInviteTime(inviteTimestamp, startTimestamp, meetPrior, false)) {
            return false;
        }
        if (!validateDeadline(deadline, startTimestamp, inviteTimestamp, meetPrior, false)) {
            return false;
        }
        // Every attachment must have a remote URL. A failed upload is reported ahead of one still
        // uploading, and only the first message shown is the one the user sees.
        int count = attachmentsView.getAttachmentsCount();
        if (count > 0) {
            AttachmentUploadItemView itemView;
            int failedCount = 0;
            int uploadingCount = 0;
            for (int i = 0; i < count; i++) {
                itemView = attachmentsView.getAttachmentItemView(i);
                if (itemView != null && TextUtils.isEmpty(itemView.getRemoteUrl())) {
                    if (itemView.isUploadingFailed()) {
                        failedCount++;
                    } else {
                        uploadingCount++;
                    }
                }
            }
            if (failedCount > 0) {
                showErrorText(
                        getResources()
                                .getQuantityString(
                                        R.plurals.x_attachments_not_uploaded,
                                        failedCount,
                                        failedCount));
                return false;
            } else if (uploadingCount > 0) {
                showErrorText(
                        getResources()
                                .getQuantityString(
                                        R.plurals.x_attachments_uploading,
                                        uploadingCount,
                                        uploadingCount));
                return false;
            }
        }
        return true;
    }

    protected boolean isValidInviteTime(
            Long inviteTimestamp, long startTimestamp, long meetPriorMillis) {
        // Silent form, used by updateViewSendTime to mark the field invalid without showing an
        // error.
        return validateInviteTime(inviteTimestamp, startTimestamp, meetPriorMillis, true);
    }

    protected boolean validateInviteTime(
            Long inviteTimestamp, long startTimestamp, long meetPriorMillis, boolean silent) {
        boolean valid = true;
        // A null send time means "immediately" and is always valid.
        if (inviteTimestamp != null) {
            String errorText = null;
            // With a meet-up time the send time must come before start minus meet-up. Example:
            // start 18:00 with a 1-hour meet-up rejects a send time of 17:00. Without a meet-up it
            // must come before the start.
            if (meetPriorMillis > 0 && inviteTimestamp >= startTimestamp - meetPriorMillis) {
                if (!silent) {
                    if (bellenor.isAvailabilityRequest()) {
                        errorText =
                                getString(R.string.error_ar_send_time_later_than_meet_up_time);
                    } else {
                        errorText =
                                getString(R.string.error_event_send_time_later_than_meet_up_time);
                    }
                }
                valid = false;
            } else if (inviteTimestamp >= startTimestamp) {
                if (!silent) {
                    if (bellenor.isAvailabilityRequest()) {
                        errorText = getString(R.string.error_ar_send_time_later_than_start_time);
                    } else {
                        errorText = getString(R.string.error_event_send_time_later_than_start_time);
                    }
                }
                valid = false;
            }
            // In silent mode no text is set, so the result is returned without showing anything.
            if (errorText != null) {
                showErrorText(errorText);
            }
        }
        return valid;
    }

    private boolean isValidDeadline(
            Long deadline, long startTimestamp, Long inviteTimestamp, long meetPriorMillis) {
        // Silent form, used by updateViewDeadline to mark the field invalid without showing an
        // error.
        return validateDeadline(deadline, startTimestamp, inviteTimestamp, meetPriorMillis, true);
    }

    /**
     * A null deadline is valid. A deadline must be before the meet-up time (or the start when
     * there is none), and strictly after a set send time. A deadline in the past is rejected when
     * creating or when it was changed. An unchanged past deadline on an existing bellenor is
     * accepted.
     */
    private boolean validateDeadline(
            Long deadline,
            long startTimestamp,
            Long inviteTimestamp,
            long meetPriorMillis,
            boolean silent) {
        boolean valid = true;
        if (deadline != null) {
            String errorText = null;
            // The checks run in a fixed order (meet-up time, start, send time, past), and only the
            // first failing one sets the message.
            if (meetPriorMillis > 0 && deadline >= startTimestamp - meetPriorMillis) {
                if (!silent) {
                    if (bellenor.isAvailabilityRequest()) {
                        errorText =
                                getString(R.string.error_ar_answer_deadline_later_than_meet_up_time);
                    } else {
                        errorText =
                                getString(
                                        R.string.error_event_answer_deadline_later_than_meet_up_time);
                    }
                }
                valid = false;
            } else if (deadline >= startTimestamp) {
                if (!silent) {
                    if (bellenor.isAvailabilityRequest()) {
                        errorText =
                                getString(R.string.error_ar_answer_deadline_later_than_start_time);
                    } else {
                        errorText =
                                getString(R.string.error_event_answer_deadline_later_than_start_time);
                    }
                }
                valid = false;
            } else if (inviteTimestamp != null && deadline <= inviteTimestamp) {
                if (!silent) {
                    errorText =
                            getString(R.string.error_event_answer_deadline_earlier_than_send_time);
                }
                valid = false;
            } else if (deadline < System.currentTimeMillis()
                    && (isCreating() || !deadline.equals(backup.getDeadlineTimestamp()))) {
                if (!silent) {
                    errorText = getString(R.string.error_event_deadline_in_past);
                }
                valid = false;
            }
            if (errorText != null) {
                showErrorText(errorText);
            }
        }
        return valid;
    }

    /**
     * The home team name is the group name, or the subgroup's name when the bellenor targets exactly
     * one subgroup that the group contains.
     */
    private void setMatchHomeTeamName(GroupSummary group) {
        if (group == null || bellenor == null) {
            return;
        }
        String name = group.getName();
        ArrayList<String> subgroupGids = bellenor.getSubgroupGids();
        if (subgroupGids != null && subgroupGids.size() == 1) {
            SubgroupsContainer subgroupsContainer = group.asSubgroupsContainer();
            Subgroup subgroup = subgroupsContainer != null ? subgroupsContainer.getSubgroup(subgroupGids.get(0)) : null;
            if (subgroup != null) {
                name = subgroup.getName();
            }
        }
        // Called on every group update, so the title follows renames of the group or subgroup.
        setGroupNameToTitleView(name);
    }

    protected void updateSubtitle() {
        // The subtitle is built from the bellenor, so it depends on the group and subgroups
        // attached in onGroupUpdated.
        setSubtitle(SpannableGroupName.getForBellenor(this, bellenor, false));
    }

    /**
     * Rebuilds the attachment view from the bellenor. Notifications are paused during the rebuild and
     * sent once at the end.
     */
    private void updateViewAttachments() {
        if (attachmentsView == null) {
            return;
        }
        attachmentsView.setNotifyOnChanges(false);
        // After the rebuild the view holds exactly the bellenor's attachments, in list order.
        attachmentsView.clearAttachments();
        if (bellenor.getAttachments() != null) {
            for (Attachment attachment : bellenor.getAttachments()) {
                attachmentsView.addAttachment(
                        attachment, UploadUsage.EVENT_ATTACHMENT, UploadContext.GROUP);
            }
        }
        attachmentsView.notifyAttachmentsChanged();
    }

    @Override
    protected void updateViewDeadline() {
        // A missing deadline passes null as the text. The invalid flag comes from the silent
        // deadline check, so no error is shown while the view refreshes.
        updateViewDeadline(
                bellenor.getDeadlineTimestamp() != null
                        ? DatetimeFormatter.getDefault()
                                .formatDateAndTime(bellenor.getDeadlineTimestamp(), true)
                        : null,
                !isValidDeadline(
                        bellenor.getDeadlineTimestamp(),
                        bellenor.getStartTimestamp(),
                        bellenor.getInviteTimestamp(),
                        bellenor.getMeetPriorMillis()));
    }

    @Override
    protected void updateViewSendTime() {
        // Once invitations had gone out when the screen opened, the send-time row is hidden and
        // cannot be changed.
        if (isInvited()) {
            setViewSendTimeVisible(false);
            return;
        }
        setViewSendTimeVisible(true);
        Long timestamp = bellenor.getInviteTimestamp();
        updateViewSendTime(
                timestamp == null
                        ? getString(R.string.general_immediately)
                        : DatetimeFormatter.getDefault().formatDateAndTime(timestamp, true),
                !isValidInviteTime(
                        timestamp, bellenor.getStartTimestamp(), bellenor.getMeetPriorMillis()));
    }

    private void updateTasksView() {
        // Both are checked because this runs from onCreate and from task callbacks, and the tasks
        // view may be absent from the layout.
        if (bellenor != null && tasksView != null) {
            tasksView.update(bellenor.getTasks());
        }
    }

    /**
     * Clears the auto reminder when it cannot apply. It is cleared when the bellenor auto-accepts, or
     * when the earlier of start and deadline is less than 48 hours after the send time (now if the
     * send time is unset). Otherwise the reminder type is kept, defaulting to DISABLED. Example:
     * sent now, start in 72 h and deadline in 40 h gives 40 < 48, so the reminder is cleared.
     */
    @Override
    protected void correctAutoReminder() {
        // The local autoAccept also means "reminder cannot apply". Setting it never changes the
        // bellenor's own auto-accept flag.
        boolean autoAccept = bellenor.isAutoAccept();
        if (!autoAccept) {
            long eventTimestamp = bellenor.getStartTimestamp();
            if (bellenor.getDeadlineTimestamp() != null
                    && bellenor.getDeadlineTimestamp() < eventTimestamp) {
                eventTimestamp = bellenor.getDeadlineTimestamp();
            }
            // Without a send time, the window is measured from now, the moment it would be sent.
            long invitedTimestamp =
                    bellenor.getInviteTimestamp() != null
                            ? bellenor.getInviteTimestamp()
                            : System.currentTimeMillis();

            if (eventTimestamp - invitedTimestamp < DateUtils.HOUR_IN_MILLIS * 48) {
                autoAccept = true;
            }
        }
        if (autoAccept) {
            bellenor.setAutoReminderType(null);
        } else {
            if (bellenor.getAutoReminderType() == null) {
                bellenor.setAutoReminderType(AutoReminderType.DISABLED);
            }
        }
    }

    private void showAllSetting() {
        // Used both by the "more" button and for edits. Once hidden, the button is not shown
        // again.
        if (buttonMoreSetting != null) {
            buttonMoreSetting.setVisibility(View.GONE);
        }
        setMoreSettingsViewVisibility(true);
    }

    private void onAddTaskClick() {
        // Templates lead to a picker that can still offer a blank task. With none, a blank task
        // opens directly.
        if (taskTemplates != null && !taskTemplates.isEmpty()) {
            showSelectTaskTemplateDialog();
        } else {
            gotoComposeTask(null);
        }
    }

    private void showSelectTaskTemplateDialog() {
        // The dialog is built once and reused, and its data is refreshed from taskTemplates on
        // each show.
        if (taskTemplateDialog == null) {
            taskTemplateDialog =
                    new SelectTaskTemplateDialog(
                            this,
                            new SelectTaskTemplateDialog.Callback() {
                                @Override
                                public void onNewTaskClick() {
                                    gotoComposeTask(null);
                                }

                                @Override
                                public void onAssignedTaskTemplateSelected(
                                        @NonNull TaskTemplate template) {
                                    // The template is kept because the assignee activity returns
                                    // only selections, and the new task is built from
                                    // currentTemplate when the result arrives.
                                    currentTemplate = template;
                                    Intent intent =
                                            SelectBellenorTaskAssigneesActivity.createIntent(
                                                    ComposeBellenorActivity.this,
                                                    bellenor.getGroupGid(),
                                                    SelectBellenorTaskAssigneesActivity.EnterFrom
                                                            .NEW_TASK,
                                                    template.getName(),
                                                    null,
                                                    null);
                                    selectAssigneeLauncher.launch(intent);
                                }

                                @Override
                                public void onOpenTaskTemplateSelected(
                                        @NonNull TaskTemplate template) {
                                    // An open template needs no assignees, so the task is added at
                                    // once without leaving the screen.
                                    BellenorTask bellenorTask = createTaskFromTemplate(template);
                                    addTaskToBellenor(bellenorTask);
                                }
                            });
        }
        taskTemplateDialog.setData(taskTemplates);
        taskTemplateDialog.show();
    }

    private void gotoComposeTask(BellenorTask task) {
        // Stored so the composeTaskLauncher result knows whether it is a new task (null) or an
        // edit of this task object.
        currentTask = task;

        // The task composer gets the whole bellenor and the task, and the edited task is read back
        // from the result intent by composeTaskLauncher.
        Intent intent = FragmentContainerActivity.createIntent(this,
                new ComposeBellenorTaskFragment.InstanceBuilder(bellenor)
                        .task(task)
                        .setDuplicating(false)
                        .setSaveDirectly(false)
                        .build(), null);
        composeTaskLauncher.launch(intent);
    }

    /**
     * A template task has no gid, so removeTaskFromBellenor always takes it out of the list
     * directly rather than flagging it.
     */
    private BellenorTask createTaskFromTemplate(TaskTemplate template) {
        BellenorTask bellenorTask = new BellenorTask();
        bellenorTask.setTaskType(template.getType());
        bellenorTask.setName(template.getName());
        bellenorTask.setDescription(template.getDescription());
        bellenorTask.setAdultsOnly(template.isAdultsOnly());
        bellenorTask.setLimitCount(template.getLimitCount());
        // The creation time is stamped when the task is built from the template.
        bellenorTask.setCreateTimestamp(System.currentTimeMillis());

        return bellenorTask;
    }

    private void addTaskToBellenor(BellenorTask bellenorTask) {
        // When the bellenor has no task list yet, a new one is created and set, so later additions
        // go to the same list.
        ArrayList<BellenorTask> bellenorTasks = bellenor.getTasks();
        if (bellenorTasks == null) {
            bellenorTasks = new ArrayList<>();
            bellenorTasks.add(bellenorTask);
            bellenor.setTasks(bellenorTasks);
        } else {
            bellenorTasks.add(bellenorTask);
        }
        updateTasksView();
    }

    /**
     * On an existing bellenor, a task that already has a gid is kept in the list and flagged deleted,
     * including every task sharing that gid. New tasks, or any task while creating, are removed
     * from the list directly.
     */
    private void removeTaskFromBellenor() {
        if (bellenor == null
                || currentTask == null
                || bellenor.getTasks() == null
                || bellenor.getTasks().isEmpty()) {
            return;
        }
        // Only a task that was saved before, which has a gid, on a saved bellenor is flagged, so
        // the update can tell the server to delete it.
        if (!isCreating() && !TextUtils.isEmpty(currentTask.getGid())) {
            for (BellenorTask task : bellenor.getTasks()) {
                if (currentTask.getGid().equals(task.getGid())) {
                    task.setDeleted(true);
                }
            }
        } else {
            // This removes by equals on the object held in currentTask.
            bellenor.getTasks().remove(currentTask);
        }
        updateTasksView();
    }

    /**
     * Fields are copied into the existing task object so its identity and gid stay in the bellenor's
     * list. Fields not listed here keep their old values.
     */
    private void updateEditedTask(BellenorTask bellenorTask) {
        currentTask.setName(bellenorTask.getName());
        currentTask.setDescription(bellenorTask.getDescription());
        currentTask.setTaskType(bellenorTask.getTaskType());
        currentTask.setLimitCount(bellenorTask.getLimitCount());
        // The list of responders to remove is carried over, along with the assignees.
        currentTask.setRemoveResponderGids(bellenorTask.getRemoveResponderGids());
        currentTask.setAssignedProfiles(bellenorTask.getAssignedProfiles());
        currentTask.setAssignedMemberGids(bellenorTask.getAssignedMemberGids());
        currentTask.setSaveTemplate(bellenorTask.isSaveTemplate());
        currentTask.setAdultsOnly(bellenorTask.isAdultsOnly());
        updateTasksView();
    }

    /**
     * Availability requests are never matches. An existing bellenor that already has match info stays
     * match-enabled even if the group's activity no longer supports matches. Otherwise the group
     * activity decides.
     */
    private boolean trySetMatchEventEnable(BaseGroup group) {
        if (isAvailabilityRequest()) {
            setMatchEventEnabled(false);
            return false;
        }

        if (!isCreating() && bellenor.getMatchInfo() != null) {
            // display the match data if already created
            setMatchEventEnabled(true);
            return true;
        } else if (!GroupActivities.isMatchEnabled(group.getActivity())) {
            setMatchEventEnabled(false);
            return false;
        }
        setMatchEventEnabled(true);
        return true;
    }

    /**
     * Handles the create request. Both toast hooks are empty, so success is shown by opening the
     * new bellenor's page and errors go to handleError.
     */
    class CreateCompleteCallback
            extends AbstractBellenorActivity.ModalProgressCallback<CreateBellenorResult> {

        CreateCompleteCallback() {
            super();
        }

        @Override
        protected void handleError(BellenorError error) {
            // Intercept max limit error
            Errors.showBellenorMaxLimitError(ComposeBellenorActivity.this, error);
        }

        /**
         * Empty on purpose, so no toast is shown on failure and the error is shown only through
         * handleError.
         */
        @Override
        protected void toastError(BellenorError error) {}

        @Override
        protected void toastSuccess(CreateBellenorResult value) {}

        @Override
        protected boolean handleResult(CreateBellenorResult result) {
            // For an availability request the page gets the recipient count. Example: 3 profile
            // recipients and 4 member gids give 7.
            if (bellenor.isAvailabilityRequest()) {
                int count;
                if (bellenor.getProfileRecipients() != null) {
                    count = bellenor.getProfileRecipients().size();
                } else {
                    count = 0;
                }
                if (bellenor.getRecipientMemberGids() != null) {
                    count += bellenor.getRecipientMemberGids().size();
                }
                BellenorPageActivity.launchAfterCreate(ComposeBellenorActivity.this, result, true, count);
            } else {
                BellenorPageActivity.launchAfterCreate(ComposeBellenorActivity.this, result, false, 0);

                // Match analytics are sent only for a new match, plus a shirt-colour event when
                // either team colour is set.
                if (bellenor.getMatchInfo() != null) {
                    BellenorAnalytics.getInstance()
                            .createNewMatchEvent(bellenor.getMatchInfo().getMatchType());
                    if (!TextUtils.isEmpty(bellenor.getMatchInfo().getTeamColour())
                            || !TextUtils.isEmpty(bellenor.getMatchInfo().getOpponentColour())) {
                        BellenorAnalytics.getInstance().addTeamShirtColor();
                    }
                }
            }
            // Other screens are told about the new bellenor before the result is set.
            EventBus.INSTANCE.post(new UserCreatedBellenorEvent());
            setResult(RESULT_OK);
            return true;
        }
    }

    /**
     * Handles the update request. The success toast hook is empty because handleResult shows its
     * own toast or dialog.
     */
    class UpdateCompleteCallback
            extends AbstractBellenorActivity.ModalProgressCallback<Void> {

        UpdateCompleteCallback() {
            super();
        }

        @Override
        protected void toastSuccess(Void aVoid) {}

        @Override
        protected boolean handleResult(Void result) {
            // Shirt-colour analytics fire only when the backup had no colours and the saved match
            // info now has one, so re-saving existing colours does not count.
            if (bellenor != null && bellenor.getMatchInfo() != null) {
                boolean backupColourEmpty =
                        backup == null
                                || backup.getMatchInfo() == null
                                || (TextUtils.isEmpty(
                                                backup
                                                        .getMatchInfo()
                                                        .getTeamColour())
                                        && TextUtils.isEmpty(
                                                backup
                                                        .getMatchInfo()
                                                        .getOpponentColour()));
                boolean colourAdded =
                        !TextUtils.isEmpty(
                                        bellenor.getMatchInfo().getTeamColour())
                                || !TextUtils.isEmpty(
                                        bellenor.getMatchInfo().getOpponentColour());
                if (backupColourEmpty && colourAdded) {
                    BellenorAnalytics.getInstance().addTeamShirtColor();
                }
            }
            // An auto-accept bellenor that is not yet invited gets a notice dialog. Its OK button
            // sets RESULT_OK and finishes instead of the toast path below.
            if (bellenor != null && !bellenor.isInvited() && bellenor.isAutoAccept()) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ComposeBellenorActivity.this);
                builder.setTitle(R.string.general_update_successful);
                builder.setMessage(R.string.edit_repeating_event_update_notice_description);
                builder.setPositiveButton(
                        R.string.general_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                builder.show();
                // Returning false here leaves RESULT_OK and finish to the dialog's OK button.
                return false;
            }
            // The usual path shows a toast and sets RESULT_OK.
            ToastHelper.toastText(R.string.toast_bellenor_update_successfully);
            setResult(RESULT_OK);
            return true;
        }
    }
}

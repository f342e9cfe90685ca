/*
 * Drives a screen that either creates a new group post or edits an existing one, leaving layout,
 * validation, send-readiness and the default post to subclasses. onCreate takes the post from the
 * intent or builds a default one with its group and subgroups, then watches the group and, when
 * editing, the stored post, closing the screen if either goes away. Attachments come from the
 * device (validated, then passed through an attachment compose screen) or from group files, and
 * request codes route each result through onActivityResult into the subclass's
 * AttachmentsComposeView. Sending calls prepareToSend, then createPost or updatePost depending on
 * whether the post has a gid, and MyCompletionCallback sets the activity result with the post gid.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.results.CreatePostResult;
import com.bellenor.db.schema.type.EntityState;
import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostAttachment;
import com.bellenor.model.entities.PostSubgroup;
import com.bellenor.model.persist.FileUploadRestrictions;
import com.bellenor.model.pojo.FileSummary;
import com.bellenor.model.pojo.GroupFile;
import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.sdk.domain.eventbus.UserCreatedPollEvent;
import com.bellenor.sdk.domain.eventbus.UserCreatedPostEvent;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.upload.UploadContext;
import com.bellenor.sdk.domain.model.upload.UploadType;
import com.bellenor.sdk.domain.model.upload.UploadUsage;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.eventbus.EventBus;
import com.bellenor.bellenor.R;
import com.bellenor.utils.FormatUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.GroupNameBuilder;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.widgets.AttachmentItemView;
import com.bellenor.view.widgets.AttachmentsComposeView;
import com.bellenor.vm.PostViewModel;

import java.util.ArrayList;

public abstract class ComposePostActivity extends AbstractComposeActivity {

    public static final String EXTRA_POST = "post";
    /**
     * Result extra with the gid of the sent post; for a published creation it is the gid from
     * CreatePostResult, otherwise the post's own gid.
     */
    public static final String EXTRA_RESULT_POST_GID = "result_post_gid";

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; they are
     * protected so subclasses can use the same values.
     */
    protected static final int REQUEST_PICK_LOCAL_FILE = 10001;
    protected static final int REQUEST_COMPOSE_ATTACHMENT = 10002;
    protected static final int REQUEST_PICK_GROUP_FILE = 10003;

    /**
     * Boolean extra read after a published creation; it defaults to true, so the post page opens
     * unless the caller passes false.
     */
    public static final String EXTRA_VIEW_POST_AFTER_CREATE = "view_post_after_create";

    /**
     * The post being composed; it is set in onCreate before any view is built and is the object
     * handed to createPost or updatePost.
     */
    protected Post post;
    /**
     * A full copy of the post, taken when an existing post is edited.
     */
    protected Post backupPost;
    /**
     * Latest visible group summary; it stays null until the group observer first delivers one, so
     * getLoadedGroup callers must handle null.
     */
    private MainGroupSummary groupSummary;

    /**
     * Builds a create-mode intent: onCreate reads group_gid and subgroup_gids back and, finding no
     * post extra, builds a default post. A null subgroup list is left out of the intent.
     */
    protected static Intent createIntent(Context context, Class<? extends ComposePostActivity> activityClass,
            String groupGid, ArrayList<String> subgroupGids) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("group_gid", groupGid);
        if (subgroupGids != null) {
            intent.putStringArrayListExtra("subgroup_gids", subgroupGids);
        }
        return intent;
    }

    /**
     * Builds an intent carrying a serializable post; with a null post the intent has no extras,
     * and onCreate finishes because the default post gets a null group gid.
     */
    protected static Intent createIntent(Context context, Class<? extends ComposePostActivity> activityClass,
            Post post) {
        Intent intent = new Intent(context, activityClass);
        if (post != null) {
            intent.putExtra(EXTRA_POST, post);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A post extra must pass the subclass's validatePost, or the screen closes before any
        // layout is set.
        post = (Post) getIntent().getSerializableExtra(EXTRA_POST);
        if (post == null) {
            post = createDefaultPost();
            post.setGroupGid(getIntent().getStringExtra("group_gid"));
            ArrayList<String> subgroupGids = getIntent().getStringArrayListExtra("subgroup_gids");
            if (subgroupGids != null && !subgroupGids.isEmpty()) {
                // Each subgroup gid becomes a PostSubgroup linked to whatever gid the default post
                // carries; an empty list leaves the subgroups untouched.
                post.setSubgroups(new ArrayList<>(subgroupGids.size()));
                for (String subgroupGid : subgroupGids) {
                    PostSubgroup ps = new PostSubgroup();
                    ps.setPostGid(post.getGid());
                    ps.setSubgroupGid(subgroupGid);
                    post.getSubgroups().add(ps);
                }
            }
        } else if (validatePost(post)) {
            // valid
        } else {
            finish();
            return;
        }
        // Both paths need a group, since the group observer and the file pickers are keyed on it;
        // without one the screen closes.
        if (TextUtils.isEmpty(post.getGroupGid())) {
            finish();
            return;
        }

        setContentView(getContentViewResourceId());
        initializeBaseViews(true, true);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // A non-empty gid means editing: a clone is kept and the stored post is watched, so the
        // editor closes with RESULT_CANCELED if the post is deleted or no longer found.
        if (!TextUtils.isEmpty(post.getGid())) {
            backupPost = (Post) post.clone();
            viewModelProvider.get(PostViewModel.class).getLiveData(post.getGid()).observeData(this, updatedPost -> {
                if (updatedPost == null || updatedPost.isDeleted()) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        }
        // The group is observed for the whole screen lifetime; a missing or invisible group closes
        // the screen, otherwise the summary is cached and the subtitle rebuilt.
        GroupViewModel.get(this, post.getGroupGid()).observeSummary(this, mainGroupSummary -> {
            if (mainGroupSummary == null || !mainGroupSummary.getGroup().isVisible()) {
                finish();
            } else {
                this.groupSummary = mainGroupSummary;
                onGroupUpdated(mainGroupSummary);
            }
        });

        // Subclass setup runs after the observers are registered but before the attachments view
        // gets its group gid, so getAttachmentsView should return its view once onCreated has run.
        onCreated(savedInstanceState);
        AttachmentsComposeView attachmentsView = getAttachmentsView();
        if (attachmentsView != null) {
            attachmentsView.setGroupGid(getGroupGid());
        }

        setHasExtendedFab();
    }

    @Override
    protected ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(
            R.id.content_root_view,
            R.layout.efab_publish,
            getOptionsMenuActionName()
        );
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton efab) {
        // The publish button is enabled only while canSend returns true when the button is
        // prepared.
        efab.setEnabled(canSend());
    }

    @Override
    protected void onExtendedFabClick() {
        eSend();
    }

    /**
     * The subtitle names the group followed by each subgroup the post targets, in the post's
     * subgroup order.
     */
    protected void onGroupUpdated(@NonNull MainGroupSummary groupSummary) {
        GroupNameBuilder groupNameBuilder = new GroupNameBuilder(groupSummary);
        if (post.getSubgroups() != null) {
            for (PostSubgroup ps : post.getSubgroups()) {
                groupNameBuilder.subgroup(ps.getSubgroupGid());
            }
        }
        setSubtitle(groupNameBuilder.build(this));
    }

    protected abstract boolean validatePost(@NonNull Post post);

    /**
     * @return Title of the action to submit post, or null when creating a new one.
     */
    @Nullable
    protected String getOptionsMenuActionName() {
        // Uses the same gid test as eSend, so the label and the create-or-update choice always
        // agree.
        if (isCreating()) {
            return null;
        } else {
            return getString(R.string.general_action_save);
        }
    }

    protected abstract int getContentViewResourceId();

    protected abstract AttachmentsComposeView getAttachmentsView();

    protected abstract Post createDefaultPost();

    protected abstract void onCreated(Bundle savedInstanceState);

    protected boolean isCreating() {
        return TextUtils.isEmpty(post.getGid());
    }

    protected abstract boolean canSend();

    /**
     * Prepares the post before sending it.
     * @return false if the send action has to be canceled.
     */
    protected abstract boolean prepareToSend();

    /**
     * prepareToSend can veto the send, for example through checkAttachmentsReady; modal progress
     * starts only after it passes, and the gid test picks create or update.
     */
    protected void eSend() {
        if (!prepareToSend()) {
            return;
        }
        setInModalProgress(true);
        if (isCreating()) {
            APIs.postApi().createPost(post, new MyCompletionCallback<>());
        } else {
            APIs.postApi().updatePost(post, new MyCompletionCallback<>());
        }
    }

    /**
     * Called after the post was sent to the server, before the result is set.
     */
    protected void onPostComposed() {
    }

    /**
     * Check whether all attachments are uploaded.
     * @return True if all good, false if the send action has to be canceled.
     */
    protected boolean checkAttachmentsReady() {
        // An attachment without a media URL is either failed or still uploading. Failures are
        // reported first: with 1 failed and 2 uploading, the user sees the not-uploaded message
        // for 1 and the send stops.
        AttachmentsComposeView attachmentsView = getAttachmentsView();
        if (attachmentsView != null) {
            int count = attachmentsView.getAttachmentsCount();
            if (count > 0) {
                int errors = 0, busy = 0;
                for (int i = 0; i < count; i++) {
                    AttachmentItemView view = attachmentsView.getAttachmentItemView(i);
                    if (TextUtils.isEmpty(view.getAttachment().getMediaUrl())) {
                        if (view.isUploadingFailed()) {
                            errors++;
                        } else {
                            busy++;
                        }
                    }
                }
                if (errors > 0) {
                    showErrorText(getResources().getQuantityString(R.plurals.x_attachments_not_uploaded, errors, errors));
                    return false;
                }
                if (busy > 0) {
                    showErrorText(getResources().getQuantityString(R.plurals.x_attachments_uploading, busy, busy));
                    return false;
                }
            }
        }
        return true;
    }

    public void pickAttachment() {
        // Index 0 is the device option and any other index goes to group files, so this array's
        // order must match the branch below.
        final String[] items = { getString(R.string.attachment_pick_from_device), getString(R.string.attachment_pick_from_group_files) };
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.general_action_add_attachment)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        pickAttachmentFromDevice();
                    } else {
                        pickAttachmentFromGroupFiles();
                    }
                })
                .show();
    }

    public void pickAttachmentFromDevice() {
        IntentHelper.pickFile(this, getString(R.string.bellenor_action_import_file_from), REQUEST_PICK_LOCAL_FILE);
    }

    public void pickAttachmentFromGroupFiles() {
        // Opens the group's root folder in pick mode and asks the picker to exclude private
        // resources.
        Intent intent = GroupFolderActivity.pickFile(this, GroupFolder.CREATOR.createRootFolder(getGroupGid()));
        intent.putExtra("disable_private_resources", true);

        startActivityForResult(intent, REQUEST_PICK_GROUP_FILE);
    }

    protected void showErrorText(CharSequence text) {
        View view = findViewById(R.id.content_root_view);
        if (view != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
        }
    }

    protected void initAttachments(@Nullable Post post) {
        AttachmentsComposeView attachmentsView = getAttachmentsView();
        // Does nothing without a view, a post or an attachment list, so it is safe to call for a
        // new post.
        if (attachmentsView == null || post == null || post.getAttachments() == null) {
            return;
        }
        // Change notifications are paused while existing attachments are re-added, then sent once,
        // so listeners see one update instead of one per attachment.
        attachmentsView.setNotifyOnChanges(false);
        for (PostAttachment pa : post.getAttachments()) {
            attachmentsView.addAttachment(pa, UploadType.ATTACHMENT, UploadUsage.POST_ATTACHMENT, UploadContext.GROUP);
        }
        attachmentsView.notifyAttachmentsChanged();
    }

    /**
     * Returns null rather than an empty list when there is no view or no attachment; each item is
     * cast to PostAttachment, so the view must hold only those.
     */
    protected ArrayList<PostAttachment> getAttachments() {
        AttachmentsComposeView attachmentsView = getAttachmentsView();
        if (attachmentsView != null) {
            int count = attachmentsView.getAttachmentsCount();
            if (count > 0) {
                ArrayList<PostAttachment> attachments = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    attachments.add((PostAttachment) attachmentsView.getAttachment(i));
                }
                return attachments;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_LOCAL_FILE:
                // Local files are validated and then passed to a compose screen; the changes flag
                // is set only when that screen returns, not here.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && post != null) {
                    FileSummary pickedFile = validateAttachment(data.getData());
                    if (pickedFile != null) {
                        onLocalFilePicked(pickedFile);

                    }
                }
                break;
            case REQUEST_COMPOSE_ATTACHMENT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setHasChanges(true);
                    // The compose screen returns the attachment and, optionally, a group folder to
                    // save it in; the folder may be null.
                    onAttachmentComposed(
                            (PostAttachment) data.getSerializableExtra("result_attachment"),
                            (GroupFolder) data.getParcelableExtra("save_in_folder")
                    );
                }
                break;
            case REQUEST_PICK_GROUP_FILE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    GroupFile file = GroupFolderActivity.getPickedFile(data);
                    if (file != null) {
                        setHasChanges(true);
                        onGroupFilePicked(file);
                    }
                }
                break;
        }
    }

    /**
     * Validates a picked file; shows an error and returns null if it cannot be attached.
     */
    private FileSummary validateAttachment(@Nullable Uri uri) {
        // Returns null without a message for a null uri or an unreadable file. The type check runs
        // before the size check, so a huge unsupported file shows only the type error.
        if (uri != null) {
            FileSummary pickedFile = FileSummary.load(this, uri);
            if (pickedFile != null) {
                if (!BaseAttachment.isMimeTypeSupported(pickedFile.getMimeType())) {
                    DialogUtils.displayError(this, null, getString(R.string.attachment_unsupported_type_alert_description), null);
                    return null;
                }

                // Only a size strictly above the limit fails, so a file exactly at the limit is
                // accepted; the error shows the file name and the formatted limit.
                if (pickedFile.getFileSize() > FileUploadRestrictions.getMaxSize()) {
                    DialogUtils.displayError(
                            this,
                            null,
                            getString(
                                    R.string.attachment_too_big_alert,
                                    StringUtils.notNull(pickedFile.getFilename()),
                                    FormatUtils.formatFileSize(FileUploadRestrictions.getMaxSize())
                            ),
                            null
                    );
                    return null;
                }

                return pickedFile;
            }
        }
        return null;
    }

    private void onLocalFilePicked(FileSummary pickedFile) {
        Intent intent = ComposePostAttachmentActivity.Companion.createIntent(this, pickedFile, getGroupGid());
        if (post != null && post.getType() != PostType.PLAIN) {
            // Not a regular post, so the attachment cannot be saved in group files.
            intent.putExtra("can_save_in_group", false);
        }
        startActivityForResult(intent, REQUEST_COMPOSE_ATTACHMENT);
    }

    private void onAttachmentComposed(PostAttachment attachment, @Nullable GroupFolder destFolder) {
        // The attachment takes the post gid, which is empty while creating, and the chosen folder
        // is passed on to the view with it.
        attachment.setPostGid(post.getGid());

        AttachmentsComposeView attachmentsView = getAttachmentsView();
        if (attachmentsView != null) {
            attachmentsView.addAttachment(
                    attachment,
                    destFolder,
                    UploadType.ATTACHMENT,
                    UploadUsage.POST_ATTACHMENT,
                    UploadContext.GROUP
            );
        }
    }

    private void onGroupFilePicked(GroupFile file) {
        // Group files already have a URL, so checkAttachmentsReady treats them as ready; a MIME
        // type that maps to no AttachmentType drops the file without any message.
        AttachmentType type = AttachmentType.fromMimeType(file.getType().getMimeType());

        AttachmentsComposeView attachmentsView = getAttachmentsView();

        if (attachmentsView != null && type != null) {
            PostAttachment attachment = new PostAttachment();
            attachment.setPostGid(post.getGid());
            attachment.setTitle(file.name);
            attachment.setMediaUrl(file.getUrl());
            attachment.setAttachmentType(type);

            attachmentsView.addAttachment(
                    attachment,
                    null,
                    UploadUsage.POST_ATTACHMENT,
                    UploadContext.GROUP
            );
        }
    }

    /**
     * Null until the first visible group summary arrives.
     */
    protected @Nullable MainGroupSummary getLoadedGroup() {
        return groupSummary;
    }

    /**
     * Falls back to the intent extra while post is still null, that is before onCreate has
     * resolved it.
     */
    public String getGroupGid() {
        if (post != null) {
            return post.getGroupGid();
        }
        return getIntent().getStringExtra("group_gid");
    }

    /**
     * Used for both create and update calls; only a CreatePostResult changes the gid, opens the
     * post page or posts an event.
     */
    class MyCompletionCallback<T> extends ModalProgressCallback<T> {

        MyCompletionCallback() {
            super();
        }

        @Override
        protected boolean handleResult(T result) {
            // Defaults to the existing gid. Only a creation result in PUBLISHED state replaces it,
            // opens the post page and posts an event; any other creation state still returns
            // RESULT_OK, with the post's own, possibly empty, gid.
            String postGid = post.getGid();
            if (result instanceof CreatePostResult) {
                CreatePostResult createPostResult = (CreatePostResult) result;
                if (createPostResult.getState() == EntityState.PUBLISHED) {
                    postGid = createPostResult.getPostGid();

                    if (getIntent().getBooleanExtra(EXTRA_VIEW_POST_AFTER_CREATE, true)) {
                        PostPageActivity.launch(ComposePostActivity.this, postGid);
                    }

                    // Only PLAIN and POLL raise an event; other post types raise none.
                    PostType postType = post.getType();
                    if (postType == PostType.PLAIN) {
                        EventBus.post(new UserCreatedPostEvent());
                    } else if (postType == PostType.POLL) {
                        EventBus.post(new UserCreatedPollEvent());
                    }
                }
            }

            // onPostComposed runs before setResult, and the result intent copies the launch
            // intent, with its extras, and adds the post gid.
            onPostComposed();

            Intent data = new Intent(getIntent());
            data.putExtra(EXTRA_RESULT_POST_GID, postGid);
            setResult(Activity.RESULT_OK, data);

            return true;
        }
    }
}

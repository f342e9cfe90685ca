/*
 * Hosts a GroupFolderPageFragment that browses a group's folder tree in one of three modes:
 * viewing, picking a file, or picking a folder, which also serves to move resources. Static
 * factories build the intent extras that onCreate reads back. The mode chooses which floating
 * buttons are inflated, and a move list replaces the subtitle with an item count and turns saving
 * into a server move. The group observed through GroupViewModel decides, by its MANAGE_FILES
 * permission, whether the create buttons show, and selection mode hides them again. Results return
 * to the caller through setResult, on a copy of the incoming intent that carries the chosen folder
 * or file.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.api.CoreApiKt;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.GroupFile;
import com.bellenor.model.pojo.GroupFolder;
import com.bellenor.model.pojo.GroupResource;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.view.components.SelectionModeController;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.fragments.GroupFolderPageFragment;
import com.bellenor.view.helper.Errors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupFolderActivity extends SelectionModeBaseActivity
        implements SelectionModeController {

    /**
     * Mode of the activity.
     */
    public enum Mode {
        /**
         * Shows a create-resource button when permitted.
         */
        VIEWER,
        /**
         * Has no create button; the picked file returns through finishWithPickedFile.
         */
        FILE_PICKER,
        /**
         * Adds a create-folder button and a save button that returns or moves into the current
         * folder.
         */
        FOLDER_PICKER
    }

    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final String EXTRA_FOLDER = "folder";
    public static final String EXTRA_PARENT_LOCATION = "parent_location";
    public static final String EXTRA_PARENT_VISIBILITY = "parent_visibility";
    public static final String EXTRA_BACKWARD_NAVIGATION = "backward_navigation";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_DISABLE_PRIVATE_RESOURCES = "disable_private_resources";
    public static final String EXTRA_MOVE_RESOURCES = "move_resources";
    public static final String EXTRA_RESULT_PICKED_FILE = "result_file_picked";

    /**
     * Set from MANAGE_FILES when the group loads; it is false until then, so create buttons stay
     * hidden.
     */
    private boolean admin;
    /**
     * At most one kind of create control exists: the plain button in viewer mode, the extended
     * pair in folder-picker mode, none when picking a file, hence the null checks in the update
     * methods.
     */
    private FloatingActionButton fabCreateButton;
    private ExtendedFloatingActionButton efabCreateButton;
    private ExtendedFloatingActionButton efabSaveButton;

    /**
     * Move state, filled once in onCreate and empty outside folder-picker mode.
     */
    private List<GroupResource> moveResources;
    private int moveCount;
    /**
     * Source folder id, used both in the move call and to block saving into the folder the items
     * came from.
     */
    private String moveResourcesParentId;
    /**
     * Visibility of the folder the screen opened on, applied to moved items that are not folders.
     */
    private GroupFolder.Visibility moveSourceVisibility;

    private static Intent createIntent(Context context, Mode mode, GroupFolder folder, String parentLocation) {
        Intent intent = new Intent(context, GroupFolderActivity.class);
        IntentCompat.putEnum(intent, EXTRA_MODE, mode);
        intent.putExtra(EXTRA_FOLDER, folder);
        if (parentLocation != null) {
            intent.putExtra(EXTRA_PARENT_LOCATION, parentLocation);
        }
        return intent;
    }

    public static Intent viewContent(Context context, GroupFolder folder, String parentLocation, GroupFolder.Visibility parentVisibility) {
        Intent intent = createIntent(context, Mode.VIEWER, folder, parentLocation);
        if (parentVisibility != null) {
            IntentCompat.putEnum(intent, EXTRA_PARENT_VISIBILITY, parentVisibility);
        }
        return intent;
    }

    public static Intent pickFile(Context context, GroupFolder folder) {
        return createIntent(context, Mode.FILE_PICKER, folder, null);
    }

    public static Intent pickFolder(Context context, GroupFolder folder) {
        return createIntent(context, Mode.FOLDER_PICKER, folder, null);
    }

    /**
     * Backward navigation is enabled so that the picker can climb above the starting folder when
     * choosing a move target.
     */
    public static Intent moveResources(Context context, GroupFolder folder, ArrayList<GroupResource> items) {
        Intent intent = pickFolder(context, folder);
        IntentCompat.putLargeData(intent, EXTRA_MOVE_RESOURCES, items);
        intent.putExtra(EXTRA_BACKWARD_NAVIGATION, true);
        return intent;
    }

    @Nullable
    public static GroupFile getPickedFile(Intent intent) {
        return intent.getParcelableExtra(EXTRA_RESULT_PICKED_FILE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_folder);
        initializeBaseViews(true);

        GroupFolder folder = getIntent().getParcelableExtra(EXTRA_FOLDER);
        // A folder without a group id closes the screen.
        if (folder == null || TextUtils.isEmpty(folder.groupId)) {
            finish();
            return;
        }

        Mode mode = getMode();
        boolean pickFolder = mode == Mode.FOLDER_PICKER;
        // The move list is read only in folder-picker mode, so moveCount is 0 in every other mode.
        moveResources = pickFolder ? getMoveResources() : null;
        moveCount = moveResources != null ? moveResources.size() : 0;
        moveResourcesParentId = null;
        moveSourceVisibility = folder.getVisibility();
        // Only the first non-empty parent id among the items is kept.
        if (moveResources != null) {
            for (GroupResource r : moveResources) {
                if (!TextUtils.isEmpty(r.getParentId())) {
                    moveResourcesParentId = r.getParentId();
                    break;
                }
            }
        }

        if (moveCount > 0) {
            Resources res = getResources();
            // For 3 items this picks the plural form for quantity 3 and formats 3 into it.
            String subtitle = res.getQuantityString(R.plurals.move_x_items, moveCount, moveCount);
            setSubtitle(subtitle);
        } else {
            String subtitle = getStaticSubtitle();
            if (!TextUtils.isEmpty(subtitle)) {
                setSubtitle(subtitle);
            }
        }

        LayoutInflater inflater = getLayoutInflater();
        ViewGroup container = findViewById(R.id.content_root_view);
        // The create button starts hidden until the permission is known, while save shows at once.
        if (pickFolder || moveCount> 0) {
            ExtendedFloatingActionButton efabCreate = (ExtendedFloatingActionButton) inflater.inflate(R.layout.efab_group_folder_create, container, false);
            ExtendedFloatingActionButton efabSave = (ExtendedFloatingActionButton) inflater.inflate(R.layout.efab_group_folder_save, container, false);
            container.addView(efabCreate);
            container.addView(efabSave);
            efabCreate.hide();
            efabSave.show();
            efabCreate.setOnClickListener(v -> onCreateFolderClick());
            efabSave.setOnClickListener(v -> onSaveFolderClick());
            efabCreateButton = efabCreate;
            efabSaveButton = efabSave;
        } else if (mode != Mode.FILE_PICKER) {
            FloatingActionButton fab = (FloatingActionButton) inflater.inflate(R.layout.fab_group_folder, container, false);
            container.addView(fab);
            fab.hide();
            fab.setOnClickListener(v -> onCreateResourceClick());
            fabCreateButton = fab;
        }

        // The first page is added only on a fresh start, tagged with the folder id; after
        // recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.container, GroupFolderPageFragment
                    .newInstance(folder.groupId, folder, getParentLocation(), getParentVisibility()), folder.getId())
                    .commit();
        }
        GroupViewModel.get(this, folder.groupId).observeGroup(this, this::onGroupLoaded);
    }

    @Override
    public int getExitIconTintColor() {
        return ContextCompat.getColor(this, R.color.icon_primary);
    }

    private void onGroupLoaded(@Nullable Group group) {
        // A missing or invisible group closes the screen.
        if (group == null || !group.isVisible()) {
            finish();
            return;
        }
        // The group name is used only when neither a move count nor a static subtitle has already
        // filled the subtitle.
        if (moveCount < 1 && TextUtils.isEmpty(getStaticSubtitle())) {
            setSubtitle(group.getName());
        }
        admin = group.hasPermission(GroupPermission.MANAGE_FILES);
        updateFabCreateButton();
        updateEfabCreateButton();
    }

    @Override
    public void enterSelectionMode(OnExitSelectionModeListener listener) {
        super.enterSelectionMode(listener);
        updateFabCreateButton();
    }

    @Override
    public void exitSelectionMode() {
        super.exitSelectionMode();
        updateFabCreateButton();
    }

    public Mode getMode() {
        return IntentCompat.getEnum(getIntent(), EXTRA_MODE, Mode.class);
    }

    @Nullable
    public List<GroupResource> getMoveResources() {
        return (List<GroupResource>) getLargeData(EXTRA_MOVE_RESOURCES);
    }

    @Nullable
    public String getParentLocation() {
        return getIntent().getStringExtra(EXTRA_PARENT_LOCATION);
    }

    @Nullable
    public GroupFolder.Visibility getParentVisibility() {
        return IntentCompat.getEnum(getIntent(), EXTRA_PARENT_VISIBILITY, GroupFolder.Visibility.class);
    }

    @Override
    public boolean onNavigateBackward() {
        FragmentManager fm = getSupportFragmentManager();
        // This applies only with an empty back stack and the backward-navigation extra set; a new
        // parent page is built from the current folder's parent id.
        if (fm.getBackStackEntryCount() < 1 && getIntent().getBooleanExtra(EXTRA_BACKWARD_NAVIGATION, false)) {
            GroupFolderPageFragment page = getActiveFragment();
            if (page != null) {
                String groupId = page.getGroupId();
                String parentId = page.getFolder().getParentId();
                if (!TextUtils.isEmpty(parentId)) {
                    String parentLocation = getParentLocation();
                    String dirName = "";
                    int index;
                    // For "Docs/Reports", dirName becomes "Reports" and the location "Docs"; a
                    // location with no '/' keeps an empty dirName and stays unchanged.
                    if (!TextUtils.isEmpty(parentLocation) && (index = parentLocation.lastIndexOf('/')) >= 0) {
                        dirName = parentLocation.substring(index + 1);
                        parentLocation = parentLocation.substring(0, index);
                    }
                    GroupFolder folder = GroupFolder.CREATOR.createFolder(groupId, parentId, page.getParentVisibility(), dirName);
                    fm.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(R.id.container, GroupFolderPageFragment
                                    .newInstance(groupId, folder, parentLocation, null), parentId)
                            .commit();
                    // Returning true consumes the back press; false leaves it to the caller.
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    public String getStaticSubtitle() {
        return getIntent().getStringExtra(EXTRA_SUBTITLE);
    }

    private void updateFabCreateButton() {
        if (fabCreateButton != null) {
            if (admin && !isSelectionMode()) {
                fabCreateButton.show();
            } else {
                fabCreateButton.hide();
            }
        }
    }

    private void updateEfabCreateButton() {
        if (efabCreateButton != null) {
            if (admin && !isSelectionMode()) {
                efabCreateButton.show();
            } else {
                efabCreateButton.hide();
            }
        }
    }

    private void onCreateResourceClick() {
        GroupFolderPageFragment page = getActiveFragment();
        if (page != null) {
            page.onCreateResource();
        }
    }

    private void onCreateFolderClick() {
        GroupFolderPageFragment page = getActiveFragment();
        if (page != null) {
            page.onCreateFolder();
        }
    }

    private void onSaveFolderClick() {
        GroupFolderPageFragment page = getActiveFragment();
        if (page != null) {
            GroupFolder folder = page.getFolder();
            // With move items, saving into the source folder just closes the screen; otherwise the
            // items are moved.
            if (moveCount > 0) {
                if (TextUtils.equals(moveResourcesParentId, folder.getId())) { // Moving into the same folder
                    finish();
                } else {
                    onMoveResources(folder, page.getParentLocation());
                }
            } else {
                // A plain folder pick returns a copy of the incoming intent with the chosen
                // folder.
                Intent intent = new Intent(getIntent());
                intent.putExtra(EXTRA_FOLDER, folder);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    private void onMoveResources(GroupFolder folder, String parentLocation) {
        // Moving any publicly visible item into an admins-only folder asks for confirmation first;
        // cancelling leaves everything unchanged.
        if (folder.getVisibility() == GroupFolder.Visibility.GROUP_ADMINS && containsPublicMoveResources()) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.folder_change_visibility_title)
                    .setMessage(getString(R.string.folder_change_visibility_to_only_administrators_description, folder.name))
                    .setPositiveButton(R.string.general_continue, (dialog, which) -> eMoveResources(folder, parentLocation))
                    .setNegativeButton(R.string.general_action_cancel, null)
                    .show();
        } else {
            eMoveResources(folder, parentLocation);
        }
    }

    private void eMoveResources(GroupFolder folder, String parentLocation) {
        SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<Unit>() {
            @Override
            public void onExecute(UiCompletionCallback<Unit> callback) {
                // Sends the group id, source parent id, target folder id and item ids; the
                // progress dialog routes the outcome to onSuccess or onFailure.
                CoreApiKt.launch(APIs.filesApi(), GroupFolderActivity.this, callback, (api, continuation) ->
                        api.moveGroupResources(folder.getGroupId(), moveResourcesParentId, folder.getId(), getMoveResourceIds(), continuation));
            }

            @Override
            public void onSuccess(Unit result) {
                // The result carries the destination folder and its location so that the caller
                // can show where the items went.
                Intent intent = new Intent(getIntent());
                intent.putExtra(EXTRA_FOLDER, folder);
                intent.putExtra(EXTRA_PARENT_LOCATION, parentLocation);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(BellenorError e) {
                Errors.showGroupResourceError(GroupFolderActivity.this, e);
            }
        });
    }

    private Set<String> getMoveResourceIds() {
        if (moveResources != null) {
            // A LinkedHashSet keeps the items' order and collapses duplicate ids; it is sized by
            // moveCount.
            Set<String> ids = new LinkedHashSet<>(moveCount);
            for (GroupResource resource : moveResources) {
                ids.add(resource.getId());
            }
            return ids;
        }
        return Collections.emptySet();
    }

    private boolean containsPublicMoveResources() {
        if (moveResources != null) {
            for (GroupResource resource : moveResources) {
                // Folders are judged by their own visibility, and other items by the visibility of
                // the folder the screen opened on.
                if (resource instanceof GroupFolder) {
                    if (((GroupFolder) resource).getVisibility() == GroupFolder.Visibility.ALL) {
                        return true;
                    }
                } else if (moveSourceVisibility == GroupFolder.Visibility.ALL) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onFolderPageChanged(@NotNull GroupFolder folder) {
        if (efabSaveButton != null) {
            // Save is disabled while the current page is the source folder; with no source id it
            // stays enabled.
            efabSaveButton.setEnabled(moveResourcesParentId == null || !moveResourcesParentId.equals(folder.getId()));
        }
    }

    private GroupFolderPageFragment getActiveFragment() {
        // Null until the page fragment has been added to the container.
        return (GroupFolderPageFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void finishWithPickedFile(GroupFile file) {
        // Returns the picked file on a copy of the incoming intent and closes the screen.
        Intent intent = new Intent(getIntent());
        intent.putExtra(EXTRA_RESULT_PICKED_FILE, file);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

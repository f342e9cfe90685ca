/*
 * Entry points for a group's file storage: creating folders, links and uploaded files, moving,
 * changing and deleting resources, fetching file URLs and building a resource searcher. Each
 * method builds one business-layer command from the controller and its arguments and runs it
 * through CoreApi.schedule. Suspend methods wait for the result. Callback methods take a
 * UiCompletionCallback and return a CancelHandle. No state is kept between calls. A null callback
 * falls back to the default error listener, so failures are still reported while results are
 * dropped.
 */
package com.bellenor.controller.api

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.FileUploadListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.files.ChangeGroupResourceCommand
import com.bellenor.controller.business.commands.files.CreateGroupFileCommand
import com.bellenor.controller.business.commands.files.CreateGroupFolderCommand
import com.bellenor.controller.business.commands.files.CreateGroupLinkCommand
import com.bellenor.controller.business.commands.files.DeleteGroupResourcesCommand
import com.bellenor.controller.business.commands.files.MoveGroupResourcesCommand
import com.bellenor.controller.business.commands.files.RetrieveGroupFileUrlCommand
import com.bellenor.controller.business.commands.files.RetrieveGroupFolderCommand
import com.bellenor.controller.business.commands.files.UploadFileCommand
import com.bellenor.controller.searchers.BaseSearcher
import com.bellenor.controller.searchers.GroupResourceSearcher
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage

class FilesApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) : CoreApi(controller, defaultErrorListener) {

    /**
     * callBeforeSave is handed to RetrieveGroupFolderCommand unchanged and defaults to null; the
     * call suspends until the command yields the GroupFolder.
     */
    suspend fun retrieveGroupFolder(groupGid: String, folderGid: String, callBeforeSave: (() -> Unit)? = null): GroupFolder = RetrieveGroupFolderCommand(controller, groupGid, folderGid, callBeforeSave).schedule()

    /**
     * Suspend forms of the callback overloads further down: they run the same commands but return
     * the result directly instead of through a callback.
     */
    suspend fun createGroupFolder(groupGid: String, folderGid: String, name: String, visibility: GroupFolder.Visibility): GroupFolder = CreateGroupFolderCommand(controller, groupGid, folderGid, name, visibility).schedule()
    suspend fun createGroupLink(groupGid: String, folderGid: String, name: String, url: String): GroupFile = CreateGroupLinkCommand(controller, groupGid, folderGid, name, url).schedule()

    /**
     * uploadId, uploadListener, postTitle and postDesc all default to null and are passed to
     * CreateGroupFileCommand as given; the call suspends until the UploadedFile is returned.
     */
    suspend fun createGroupFile(
        groupGid: String,
        folderGid: String,
        filename: String,
        uri: Uri,
        uploadId: String? = null,
        uploadListener: FileUploadListener? = null,
        postTitle: String? = null,
        postDesc: String? = null
    ): UploadedFile = CreateGroupFileCommand(controller, groupGid, folderGid, filename, uri, uploadId, uploadListener, postTitle, postDesc).schedule()

    /**
     * The only method that sets up its command through a builder; uploadId, uploadType and
     * uploadListener may be null and go to the builder as is. The result type UploadedFile? means
     * onSuccess can receive null.
     */
    fun uploadFile(
        uri: Uri,
        storageContext: StorageContext,
        uploadId: String?,
        uploadType: UploadType?,
        uploadContext: UploadContext,
        uploadUsage: UploadUsage,
        uploadListener: FileUploadListener?,
        callback: UiCompletionCallback<UploadedFile?>?
    ) = UploadFileCommand.Builder(controller, uri)
        .storageContext(storageContext)
        .uploadId(uploadId)
        .uploadType(uploadType)
        .uploadContext(uploadContext)
        .uploadUsage(uploadUsage)
        .uploadListener(uploadListener)
        .build()
        .schedule(callback)

    /**
     * Callback form: a null callback falls back to the default error listener, and the returned
     * handle comes from schedule.
     */
    fun createGroupFolder(groupGid: String, folderGid: String, name: String, visibility: GroupFolder.Visibility, callback: UiCompletionCallback<GroupFolder>?): CancelHandle = CreateGroupFolderCommand(controller, groupGid, folderGid, name, visibility).schedule(callback)

    fun createGroupLink(groupGid: String, folderGid: String, name: String, url: String, callback: UiCompletionCallback<GroupFile>?): CancelHandle = CreateGroupLinkCommand(controller, groupGid, folderGid, name, url).schedule(callback)

    /**
     * Shorthand that forwards null for postTitle and postDesc to the full overload below, which
     * schedules the same CreateGroupFileCommand.
     */
    fun createGroupFile(groupGid: String, folderGid: String, filename: String, uri: Uri, uploadId: String?, uploadListener: FileUploadListener?, callback: UiCompletionCallback<UploadedFile>?): CancelHandle = createGroupFile(groupGid, folderGid, filename, uri, uploadId, uploadListener, null, null, callback)

    /**
     * Full callback form: every argument, including the nullable ones, is passed to
     * CreateGroupFileCommand unchanged.
     */
    fun createGroupFile(
        groupGid: String,
        folderGid: String,
        filename: String,
        uri: Uri,
        uploadId: String?,
        uploadListener: FileUploadListener?,
        postTitle: String?,
        postDesc: String?,
        callback: UiCompletionCallback<UploadedFile>?
    ): CancelHandle = CreateGroupFileCommand(controller, groupGid, folderGid, filename, uri, uploadId, uploadListener, postTitle, postDesc).schedule(callback)

    /**
     * The command's result is discarded, and the function returns Unit once the move completes;
     * sourceFolderGid may be null, unlike destFolderGid.
     */
    suspend fun moveGroupResources(groupGid: String, sourceFolderGid: String?, destFolderGid: String, resourceIds: Set<String>) {
        MoveGroupResourcesCommand(controller, groupGid, sourceFolderGid, destFolderGid, resourceIds).schedule()
    }

    /**
     * name and visibility are both nullable and are passed to ChangeGroupResourceCommand
     * unchanged, so how a null value is treated is left to the command.
     */
    suspend fun changeGroupResource(groupGid: String, resourceGid: String, name: String?, visibility: GroupFolder.Visibility?) {
        ChangeGroupResourceCommand(controller, groupGid, resourceGid, name, visibility).schedule()
    }

    /**
     * The callback is typed String?, so a null URL can arrive through onSuccess rather than as a
     * failure.
     */
    fun retrieveGroupFileUrl(groupGid: String, fileGid: String, callback: UiCompletionCallback<String?>?): CancelHandle = RetrieveGroupFileUrlCommand(controller, groupGid, fileGid).schedule(callback)

    /**
     * resourceIds is a Set, so the same id cannot be passed twice; the command's result is
     * discarded.
     */
    suspend fun deleteGroupResources(groupGid: String, folderGid: String, resourceIds: Set<String>) {
        DeleteGroupResourcesCommand(controller, groupGid, folderGid, resourceIds).schedule()
    }

    /**
     * Only constructs the searcher from the lifecycle owner, observer and group ids; nothing is
     * scheduled here, and folderGid may be null.
     */
    fun createGroupResourceSearcher(
        lifecycleOwner: LifecycleOwner,
        groupGid: String,
        folderGid: String?,
        observer: BaseSearcher.SearchObserver<GroupResource>
    ): GroupResourceSearcher = GroupResourceSearcher(lifecycleOwner, observer, groupGid, folderGid)

}

/*
 * Base class for commands that create a group resource. Subclasses call onResourceCreated once the
 * server confirms creation; it re-fetches the parent folder and only then dispatches a creation
 * event carrying the new resource.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.files.GroupResourceCreatedEvent

abstract class CreateGroupResourceCommand<T : Any>(controller: SessionController, val groupGid: String, val folderGid: String) :
    CoroutineCommand<T>(controller) {

    suspend fun onResourceCreated(resource: T) {
        val retrieveFolderCommand = RetrieveGroupFolderCommand(controller, groupGid, folderGid)
        retrieveFolderCommand.execute()

        dispatchEvent(GroupResourceCreatedEvent(resource))
    }
}

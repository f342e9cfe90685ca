/*
 * Holds one lazily built Group for the create-group flow, with the chat age limit defaulting to
 * 18; updateGroup mutates that same instance in place.
 */
package com.bellenor.view.fragments.group

import androidx.lifecycle.ViewModel
import com.bellenor.model.entities.Group

class CreateGroupViewModel : ViewModel() {

    val group: Group by lazy {
        Group().apply {
            chatAgeLimit = 18
            isContactInfoHidden = false
        }
    }

    fun updateGroup(block: (Group) -> Unit) {
        block(group)
    }
}

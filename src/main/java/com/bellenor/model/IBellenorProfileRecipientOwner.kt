/*
 * Lets a type expose a nullable profile recipient that can be replaced.
 */
package com.bellenor.model

import com.bellenor.model.entities.BellenorProfileRecipient

interface IBellenorProfileRecipientOwner {
    var profileRecipient: BellenorProfileRecipient?
}

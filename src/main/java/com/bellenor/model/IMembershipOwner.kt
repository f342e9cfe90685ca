/*
 * Lets a type expose a nullable membership that callers may read or replace.
 */
package com.bellenor.model

import com.bellenor.model.entities.Membership

interface IMembershipOwner {
    var membership: Membership?
}

/*
 * Writes the organization type carried by an InputGroupName route into the group through
 * updateGroup, copying the group and changing only that field.
 */
package com.bellenor.compose.nav

import com.bellenor.vm.CreateGroupViewModel

internal fun CreateGroupViewModel.updateGroupOrganizationType(
    route: BellenorRoute.InputGroupName,
) {
    updateGroup {
        copy(organizationType = route.organizationType)
    }
}

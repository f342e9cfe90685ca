/*
 * Subtype of UpdateMembershipResult that adds no fields or logic and forwards the membership and
 * both nullable lists unchanged to its parent constructor.
 */
package com.bellenor.controller.results

import com.bellenor.model.entities.Membership
import com.bellenor.model.pojo.MissingSeries
import com.bellenor.model.pojo.MissingBellenor
import java.util.ArrayList

class AddMembershipAsMemberResult(
    membership: Membership,
    affectedSponds: ArrayList<MissingBellenor>?,
    affectedSeries: ArrayList<MissingSeries>?,
) : UpdateMembershipResult(membership, affectedSponds, affectedSeries)

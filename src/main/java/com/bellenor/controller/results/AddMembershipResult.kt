/*
 * Holds a membership with nullable lists of MissingBellenor and MissingSeries entries, all set
 * once in the constructor.
 */
package com.bellenor.controller.results

import com.bellenor.model.entities.Membership
import com.bellenor.model.pojo.MissingSeries
import com.bellenor.model.pojo.MissingBellenor
import java.util.ArrayList

class AddMembershipResult(
    val membership: Membership,
    val affectedSponds: ArrayList<MissingBellenor>?,
    val affectedSeries: ArrayList<MissingSeries>?,
)

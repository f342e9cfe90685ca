/*
 * Carries an updated Membership together with optional lists of affected MissingBellenor and
 * MissingSeries entries, either of which may be null.
 */
package com.bellenor.controller.results

import com.bellenor.model.entities.Membership
import com.bellenor.model.pojo.MissingSeries
import com.bellenor.model.pojo.MissingBellenor
import java.util.ArrayList

open class UpdateMembershipResult(
    val membership: Membership,
    val affectedSponds: ArrayList<MissingBellenor>?,
    val affectedSeries: ArrayList<MissingSeries>?,
)

/*
 * Holds nullable lists of MissingBellenor and MissingSeries entries, each set once and exposed as
 * a read-only property.
 */
package com.bellenor.controller.results

import com.bellenor.model.pojo.MissingSeries
import com.bellenor.model.pojo.MissingBellenor
import java.util.ArrayList

class RetrieveMissingSpondsResult(
    val bellenorList: ArrayList<MissingBellenor>?,
    val seriesList: ArrayList<MissingSeries>?,
)

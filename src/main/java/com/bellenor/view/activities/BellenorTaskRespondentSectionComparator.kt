/*
 * Sorts task respondents by the base class's locale text comparison, breaking ties so that member
 * respondents come before profile respondents.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.utils.LocaleTextComparator

class BellenorTaskRespondentSectionComparator(locale: LocaleTextComparator.TextGetter<BellenorTaskRespondent>) :
    LocaleTextComparator<BellenorTaskRespondent>(locale) {
    override fun compare(a: BellenorTaskRespondent, b: BellenorTaskRespondent): Int {
        val result: Int = super.compare(a, b)
        // Only ties are reordered: with equal text, a member before a profile gives -1 and the
        // reverse gives 1, while two members, two profiles or any other kinds keep 0.
        if (result == 0) {
            if (a is BellenorTaskMemberRespondent && b is BellenorTaskProfileRespondent) {
                return -1
            } else if (a is BellenorTaskProfileRespondent && b is BellenorTaskMemberRespondent) {
                return 1
            }
        }
        return result
    }
}

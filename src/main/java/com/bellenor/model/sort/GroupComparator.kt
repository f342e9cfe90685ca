/*
 * Compares groups by the name text given to LocaleTextComparator; the class is open.
 */
package com.bellenor.model.sort

import com.bellenor.model.entities.BaseGroup
import com.bellenor.utils.LocaleTextComparator

open class GroupComparator : LocaleTextComparator<BaseGroup>({ group -> group.name })

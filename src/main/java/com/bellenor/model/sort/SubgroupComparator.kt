package com.bellenor.model.sort

import com.bellenor.model.entities.Subgroup
import com.bellenor.utils.LocaleTextComparator

class SubgroupComparator : LocaleTextComparator<Subgroup>({ subgroup -> subgroup.name })

package com.bellenor.sdk.domain.model.fundraising

/** Marks a member of an editable model that is no edited field of its own. */
@Target(AnnotationTarget.PROPERTY)
annotation class SkipInEdit

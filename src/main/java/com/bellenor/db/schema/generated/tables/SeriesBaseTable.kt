/*
 * Declares the series table for ktsql. Most columns use the text, long_, int_ and boolean_
 * helpers. interval, visibility and autoReminderType are built with column() and EnumSqlType, and
 * each is given the Java class of its enum. Two of those enums come from the sdk domain model
 * package and one comes from the db schema type package, so changes to them reach this table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.AutoReminderType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.ktsql.schema.Table
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.bellenor.series.RepeatInterval

open class SeriesBaseTable(alias: String? = null) : Table("series", alias) {
    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    val groupGid: Column<String> = text("group_gid")
    val heading: Column<String> = text("heading")
    val description: Column<String> = text("description")
    val imageUrl: Column<String> = text("image_url")
    /**
     * Start times are stored as Long. meetPriorMillis is also a Long, but duration and the two
     * offsets below are Int.
     */
    val firstStartTime: Column<Long> = long_("first_start_time")
    val lastStartTime: Column<Long> = long_("last_start_time")
    val meetPriorMillis: Column<Long> = long_("meet_prior_millis")
    val timezone: Column<String> = text("timezone")
    /**
     * There is no enum helper like long_ or text, so enum columns are declared through column()
     * with an EnumSqlType built from the enum's class.
     */
    val interval: Column<RepeatInterval> = column("interval", EnumSqlType(RepeatInterval::class.java))
    val duration: Column<Int> = int_("duration")
    /**
     * inviteOffset and deadlineOffset are Int columns and are stored alongside firstStartTime and
     * lastStartTime.
     */
    val inviteOffset: Column<Int> = int_("invite_offset")
    val deadlineOffset: Column<Int> = int_("deadline_offset")
    val spondsSynced: Column<Boolean> = boolean_("sponds_synced")
    val autoAccept: Column<Boolean> = boolean_("auto_accept")
    val muted: Column<Boolean> = boolean_("muted")
    val maxJoin: Column<Int> = int_("max_join")
    val isHost: Column<Boolean> = boolean_("is_host")
    val participantsHidden: Column<Boolean> = boolean_("participants_hidden")
    /**
     * Same column() and EnumSqlType pattern as interval, but for the EventVisibility enum.
     */
    val visibility: Column<EventVisibility> = column("visibility", EnumSqlType(EventVisibility::class.java))
    /**
     * Third enum column. Its enum, AutoReminderType, comes from com.bellenor.db.schema.type rather
     * than from the sdk model.
     */
    val autoReminderType: Column<AutoReminderType> = column("auto_reminder_type", EnumSqlType(AutoReminderType::class.java))
    /**
     * paymentTotal is a Long and paymentCurrency is text, so the amount and its currency are kept
     * in separate columns.
     */
    val paymentTotal: Column<Long> = long_("payment_total")
    val paymentCurrency: Column<String> = text("payment_currency")
    val commentsDisabled: Column<Boolean> = boolean_("comments_disabled")
}

/*
 * Declares the typed columns of the view_chat_threads view. Each property is built once per
 * instance from a column name and a SQL type, and the view name and an optional alias go to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ChatMessageSource
import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.db.schema.type.ChatMessageType
import com.bellenor.db.schema.type.ChatThreadType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * Open so the View singleton can extend it. The alias stays null there and is set only by aliased
 * copies.
 */
open class ChatThreadsBaseTableView(
  alias: String? = null,
) : Table(
  "view_chat_threads",
  alias,
) {
  val id = long_("_id")

  val gid = text("gid")

  val groupGid = text("group_gid")

  val name = text("name")

  /**
   * Typed by an EnumSqlType built from the ChatThreadType Java class, not by a scalar helper.
   */
  val type = column("type", EnumSqlType(ChatThreadType::class.java))

  val newestTimestamp = long_("newest_timestamp")

  val muted = boolean_("muted")

  val readMsgNum = int_("read_msg_num")

  val lastMsgNum = int_("last_msg_num")

  val readMsgNumReported = boolean_("read_msg_num_reported")

  val archived = boolean_("archived")

  val selfAccess = boolean_("self_access")

  val guardianAccess = boolean_("guardian_access")

  /**
   * The m_ prefix plus _id gives the doubled underscore in m__id.
   */
  val mId = long_("m__id")

  val mThreadGid = text("m_thread_gid")

  val mMsgNum = int_("m_msg_num")

  val mLocalNum = int_("m_local_num")

  val mLocalId = text("m_local_id")

  val mTimestamp = long_("m_timestamp")

  val mType = column("m_type", EnumSqlType(ChatMessageType::class.java))

  val mSource = column("m_source", EnumSqlType(ChatMessageSource::class.java))

  val mStatus = column("m_status", EnumSqlType(ChatMessageStatus::class.java))

  val mUserGid = text("m_user_gid")

  val mUserImage = text("m_user_image")

  /**
   * Kotlin code says mText, but the SQL column is m_txt.
   */
  val mText = text("m_txt")

  val mData = bytes("m_data")

  val mBackupFile = text("m_backup_file")

  val mMentions = bytes("m_mentions")

  val mReactions = bytes("m_reactions")
}

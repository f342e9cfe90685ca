/*
 * Stores one unsent chat draft per thread as three preference entries (save time, text, and
 * mentions as JSON), with every key built from the thread gid. Reading a draft checks its age and
 * deletes all three entries once it has expired, so stale drafts are removed only when read. A
 * null or empty gid makes each operation a no-op or a null result.
 */
package com.bellenor.model.persist

import android.util.Pair
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.utils.DateUtils
import com.bellenor.utils.JsonUtils

@StabilityInferred(parameters = 0)
object ChatDraftPreferences : Preferences("chat_draft") {

	@JvmStatic
	fun getInstance(): ChatDraftPreferences = this

	fun saveDraft(threadGid:String?, text:String?, mentions:List<Mention>?){
		if (threadGid.isNullOrEmpty()){
			return
		}
		val timeKey = getTimeKey(threadGid)
		val textKey = getTextKey(threadGid)
		val mentionsKey = getMentionsKey(threadGid)
		setLong(timeKey,System.currentTimeMillis())
		setString(textKey,text)
		// An empty or null mention list is stored as null, so getDraft later returns null mentions
		// rather than an empty list.
		setString(mentionsKey,if (mentions.isNullOrEmpty())null else JsonUtils.gson().toJson(mentions))
	}

	fun getDraft(threadGid:String?):Pair<String?, List<Mention>?>?{
		if (threadGid.isNullOrEmpty()){
			return null
		}
		val textKey = getTextKey(threadGid)
		// The text key alone marks that a draft exists; the time and mentions keys are not checked
		// for this.
		if (!contains(textKey)){
			return null
		}

		val timeKey = getTimeKey(threadGid)
		val mentionsKey = getMentionsKey(threadGid)
		// A missing time falls back to Long.MIN_VALUE, which never passes the age check, so such a
		// draft is deleted.
		val lastTime = getLong(timeKey,Long.MIN_VALUE)
		// drafts older than one day are discarded
		if (lastTime > System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS){
			val text = getString(textKey, null)
			val mentionsJson = getString(mentionsKey, null)
			val mentions = if (mentionsJson.isNullOrEmpty()) {
				null
			}else JsonUtils.gson().fromJson(mentionsJson,Array<Mention>::class.java)
			return Pair<String?, List<Mention>?> (text, mentions?.asList())
		}
		remove(timeKey)
		remove(textKey)
		remove(mentionsKey)
		return null
	}

	fun dropDraft(threadGid:String?){
		if (threadGid.isNullOrEmpty()){
			return
		}
		val textKey = getTextKey(threadGid)
		if (contains(textKey)){
			remove(textKey)
			remove(getTimeKey(threadGid))
			remove(getMentionsKey(threadGid))
		}
	}

	private fun getTextKey(threadGid:String) = "${threadGid}_text"
	private fun getTimeKey(threadGid:String) = "${threadGid}_time"
	private fun getMentionsKey(threadGid:String) = "${threadGid}_mentions"
}

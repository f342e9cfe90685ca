package com.bellenor.model.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.bellenor.db.schema.type.BellenorTaskType
import java.io.Serializable

/**
 * A predefined group task.
 *
 * @property limitCount Serialized as `limit`.
 */
@Keep
data class GroupTaskTemplate(
	@SerializedName("id")
	val id: String,
	@SerializedName("name")
	val name: String,
	@SerializedName("description")
	val description: String?,
	@SerializedName("type")
	val type: BellenorTaskType,
	@SerializedName("adultsOnly")
	val adultsOnly: Boolean,
	@SerializedName("limit")
	val limitCount: Int,
) : Serializable {

	/**
	 * Inverse of [adultsOnly].
	 */
	val allowChildrenToAccept: Boolean
		get() = !adultsOnly
}

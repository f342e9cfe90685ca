/*
 * Produces display names and paths for group files and folders. The system root folder's internal
 * name is replaced with the localized files tab label. get is the base of the other helpers, so
 * this renaming also applies to folder paths and to the icon variant. A folder visible only to
 * group admins is prefixed with a lock icon drawn as an image span.
 */
package com.bellenor.text

import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.bellenor.R
import com.bellenor.text.style.VerticalImageSpan

object GroupResourceName {

    operator fun get(resource: GroupResource): String {
        // Only a system folder named exactly "_RESOURCES_ROOT" is renamed; a user folder with that
        // name keeps it.
        if (resource is GroupFolder && resource.isSystemFolder && "_RESOURCES_ROOT" == resource.name) {
            return com.bellenor.Runtime.getApplicationContext().getString(R.string.group_tab_files)
        }
        return resource.name
    }

    fun getLocation(parentNames: Array<String>?): String? = if (!parentNames.isNullOrEmpty()) {
        parentNames.map {
            // Any segment equal to "_RESOURCES_ROOT" is renamed here without a system-folder
            // check, and the segments are joined with "/"; a null or empty array returns null.
            if ("_RESOURCES_ROOT" == it) {
                com.bellenor.Runtime.getApplicationContext().getString(R.string.group_tab_files)
            } else {
                it
            }
        }.joinToString("/")
    } else {
        null
    }

    fun getWithIcon(resource: GroupResource, @ColorInt iconTint: Int?): CharSequence {
        val name = get(resource)
        if (resource is GroupFolder && resource.visibility == GroupFolder.Visibility.GROUP_ADMINS) {
            var icon = ContextCompat.getDrawable(com.bellenor.Runtime.getApplicationContext(), R.drawable.icon_folder_locked_small)
            if (icon != null) {
                if (iconTint != null) {
                    // mutate stops the tint from affecting other users of the shared drawable
                    // state.
                    icon = icon.mutate().let {
                        DrawableCompat.wrap(it).also { d ->
                            DrawableCompat.setTint(d, iconTint)
                        }
                    }
                }
                // Bounds must be set so the span draws the drawable at its intrinsic size.
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            }
            // Placeholder character replaced by the lock icon span.
            val locked = "*"
            val result = SpannableString("$locked $name")
            // The span covers only the placeholder character, leaving the space and name as plain
            // text.
            result.setSpan(VerticalImageSpan(icon), 0, locked.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return result
        }
        return name
    }

    fun getLocation(folder: GroupFolder, parentLocation: String?): String {
        val folderName = get(folder)
        // A null or empty parent gives just the folder name, so the path never starts with "/".
        return if (parentLocation.isNullOrEmpty()) {
            folderName
        } else {
            "$parentLocation/$folderName"
        }
    }
}

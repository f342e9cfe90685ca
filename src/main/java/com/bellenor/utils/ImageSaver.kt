/*
 * The public saveAsync overloads turn a file or a bitmap into a block that writes to an
 * OutputStream. Below Android Q they first make sure storage permission is held. The
 * lifecycle-scoped saveAsync then runs save on the IO dispatcher and shows a toast on the main
 * thread. save opens its stream either from a new MediaStore entry (Q and later) or from a file
 * that it registers afterwards. The filename comes from the last segment of imageUrl, or from a
 * timestamp when there is none.
 */
package com.bellenor.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.Permissions
import com.bellenor.bellenor.R
import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves an image into the shared Pictures/Bellenor folder and shows a toast with the result.
 */
class ImageSaver(private val context: Context, private val imageUrl: String?) {

    /**
     * Keeps everything after the last '/', so "a/b/photo.jpg" becomes "photo.jpg". A null URL, or
     * one with no slash, falls back to a timestamp name ending in .jpg.
     */
    private fun filenameFromUrl(url: String?): String {
        val filename: String?
        if (url != null) {
            val lastIndexOfSlash = url.lastIndexOf('/')
            filename = if (lastIndexOfSlash >= 0) {
                val filenameStartIndex = lastIndexOfSlash + 1
                url.substring(filenameStartIndex)
            } else {
                val name = SimpleDateFormat("yyyyMMdd-HH:mm:ss'.jpg'", Locale.US).format(
                    Date()
                )
                name
            }
        } else {
            filename = SimpleDateFormat("yyyyMMdd-HH:mm:ss'.jpg'", Locale.US).format(Date())
        }

        return filename
    }

    /**
     * Returns whether writing succeeded. Any exception from the insert, the stream or the block is
     * caught and logged, so callers only ever see false. The call blocks, which is why it runs
     * under Dispatchers.IO.
     */
    internal fun save(block: (OutputStream) -> Unit): Boolean {
        val filename = filenameFromUrl(imageUrl)

        // From Q on, the file is placed through MediaStore using a relative path. This is why the
        // permission request in saveAsync applies only below Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "Bellenor"
            )
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            try {
                // A failed insert returns false before any stream is opened.
                if (uri == null) {
                    return false
                }
                contentResolver.openOutputStream(uri)?.use(block)
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(uri.toString()),
                    arrayOf("image/jpeg"),
                    null
                )
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            // Below Q, the bytes are first written to a real file under Pictures/Bellenor. The
            // file is then indexed by inserting its absolute path into the _data column and
            // scanning it.
            val file = getFileToSave()
            try {
                file.outputStream().use(block)
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put("_data", file.absolutePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf("image/jpeg"),
                    null
                )
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }

    /**
     * Before Q, without storage access, the save waits for the permission result. On grant it runs
     * the lifecycle-scoped save; on denial it only shows a toast and nothing is written.
     */
    private fun saveAsync(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        block: (OutputStream) -> Unit
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !Permissions.hasStorageAccess(activity)) {
            Permissions.requestStoragePermissions(
                activity,
                activity.getString(R.string.privacy_need_storage_permission_to_save_image),
                Runnable { saveAsync(lifecycleOwner, block) },
                Runnable {
                    Toast.makeText(
                        activity,
                        R.string.privacy_storage_permission_denied_save_image,
                        Toast.LENGTH_LONG
                    ).show()
                }
            )
        } else {
            saveAsync(lifecycleOwner, block)
        }
    }

    /**
     * Creates Pictures/Bellenor on shared storage when missing. The pre-Q save path writes here.
     */
    fun getFileToSave(): File {
        val downloadsDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Bellenor")
        // The mkdirs result is ignored. If the folder cannot be created, opening the stream in
        // save throws and is reported as false.
        if (!downloadsDir.exists()) downloadsDir.mkdirs()

        val filename = filenameFromUrl(imageUrl)
        return File(downloadsDir, filename)
    }

    /**
     * Copies the file's bytes unchanged into the target, although the entry is always labelled
     * image/jpeg.
     */
    fun saveAsync(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, file: File) {
        saveAsync(activity, lifecycleOwner) { outputStream ->
            file.inputStream().use { it.copyTo(outputStream) }
            outputStream.flush()
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at maximum quality, 100.
     */
    fun saveAsync(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, bitmap: Bitmap) {
        saveAsync(activity, lifecycleOwner) { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
        }
    }

    private fun saveAsync(lifecycleOwner: LifecycleOwner, block: (OutputStream) -> Unit) {
        // The coroutine is bound to the owner's lifecycle. If the owner is destroyed before save
        // returns, the coroutine is cancelled and neither toast is shown.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (withContext(Dispatchers.IO) { save(block) }) {
                Toast.makeText(context, R.string.toast_image_saved, Toast.LENGTH_LONG).show()
            } else {
                // Any false result from save, including a failed insert or a caught exception,
                // gets the same general error toast.
                Toast.makeText(context, R.string.error_general, Toast.LENGTH_LONG).show()
            }
        }
    }

}

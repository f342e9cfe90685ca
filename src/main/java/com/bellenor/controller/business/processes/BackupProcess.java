/*
 * Copies content into app-local storage. An attachment is copied from a content Uri into the
 * attachment's own local directory under its local file name. Images go to the Glide prestore
 * under the given file name, from either a Uri or raw bytes.
 */
package com.bellenor.controller.business.processes;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bellenor.app.glide.GlidePrestore;
import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.utils.Logger;
import com.bellenor.utils.SysUtils;

import java.io.File;

public class BackupProcess {

	public static void backupAttachment(Context context, Uri dataUri, BaseAttachment attachment) {
		File dataDir = attachment.getLocalDir(context);

		// Nothing is copied when the attachment has no local directory or an empty file name, and
		// no error is reported in either case.
		if (dataDir != null) {
			String filename = attachment.getLocalFilename(context);
			if (!TextUtils.isEmpty(filename)) {
				if (!dataDir.exists()) {
					dataDir.mkdirs();
				}
				File file = new File(dataDir, filename);
				if (SysUtils.copyUriToFile(context.getContentResolver(), dataUri, file)) {
					// Only a successful copy is logged. Checking isEnabled first avoids building
					// the path string when logging is off.
					if (Logger.isEnabled()) {
						Logger.logd(BackupProcess.class.getSimpleName(),
								"copied attachment file to: " + file.getAbsolutePath());
					}
				}
			}
		}
	}

	public static void backupImage(Context context, Uri dataUri, String filename) {
		GlidePrestore.save(context, filename, dataUri);
	}

	public static void backupImage(Context context, byte[] data, String filename) {
		GlidePrestore.save(context, filename, data);
	}

}

/*
 * Carries a DRM session, an OfflineLicenseHelper and a SettableFuture so that one of three static
 * OfflineLicenseHelper routines can run later as a Runnable. Kind 0 picks e, kind 1 picks a, and
 * any other value picks c.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class DrmLicenseRunnable implements Runnable {
	public final OfflineLicenseHelper helper;
	public final DrmSession session;
	public final int kind;
	public final SettableFuture future;

	public DrmLicenseRunnable(OfflineLicenseHelper helper, SettableFuture future, DrmSession session, int kind) {
		this.kind = kind;
		this.helper = helper;
		this.future = future;
		this.session = session;
	}

	/**
	 * Shorthand for kind 1; its argument order differs from the four-argument constructor, with
	 * the session first.
	 */
	public DrmLicenseRunnable(DrmSession session, OfflineLicenseHelper helper, SettableFuture future) {
		this.kind = 1;
		this.helper = helper;
		this.session = session;
		this.future = future;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		DrmSession session = this.session;
		SettableFuture future = this.future;
		OfflineLicenseHelper helper = this.helper;
		switch (kind) {
			default: {
				OfflineLicenseHelper.c(session, helper, future);
				return;
			}
			case 0: {
				OfflineLicenseHelper.e(session, helper, future);
				return;
			}
			case 1: {
				OfflineLicenseHelper.a(session, helper, future);
				return;
			}
		}
	}
}

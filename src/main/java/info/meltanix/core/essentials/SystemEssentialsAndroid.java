/*
 * Tells whether a separate key package is installed by asking the package manager for it.
 */
package info.meltanix.core.essentials;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemEssentialsAndroid {
	private static final String AD_FREE_PACKAGE = "info.meltanix.adfree";

	/** True only when the ad-free key app is installed. */
	public static boolean isAdFree(final Context context) {
		try {
			// Only whether the lookup throws matters; the info it returns is discarded.
			context.getPackageManager().getPackageInfo(AD_FREE_PACKAGE, 0);
			return true;
		} catch (final PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

/*
 * Supplies a themed context from which dialogs can be built for an activity.
 */
package info.meltanix.core.essentials;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class UIEssentialsAndroid {
	/**
	 * The activity wrapped in the system's light dialog theme, so dialogs take the system's look
	 * while the activity keeps its own theme.
	 */
	public static Context getDialogContext(final Activity activity) {
		// Each call makes a new wrapper with the activity as its base context.
		return new ContextThemeWrapper(activity,
				android.R.style.Theme_DeviceDefault_Light_Dialog);
	}
}

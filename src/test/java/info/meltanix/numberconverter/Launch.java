/*
 * Drives MainActivity by hand under Robolectric. main runs this class through JUnit, and its one
 * test builds the activity and then loops over input lines until the input ends. act turns each
 * line into an action on the screen. After the looper idles, show prints the screen along with any
 * toast, clipboard text, started intent or dialog that it has not yet reported; the last fields
 * track what was already printed.
 */
package info.meltanix.numberconverter;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The start, not a test: Robolectric plays the Android host that launches MainActivity. Reads one
 * action a line from standard input and, after each, prints what the screen shows and anything new.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/**
	 * Writes straight to file descriptor 1 in UTF-8 with autoflush, so every line appears at once
	 * and the degree sign comes through intact.
	 */
	private final PrintStream out = new PrintStream(new FileOutputStream(
			FileDescriptor.out), true, StandardCharsets.UTF_8);
	private ActivityController<MainActivity> controller;
	private Toast lastToast;
	private CharSequence lastClip;
	private AlertDialog lastDialog;

	public static void main(final String[] args) {
		// Has Robolectric instrument the Android classes at run time instead of using its
		// preinstrumented jars.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		final Result result = new JUnitCore().run(Launch.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// The exit status is 0 only if the run passed; a thrown exception, such as a bad pick
		// number, makes it 1.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		show();
		final BufferedReader in = new BufferedReader(new InputStreamReader(
				System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			out.println("> " + line);
			act(line.trim());
			// Lets the work posted by the action run before the screen is printed.
			shadowOf(Looper.getMainLooper()).idle();
			show();
		}
	}

	private void act(final String line) {
		final MainActivity activity = controller.get();
		if (line.startsWith("pick ")) {
			((Spinner) activity.findViewById(R.id.SpinnerResults))
					.setSelection(Integer.parseInt(line.substring(5).trim()) - 1);
		} else if (line.startsWith("tap ")) {
			// The name after tap is looked up as an id resource in the app's package, for example
			// tap TextViewResult.
			activity.findViewById(activity.getResources().getIdentifier(
					line.substring(4).trim(), "id", activity.getPackageName()))
					.performClick();
		} else if (line.equals("resume")) {
			controller.pause().stop().restart().resume();
			// 3500 ms is the delay after which MainActivityTest sees the rate dialog on the
			// seventh resume.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		} else if (lastDialog != null && (line.equals("yes") || line.equals("no"))) {
			// yes and no count as answers only once a dialog has been printed; before that they
			// are typed into the field.
			lastDialog.getButton(line.equals("yes") ? DialogInterface.BUTTON_POSITIVE
					: DialogInterface.BUTTON_NEGATIVE).performClick();
		} else if (line.equals("restart")) {
			// Destroys the current activity before building a new one, as a cold start would.
			controller.pause().stop().destroy();
			controller = Robolectric.buildActivity(MainActivity.class).setup();
			out.println("(a new activity)");
		} else {
			((TextView) activity.findViewById(R.id.SearchField)).setText(line);
		}
	}

	private void show() {
		final MainActivity activity = controller.get();
		out.println("number: "
				+ ((TextView) activity.findViewById(R.id.SearchField)).getText()
				+ " | conversion: "
				+ ((Spinner) activity.findViewById(R.id.SpinnerResults)).getSelectedItem()
				+ " | result: "
				+ ((TextView) activity.findViewById(R.id.TextViewResult)).getText()
				+ " | ad in DfpAD: "
				+ (((ViewGroup) activity.findViewById(R.id.DfpAD)).getChildCount() > 0));
		// Compared by identity, so a new toast with the same text is still printed.
		if (ShadowToast.getLatestToast() != lastToast) {
			lastToast = ShadowToast.getLatestToast();
			out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		final CharSequence clip = activity.getSystemService(ClipboardManager.class).getText();
		// Compared by content, so copying the same text again prints nothing.
		if (clip != null && !clip.equals(lastClip)) {
			lastClip = clip;
			out.println("clipboard: " + clip);
		}
		// Each call takes one intent off the queue, so each start is printed once and any extra
		// starts wait for later calls to show.
		final Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			out.println("started: " + started.getData());
		}
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The dialog stored here is the one that yes and no will answer.
		if (dialog != null && dialog != lastDialog) {
			lastDialog = dialog;
			out.println("dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
		}
	}
}

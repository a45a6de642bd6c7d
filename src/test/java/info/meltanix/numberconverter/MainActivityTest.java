/*
 * Checks how MainActivity behaves beyond the conversions: its layout and defaults, copying the
 * result, the store links, the delayed rate prompt, keeping the chosen conversion across
 * activities and the life of the ad banner. launch idles the looper after setup, so start-up work
 * has run before any assert.
 */
package info.meltanix.numberconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Both the title icon and the yes button of the rate dialog lead to this page.
	 */
	private static final String STORE_PAGE = "market://details?id=info.meltanix.numberconverter";

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ActivityController<MainActivity> launch() {
		final ActivityController<MainActivity> controller = Robolectric
				.buildActivity(MainActivity.class).setup();
		idle();
		return controller;
	}

	private static String nextStarted(final MainActivity activity) {
		// Takes one started intent off the queue; if nothing was started, getData is called on
		// null and the test fails.
		return shadowOf(activity).getNextStartedActivity().getData().toString();
	}

	@Test
	public void startShowsTitleBarFieldListAndResult() {
		final MainActivity activity = launch().get();
		assertNotNull(activity.findViewById(R.id.title_icon));
		assertNotNull(activity.findViewById(R.id.title_bar_website));
		assertNotNull(activity.findViewById(R.id.SearchField));
		final Spinner spinner = activity.findViewById(R.id.SpinnerResults);
		assertEquals(21, spinner.getCount());
		assertEquals("Digital root", spinner.getSelectedItem());
		assertEquals("-", ((TextView) activity.findViewById(R.id.TextViewResult)).getText());
	}

	@Test
	public void tapOnResultCopiesItAndShowsToast() {
		final MainActivity activity = launch().get();
		((TextView) activity.findViewById(R.id.SearchField)).setText("38");
		activity.findViewById(R.id.TextViewResult).performClick();
		// The digital root of 38 is 2, and the tap copies exactly that text.
		assertEquals("2", activity.getSystemService(ClipboardManager.class).getText().toString());
		assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void titleIconAndButtonOpenStorePages() {
		final MainActivity activity = launch().get();
		activity.findViewById(R.id.title_icon).performClick();
		assertEquals(STORE_PAGE, nextStarted(activity));
		// nextStarted already consumed the first intent, so this reads the one from the second
		// click.
		activity.findViewById(R.id.title_bar_website).performClick();
		assertEquals("market://search?q=pub:examplepublisher", nextStarted(activity));
	}

	@Test
	public void rateDialogShowsOnlyOnSeventhResumeAndYesOpensStorePage() {
		final ActivityController<MainActivity> controller = launch();
		// Setup counts as resume 1, so this loop makes resumes 2 to 7; idling 3499 ms after each
		// one would have shown any dialog left over from an earlier resume.
		for (int resume = 2; resume <= 7; resume++) {
			controller.pause().stop().restart().resume();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3499));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		// This 1 ms brings the seventh resume's wait to 3500 ms, and only then does the dialog
		// appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you like this app? Please rate it.",
				((TextView) dialog.findViewById(android.R.id.message)).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(STORE_PAGE, nextStarted(controller.get()));
	}

	@Test
	public void rateDialogIsDroppedWhenActivityIsDestroyedBeforeIt() {
		final ActivityController<MainActivity> controller = launch();
		// Nothing idles here, so the seventh resume's dialog is still pending when the activity is
		// destroyed, and it must never show.
		for (int resume = 2; resume <= 7; resume++) {
			controller.pause().stop().restart().resume();
		}
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void chosenConversionIsRestoredWhenCreatedAgain() {
		final ActivityController<MainActivity> first = launch();
		((Spinner) first.get().findViewById(R.id.SpinnerResults)).setSelection(1);
		idle();
		first.pause().stop().destroy();
		// launch builds a brand-new activity with no saved instance state, so the choice of index
		// 1, Zodiac degree, has to survive outside that state.
		final MainActivity again = launch().get();
		assertEquals("Zodiac degree",
				((Spinner) again.findViewById(R.id.SpinnerResults)).getSelectedItem());
	}

	@Test
	public void adSitsInDfpADUntilActivityIsDestroyed() {
		final ActivityController<MainActivity> controller = launch();
		// The container is kept so its children can still be counted after destroy.
		final ViewGroup ad = controller.get().findViewById(R.id.DfpAD);
		assertTrue(ad.getChildAt(0) instanceof PublisherAdView);
		controller.pause().stop().destroy();
		assertEquals(0, ad.getChildCount());
	}

	@Test
	public void noAdWhenAdFreeKeyAppIsInstalled() {
		final PackageInfo key = new PackageInfo();
		key.packageName = "info.meltanix.adfree";
		// Registered before launch, so the key lookup at start-up finds the package and no ad view
		// is added.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(key);
		final ViewGroup ad = launch().get().findViewById(R.id.DfpAD);
		assertEquals(0, ad.getChildCount());
	}
}

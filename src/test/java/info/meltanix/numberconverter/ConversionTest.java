/*
 * Checks MainActivity's conversions through its visible widgets under Robolectric. Each test gets
 * a fresh activity, chooses a conversion by its 1-based place in the list, types a number and
 * reads the result text, which is a dash when there is no result.
 */
package info.meltanix.numberconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

/** The conversions, through the number field, the list and the result of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {
	private MainActivity activity;

	/**
	 * Runs before every test, so no selection or typed text carries over from one test to the
	 * next.
	 */
	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Picks conversion n (1-21, as listed). */
	private void pick(final int n) {
		((Spinner) activity.findViewById(R.id.SpinnerResults)).setSelection(n - 1);
		// Idles the main looper so the work the selection queues has run before the result is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String type(final String text) {
		((TextView) activity.findViewById(R.id.SearchField)).setText(text);
		// The result is read at once, with no idle, so the activity must update it as soon as the
		// text changes.
		return ((TextView) activity.findViewById(R.id.TextViewResult)).getText().toString();
	}

	private String convert(final int n, final String text) {
		// Picking first means the typed text is converted with the chosen conversion.
		pick(n);
		return type(text);
	}

	@Test
	public void emptyZeroNonNumbersAndTooLargeGiveDash() {
		assertEquals("-", type(""));
		// 2147483648 is one past Integer.MAX_VALUE, so input that overflows an int gives a dash,
		// as zero does.
		assertEquals("-", type("0"));
		assertEquals("-", type("abc"));
		assertEquals("-", type("2147483648"));
	}

	@Test
	public void plusDotAndMinusAreCleanedAway() {
		// The minus and the dot are stripped, which leaves 45 in the field, and 4 + 5 = 9.
		assertEquals("9", type("-4.5"));
		assertEquals("45", ((TextView) activity.findViewById(R.id.SearchField)).getText()
				.toString());
	}

	@Test
	public void changingConversionRecomputesResult() {
		// The default conversion is the digital root: 38 gives 3 + 8 = 11, then 1 + 1 = 2; picking
		// another conversion must redo the result from the same 38.
		assertEquals("2", type("38"));
		pick(2);
		assertEquals("8° Taurus",
				((TextView) activity.findViewById(R.id.TextViewResult)).getText());
	}

	@Test
	public void digitalRoot() {
		assertEquals("2", convert(1, "38"));
		// A multiple of 9 gives 9, not 0.
		assertEquals("9", convert(1, "18"));
	}

	@Test
	public void zodiacDegreeAndItsOpposite() {
		assertEquals("8° Taurus", convert(2, "38"));
		assertEquals("30° Pisces", convert(2, "360"));
		assertEquals("1° Aries", convert(2, "361"));
		assertEquals("6° Scorpio", convert(3, "38"));
		assertEquals("30° Pisces", convert(3, "182"));
		assertEquals("2", convert(3, "2"));
	}

	@Test
	public void lunarMansionByDegreeAndByOrder() {
		// 13 gives 12 * 28 / 360 = 0, so mansion 1, and 14 gives 364 / 360 = 1, so mansion 2; the
		// two straddle a boundary.
		assertEquals("AL_SHARATAIN", convert(4, "13"));
		assertEquals("AL_BUTAIN", convert(4, "14"));
		assertEquals("AL_THURAYYA", convert(4, "38"));
		assertEquals("AL_IKLIL", convert(5, "38"));
		assertEquals("AL_JABHA", convert(6, "38"));
		assertEquals("AL_SHARATAIN", convert(6, "29"));
		assertEquals("AL_NATHRA", convert(7, "38"));
	}

	@Test
	public void letter() {
		// 38 is mansion 3, which is ordinal 2, and Letter's ordinal 2 is AYN.
		assertEquals("AYN", convert(8, "38"));
		assertEquals("DAL", convert(9, "38"));
		assertEquals("SHIN", convert(10, "38"));
	}

	@Test
	public void manifestationWithNoneOnTheLastRow() {
		// 38 is mansion 3, whose name is AL_BATIN with the level NATURE; 360 is mansion 28, whose
		// name has no level.
		assertEquals("NATURE", convert(12, "38"));
		assertEquals("-", convert(12, "360"));
		assertEquals("MOON", convert(13, "38"));
		assertEquals("SPHERE_OF_FIXED_STARS", convert(14, "38"));
		assertEquals("-", convert(14, "28"));
	}

	@Test
	public void divineName() {
		assertEquals("AL_BATIN", convert(16, "38"));
		assertEquals("RAFI_AL_DARAJAT", convert(16, "360"));
		assertEquals("AL_MUBIN", convert(17, "38"));
		assertEquals("AL_BAITH", convert(18, "30"));
	}

	@Test
	public void heavenByOrder() {
		assertEquals("MARS", convert(20, "38"));
		assertEquals("SATURN", convert(21, "38"));
	}
}

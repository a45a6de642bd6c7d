/*
 * Holds a zodiac degree and renders it as a degree within its sign.
 */
package info.meltanix.core.cosmology;

/** One of the 360 degrees of the zodiac, numbered 1..360 from the start of Aries. */
public class ZodiacDegree {
	private static final String[] SIGNS = { "Aries", "Taurus", "Gemini",
			"Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius",
			"Capricorn", "Aquarius", "Pisces" };

	public final int degree;

	public ZodiacDegree(final int degree) {
		this.degree = degree;
	}

	/** The degree 180 further on, wrapping past 360. */
	public ZodiacDegree getOppositeZodiacDegree() {
		// Degree 38 gives 217 % 360 + 1 = 218, and degree 360 gives 539 % 360 + 1 = 180.
		return new ZodiacDegree((degree + 179) % 360 + 1);
	}

	/** The degree inside its sign and the sign, e.g. degree 38 is "8° Taurus". */
	@Override
	public String toString() {
		// Expects 1..360: degree 360 gives sign 11, Pisces, but 361 would index past the end of
		// SIGNS.
		final int sign = (degree - 1) / 30;
		return (degree - sign * 30) + "° " + SIGNS[sign];
	}
}

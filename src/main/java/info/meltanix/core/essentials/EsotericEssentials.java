/*
 * Chains a number to a zodiac degree and then to a lunar mansion, then reads the letter or divine
 * name at that mansion's ordinal, so the orders of the enums must stay aligned.
 */
package info.meltanix.core.essentials;

import info.meltanix.core.cosmology.ZodiacDegree;
import info.meltanix.core.cosmology.ZodiacMansion;
import info.meltanix.core.ontology.DivineName;
import info.meltanix.core.ontology.Letter;

/** Maps numbers onto the zodiac, the lunar mansions and what stands on their rows. */
public class EsotericEssentials {
	/** The zodiac degree of a number x >= 1, counting round the circle of 360. */
	public static ZodiacDegree asZodiacDegree(final int x) {
		// 361 wraps to 1 and 720 to 360, while x = 0 would give degree 0.
		return new ZodiacDegree((x - 1) % 360 + 1);
	}

	/** The mansion of a degree: 28 equal mansions from 0° Aries. */
	public static ZodiacMansion asZodiacMansion(final ZodiacDegree d) {
		// Degree 38 gives 37 * 28 / 360 = 2, so mansion 3, and degree 360 gives 27, so mansion 28.
		return getZodiacMansion((d.degree - 1) * 28 / 360 + 1);
	}

	public static ZodiacMansion asZodiacMansion(final int x) {
		return asZodiacMansion(asZodiacDegree(x));
	}

	/** The nth mansion, n in 1..28. */
	public static ZodiacMansion getZodiacMansion(final int n) {
		// An n outside 1..28 throws ArrayIndexOutOfBoundsException.
		return ZodiacMansion.values()[n - 1];
	}

	public static Letter asLetter(final ZodiacDegree d) {
		return Letter.values()[asZodiacMansion(d).ordinal()];
	}

	public static Letter asLetter(final int x) {
		return asLetter(asZodiacDegree(x));
	}

	public static DivineName getDivineName(final ZodiacMansion m) {
		return DivineName.values()[m.ordinal()];
	}
}

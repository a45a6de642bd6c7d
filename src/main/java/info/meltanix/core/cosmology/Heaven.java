/*
 * Fixes the heavens' order as ordinals, SATURN at 0 and MOON at 6.
 */
package info.meltanix.core.cosmology;

/** The seven heavens, from the highest down. */
public enum Heaven {
	SATURN, JUPITER, MARS, SUN, VENUS, MERCURY, MOON
}

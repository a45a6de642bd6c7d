/*
 * Lists 27 levels, one fewer than the mansions, and DivineName gives them to its first 27
 * constants in order.
 */
package info.meltanix.core.ontology;

/** The 27 levels of manifestation, in the order of the lunar mansions; the 28th has none. */
public enum Manifestation {
	FIRST_INTELLECT, UNIVERSAL_SOUL, NATURE, DUST, UNIVERSAL_BODY, SHAPE, THRONE, FOOTSTOOL, STARLESS_SPHERE, SPHERE_OF_FIXED_STARS, SATURN, JUPITER, MARS, SUN, VENUS, MERCURY, MOON, FIRE, AIR, WATER, EARTH, MINERALS, PLANTS, ANIMALS, ANGELS, JINN, MAN
}

/*
 * Lists 28 names, each tied to a Manifestation; EsotericEssentials picks one by a mansion's
 * ordinal, so the order of the constants is what links a name to its mansion.
 */
package info.meltanix.core.ontology;

/** The 28 divine names, in the order of the lunar mansions, each with its level of manifestation. */
public enum DivineName {
	/**
	 * The Nth name carries the Nth Manifestation for ordinals 0 to 26, so the two enums stay in
	 * step.
	 */
	AL_BADI(Manifestation.FIRST_INTELLECT),
	AL_BAITH(Manifestation.UNIVERSAL_SOUL),
	AL_BATIN(Manifestation.NATURE),
	AL_AKHIR(Manifestation.DUST),
	AL_ZAHIR(Manifestation.UNIVERSAL_BODY),
	AL_HAKIM(Manifestation.SHAPE),
	AL_MUHIT(Manifestation.THRONE),
	AL_SHAKUR(Manifestation.FOOTSTOOL),
	AL_GHANI(Manifestation.STARLESS_SPHERE),
	AL_MUQTADIR(Manifestation.SPHERE_OF_FIXED_STARS),
	AL_RABB(Manifestation.SATURN),
	AL_ALIM(Manifestation.JUPITER),
	AL_QAHIR(Manifestation.MARS),
	AL_NUR(Manifestation.SUN),
	AL_MUSAWWIR(Manifestation.VENUS),
	AL_MUHSI(Manifestation.MERCURY),
	AL_MUBIN(Manifestation.MOON),
	AL_QABID(Manifestation.FIRE),
	AL_HAYY(Manifestation.AIR),
	AL_MUHYI(Manifestation.WATER),
	AL_MUMIT(Manifestation.EARTH),
	AL_AZIZ(Manifestation.MINERALS),
	AL_RAZZAQ(Manifestation.PLANTS),
	AL_MUDHILL(Manifestation.ANIMALS),
	AL_QAWI(Manifestation.ANGELS),
	AL_LATIF(Manifestation.JINN),
	AL_JAMI(Manifestation.MAN),
	/**
	 * Callers that read manifestation must handle null; for degree 360, which is mansion 28,
	 * ConversionTest expects a dash.
	 */
	RAFI_AL_DARAJAT(null);

	/** Null for RAFI_AL_DARAJAT, the 28th, which has none. */
	public final Manifestation manifestation;

	private DivineName(final Manifestation manifestation) {
		this.manifestation = manifestation;
	}
}

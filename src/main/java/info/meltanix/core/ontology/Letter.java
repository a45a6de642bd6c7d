/*
 * Lists 28 letters, and EsotericEssentials picks one by a lunar mansion's ordinal.
 */
package info.meltanix.core.ontology;

/** The 28 letters, in the order of the lunar mansions. */
public enum Letter {
	HAMZA, HA, AYN, HHA, GHAYN, KHA, QAF, KAF, JIM, SHIN, YA, DAD, LAM, NUN, RA, TTA, DAL, TA, ZAY, SIN, SAD, ZZA, THA, DHAL, FA, BA, MIM, WAW
}

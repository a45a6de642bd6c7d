package info.meltanix.numberconverter;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}

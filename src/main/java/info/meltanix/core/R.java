package info.meltanix.core;

public final class R {
	public static final class array {
		public static final int POLARITY = 0x7f050000;
	}

	public static final class drawable {
		public static final int directory_icon = 0x7f02001a;
		public static final int directory_up = 0x7f02001b;
		public static final int file_icon = 0x7f02001c;
		public static final int ic_launcher = 0x7f02001d;
		public static final int icon = 0x7f020022;
	}

	public static final class string {
		public static final int ALTITUDE = 0x7f040001;
		public static final int BACK = 0x7f040019;
		public static final int CITY = 0x7f040000;
		public static final int CLEAR = 0x7f04000b;
		public static final int COPY = 0x7f040025;
		public static final int COPIED_TO_CLIPBOARD = 0x7f040026;
		public static final int DOWNLOADING = 0x7f040014;
		public static final int ENTER_PASSWORD = 0x7f040012;
		public static final int FAR = 0x7f040017;
		public static final int GO = 0x7f040022;
		public static final int INPUT = 0x7f04000c;
		public static final int INPUT_LANGUAGE = 0x7f04000e;
		public static final int IS_SELECTED = 0x7f040004;
		public static final int LOADING = 0x7f04001e;
		public static final int MINUTES = 0x7f04001c;
		public static final int NA = 0x7f040002;
		public static final int NA_SPEECH_RECOGNITION = 0x7f04001f;
		public static final int NEAR = 0x7f040018;
		public static final int NO_INTERNET = 0x7f04001a;
		public static final int NO_STORAGE_EXT = 0x7f04001b;
		public static final int NOT_SUPPORTED = 0x7f040023;
		public static final int OK = 0x7f04001d;
		public static final int OPEN_FILE = 0x7f040007;
		public static final int OUTPUT = 0x7f04000d;
		public static final int OUTPUT_LANGUAGE = 0x7f04000f;
		public static final int PASSWORD = 0x7f040011;
		public static final int PAUSE = 0x7f040015;
		public static final int PAUSED = 0x7f040013;
		public static final int RATEAPP = 0x7f040020;
		public static final int READ_FROM_FILE = 0x7f040009;
		public static final int RESUME = 0x7f040016;
		public static final int SAVE_FILE = 0x7F040008;
		public static final int SAVE_TO_FILE = 0x7F04000A;
		public static final int SEARCH = 0x7f040021;
		public static final int SELECT_FILE = 0x7F040006;
		public static final int SELECT_FOLDER = 0x7F040005;
		public static final int SETTINGS = 0x7f040010;
		public static final int SHARE = 0x7f040003;
		public static final int UPDATING = 0x7f040024;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;

		public static final int AppTheme = 0x7f060001;
	}
}

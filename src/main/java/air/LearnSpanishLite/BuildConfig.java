package air.LearnSpanishLite;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "air.LearnSpanishLite";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "LearnSpanish_google";
    public static final int VERSION_CODE = 2000000;
    public static final String VERSION_NAME = "2.0.0";
    public static final boolean IS_FREE = true;
}

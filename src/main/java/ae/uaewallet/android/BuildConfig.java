package ae.uaewallet.android;

/** What Gradle would have generated for this build: the code reads DEBUG. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ae.uaewallet.android";
    public static final String VERSION_NAME = "1.0";
}

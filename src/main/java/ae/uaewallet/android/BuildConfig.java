package ae.uaewallet.android;

/** What the Android build would have generated: the code reads DEBUG (a release build here). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}

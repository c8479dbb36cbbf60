package de.garlania.almerioV2;

/**
 * What Robolectric runs in the tests instead of AlmeRioApp. On Android every process has a default
 * uncaught-exception handler, which Crashlytics chains to; the test JVM has none, so one that only
 * prints stands in for it, as the JVM would without Crashlytics.
 */
public class TestAlmeRioApp extends AlmeRioApp {

    @Override
    public void onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        super.onCreate();
    }
}

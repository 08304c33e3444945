package app.resources;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application, so that code without a context of its own can read resources.
 */
public final class AppInitializer {

    private static Application application;

    private AppInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context getAppContext() {
        return application;
    }
}

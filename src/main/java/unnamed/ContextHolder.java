package unnamed;

import android.app.Application;

/**
 * Holds the application for helpers that have no context of their own.
 */
public final class ContextHolder {
    private static Application application;

    private ContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application get() {
        return application;
    }
}

package unnamed

import android.app.Application

/**
 * The application base that the app's own application class extends.
 */
open class BaseApplication : Application()

package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback: a composable lambda's body (composer, changed flags) or a hot-intent
 * item's action (activity, view model).
 */
public interface ClickHandler extends Function2<Object, Object, Object> {
}

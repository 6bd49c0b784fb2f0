package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument supplier, such as the view-model store, factory and extras producers of a lazy
 * view model.
 */
public interface Producer<T> extends Function0<T> {
}

package unnamed;

import kotlin.jvm.functions.Function0;

/** A lambda of the decompiled Compose code: Kotlin's Function0 under this name (raw, as the code casts it). */
@SuppressWarnings("rawtypes")
public interface Action extends Function0 {
}

package unnamed;

import kotlin.jvm.functions.Function3;

/** A lambda of the decompiled Compose code: Kotlin's Function3 under this name (raw, as the code casts it). */
@SuppressWarnings("rawtypes")
public interface TriFunction extends Function3 {
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** A lambda of the decompiled Compose code: Kotlin's Function1 under this name (raw, as the code casts it). */
@SuppressWarnings("rawtypes")
public interface ValueCallback extends Function1 {
}

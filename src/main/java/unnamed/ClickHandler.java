package unnamed;

import kotlin.jvm.functions.Function2;

/** A lambda of the decompiled Compose code: Kotlin's Function2 under this name (raw, as the code casts it). */
@SuppressWarnings("rawtypes")
public interface ClickHandler extends Function2 {
}

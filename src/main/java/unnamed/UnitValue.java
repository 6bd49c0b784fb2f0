package unnamed;

/** The value the decompiled code's lambdas and helpers return (Kotlin's Unit under its own name). */
public enum UnitValue {
    INSTANCE
}

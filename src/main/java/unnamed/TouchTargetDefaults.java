/*
 * Holds touch-target defaults: a 48 x 48 minimum size packed into a long, and a local created from
 * a supplier that always returns true. Both static initializers run in textual order, so the local
 * is created before it is aliased.
 */
package unnamed;

public abstract class TouchTargetDefaults {

    public static boolean isEnabled() { return true; }


    /**
     * The minimum touch-target size, 48 x 48.
     */
    private static final long minTouchTargetSize = u94.a(s94.j(48.0f), s94.j(48.0f));

    private static final t29 touchTargetLocal;

    static {
        // isEnabled always returns true, so the local's supplied default is true.
        touchTargetLocal = gb3.j(TouchTargetDefaults::isEnabled);
    }

    private static final t29 defaultTouchTarget;
    static {
        // Refers to the same object as touchTargetLocal; if this block came before the one above,
        // it would capture null.
        defaultTouchTarget = touchTargetLocal;
    }

    public static final t29 getTouchTargetLocal() {
        return touchTargetLocal;
    }

    public static final long getMinTouchTargetSize() {
        return minTouchTargetSize;
    }

    public static final zj7 applyTouchTarget(zj7 modifier) {
        // Chains ij7.b onto the given modifier through d and returns the result.
        return modifier.d(ij7.b);
    }
}

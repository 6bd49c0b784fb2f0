/*
 * Resolves a value for a capability and a node in up to three steps: a type check by the
 * capability, a per-capability map keyed by de9.b of the node's class, then a factory stored per
 * capability. It returns null when the type check fails or when neither source yields anything.
 * Only the handler and factory maps are read here.
 */
package unnamed;

import java.util.Map;

/**
 * Resolves a value for a capability and node: first by the node's class, then through a
 * registered factory.
 */
public final class TypeDispatchRenderer extends maa {
    public final Map handlersByKey;

    private final Map factoriesByKey;

    private final Map cache;

    private final Map registry;

    private final boolean enabled;
    private final Map typeHandlers;
    public TypeDispatchRenderer(Map typeHandlers, Map handlersByKey, Map factoriesByKey, Map cache, Map registry, boolean enabled) {
        super(null);
        this.typeHandlers = typeHandlers;
        this.handlersByKey = handlersByKey;
        this.factoriesByKey = factoriesByKey;
        this.cache = cache;
        this.registry = registry;
        this.enabled = enabled;

    }

    @Override
    public gaa resolve(ch6 capability, Object node) {
        // A node the capability rejects never reaches the lookups and yields null.
        boolean validType = capability.b(node);
        if (!validType) {
            return null;
        }

        Class cls = node.getClass();

        // A missing map for this capability is not an error; resolution falls through to the
        // factory step.
        Map typeMap = (Map) this.handlersByKey.get(capability);

        sh6 renderer = null;
        if (typeMap != null) {
             renderer = (sh6) typeMap.get(de9.b(cls));

        }

        if (renderer == null) {
            renderer = null;
        }
        if (renderer != null) {
            return renderer;
        }

        Object o = this.factoriesByKey.get(capability);
        zb5 factory = null;
        // The stored object is used as a factory only when ptb.i(o, 1) holds; otherwise it stays
        // null and resolve returns null.
        if (ptb.i(o, 1)) {
            factory = (zb5) o;
        }
        if (factory != null) {
            // The factory's result is cast to gaa and returned as is, even if it is null.
            return (gaa) factory.invoke(node);
        }

        return null;
    }
}

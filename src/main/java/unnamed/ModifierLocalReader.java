package unnamed;

public abstract class ModifierLocalReader {

    /**
     * Reads the current value of the given composition local for the node, which must be attached.
     */
    public static final Object currentCompositionLocal(bb3 node, za3 local) {
        // The read below runs only if f16.b returns.
        if (!node.s().x2()) {
            f16.b("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        return o24.q(node).T().b(local);
    }
}

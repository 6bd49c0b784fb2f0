package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's layout node companion (ComposeUiNode: constructor and setters) under the decompiled code's name. */
public final class ComposeNode {
    public static final Companion Companion = new Companion();

    private ComposeNode() {
    }

    public static final class Companion {
        private Companion() {
        }

        public NodeFactory getConstructor() {
            return () -> ComposeUiNode.Companion.getConstructor().invoke();
        }

        public Function2<ComposeUiNode, MeasurePolicy, Unit> getSetMeasurePolicy() {
            return ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        public Function2<ComposeUiNode, CompositionLocalMap, Unit> getSetResolvedCompositionLocals() {
            return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }

        public Function2<ComposeUiNode, Integer, Unit> getSetCompositeKeyHash() {
            return ComposeUiNode.Companion.getSetCompositeKeyHash();
        }

        public Function1<ComposeUiNode, Unit> getInitializer() {
            return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        }

        public Function2<ComposeUiNode, Modifier, Unit> getSetModifier() {
            return ComposeUiNode.Companion.getSetModifier();
        }
    }
}

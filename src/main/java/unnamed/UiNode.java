package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node constructor and setters (ComposeNode) under the names the PIN dialog uses. */
public final class UiNode {
    public static final Factory FACTORY = new Factory();

    private UiNode() {
    }

    public static final class Factory {
        private final ComposeNode.Companion node = ComposeNode.Companion;

        private Factory() {
        }

        public Action constructor() {
            return node.getConstructor()::invoke;
        }

        public Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy() {
            return node.getSetMeasurePolicy();
        }

        public Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap() {
            return node.getSetResolvedCompositionLocals();
        }

        public Function2<ComposeUiNode, Integer, Unit> setKeyHash() {
            return node.getSetCompositeKeyHash();
        }

        public Function1<ComposeUiNode, Unit> syncKeyHash() {
            return node.getInitializer();
        }

        public Function2<ComposeUiNode, Modifier, Unit> setModifier() {
            return node.getSetModifier();
        }
    }
}

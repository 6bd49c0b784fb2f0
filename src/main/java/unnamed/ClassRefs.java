package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Kotlin class references for Java classes.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static <T> KClass<T> get(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}

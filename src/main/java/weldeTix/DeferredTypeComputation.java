/*
 * A Supplier that captures a substitutor and a TypeUtils instance; each invoke passes them to
 * TypeUtils.computeDeferred, so the work runs only when requested.
 */
package weldeTix;

class DeferredTypeComputation implements functions.Supplier {
    private final kotlin.reflect.jvm.internal.impl.types.checker.g_2 substitutor;

    private final TypeUtils typeUtils;

    public DeferredTypeComputation(kotlin.reflect.jvm.internal.impl.types.checker.g_2 substitutor, TypeUtils typeUtils) {
        this.substitutor = substitutor;
        this.typeUtils = typeUtils;
    }

    @Override
    public Object invoke() {
        return TypeUtils.computeDeferred(substitutor, typeUtils);
    }
}

/*
 * Describes a callable by its parameters, supertypes, containing declaration and built-ins, and
 * provides a substitute operation that takes a substitutor and returns another callable
 * descriptor.
 */
package weldeTix;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends descriptors.DescriptorBase {
    List<declarations.ValueParameter> getParameters();

    boolean isAbstract();

    kotlin.reflect.jvm.internal.impl.builtins.j_2 getBuiltIns();

    Collection<KotlinType> getSupertypes();

    CallableDescriptor substitute(kotlin.reflect.jvm.internal.impl.types.checker.g_2 substitutor);

    declarations.DeclarationDescriptor getContainingDeclaration();
}

/*
 * Contract for a nullability flag and a mapping from one KotlinType to another.
 */
package weldeTix;

public interface TypeTransformer {
    boolean isNullable();

    KotlinType transformType(KotlinType type);
}

/*
 * Pairs an Enum constant with its oo.f_2 source, both kept in final fields.
 */
package app.reflect;

public final class EnumValue extends AnnotationSource implements fo.a_2 {
    public final Enum value;

    public EnumValue(oo.f_2 source, Enum value) {
        super(source);
        this.value = value;
    }
}

/*
 * Pairs an arbitrary Object value with its oo.f_2 source, both kept in final fields.
 */
package app.reflect;

public final class ObjectValue extends AnnotationSource implements fo.a_2 {
    public final Object value;

    public ObjectValue(oo.f_2 source, Object value) {
        super(source);
        this.value = value;
    }
}

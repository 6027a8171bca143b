/*
 * Pairs a Class value with its oo.f_2 source, both kept in final fields.
 */
package app.reflect;

public final class ClassValue extends AnnotationSource implements fo.a_2 {
    public final Class type;

    public ClassValue(oo.f_2 source, Class type) {
        super(source);
        this.type = type;
    }
}

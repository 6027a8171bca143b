/*
 * Abstract base that keeps the oo.f_2 source passed to its constructor for its subclasses.
 */
package app.reflect;

public abstract class AnnotationSource implements fo.a_2 {
    public final oo.f_2 source;

    public AnnotationSource(oo.f_2 source) {
        this.source = source;
    }
}

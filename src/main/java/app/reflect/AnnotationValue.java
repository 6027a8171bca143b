/*
 * Pairs a java.lang.annotation.Annotation with its oo.f_2 source and stores both in final fields
 * through the base constructor.
 */
package app.reflect;

import java.lang.annotation.Annotation;

public final class AnnotationValue extends AnnotationSource implements fo.a_2 {
    public final Annotation annotation;

    public AnnotationValue(oo.f_2 source, Annotation annotation) {
        super(source);
        this.annotation = annotation;
    }
}

/*
 * Abstract base with no members that implements fo.c_2.
 */
package app.reflect;

public abstract class AnnotationArgument implements fo.c_2 {
}

/*
 * Empty abstract base through which subclasses take on the Transform interface.
 */
package app.render;

public abstract class AbstractTransform implements Transform {}

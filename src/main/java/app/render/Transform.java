/*
 * A single no-argument, no-result method, so a caller can run any step without knowing its kind.
 */
package app.render;

/**
 * A transition step that applies an image result to its target (TransformImpl, AbstractTransform):
 * apply() runs it once.
 */
public interface Transform {
    void apply();
}

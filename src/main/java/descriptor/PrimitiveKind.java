/*
 * Abstract base for primitive kinds; hands its tag to DescriptorKind unchanged.
 */
package descriptor;

import kinds.DescriptorKind;

public abstract class PrimitiveKind extends DescriptorKind {
	public PrimitiveKind(final int tag) {
		super(tag);
	}
}

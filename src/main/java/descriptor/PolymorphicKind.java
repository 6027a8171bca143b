/*
 * Abstract base for polymorphic kinds; hands its tag to DescriptorKind unchanged.
 */
package descriptor;

import kinds.DescriptorKind;

public abstract class PolymorphicKind extends DescriptorKind {
	public PolymorphicKind(final int tag) {
		super(tag);
	}
}

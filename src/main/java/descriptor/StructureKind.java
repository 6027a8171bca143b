/*
 * Abstract base for structure kinds; hands its tag to DescriptorKind unchanged.
 */
package descriptor;

import kinds.DescriptorKind;

public abstract class StructureKind extends DescriptorKind {
	public StructureKind(final int tag) {
		super(tag);
	}
}

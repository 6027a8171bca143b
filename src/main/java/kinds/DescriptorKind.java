/*
 * Gives every subclass an integer tag that is fixed when it is constructed.
 */
package kinds;

/**
 * Base of the descriptor kinds in the descriptor package; the tag is the value each kind was
 * created with.
 */
public abstract class DescriptorKind {
	/**
	 * Final, so a kind's tag never changes after construction.
	 */
	public final int tag;

	public DescriptorKind(final int tag) {
		this.tag = tag;
	}
}

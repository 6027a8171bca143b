package descriptor;

import java.util.List;

import kinds.DescriptorKind;

/**
 * Describes the structure of a serializable class.
 */
public interface SerialDescriptor {
	/**
	 * Returns the name of this descriptor.
	 */
	public String getSerialName();

	/**
	 * Returns the kind of the class described by this descriptor.
	 */
	public DescriptorKind getKind();

	/**
	 * Returns 'true' if this serial descriptor is nullable, 'false' otherwise.
	 */
	public boolean isNullable();

	/**
	 * Returns number of elements in the structure described by this descriptor.
	 */
	public int getElementsCount();

	/**
	 * Returns the name of element at the given [index].
	 */
	public String getElementName(final int index);

	/**
	 * Returns the index of element associated with given [name].
	 */
	public int getElementIndex(final String name);

	/**
	 * Returns annotations associated with element at the given [index].
	 */
	public List getElementAnnotations(final int index);

	/**
	 * Returns the descriptor of the element at the given [index].
	 */
	public SerialDescriptor getElementDescriptor(final int index);

	/**
	 * Returns 'true' if the element at given [index] is optional.
	 */
	public boolean isElementOptional(final int index);

	/**
	 * Returns the annotations of this descriptor.
	 */
	public List getAnnotations();

	/**
	 * Returns `true` if descriptor represents an inline value class.
	 */
	public boolean isInline();
}

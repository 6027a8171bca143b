/*
 * Names a collection by its name and an optional parent document, so collection and document paths
 * alternate to form a nested path. Equality and hashing cover the name and the whole parent chain.
 */
package app.coroutines2

public class CollectionPath(public val parentDocument: DocumentPath?, public val name: String) {

    /**
     * A null parent marks a top-level collection.
     */
    public constructor(name: String): this(null, name)

    public fun document(documentName: String): DocumentPath = DocumentPath(documentName, this)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionPath) return false
        if (this.name != other.name) return false
        if (this.parentDocument != other.parentDocument) return false
        return true
    }

    public override fun hashCode(): Int {
        return 31 * this.name.hashCode() + (this.parentDocument?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        return "MPFirestoreCollectionPath(name=" + this.name + ", parentDocument=" + this.parentDocument + ")"
    }
}

/*
 * Names a document by its name and the collection that holds it. Equality, hashing and toString
 * recurse through the parent CollectionPath, so two paths match only when every level up to the
 * top collection matches.
 */
package app.coroutines2

public class DocumentPath(public val name: String, public val parentCollection: CollectionPath) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentPath) return false
        if (this.name != other.name) return false
        if (this.parentCollection != other.parentCollection) return false
        return true
    }

    public override fun hashCode(): Int {
        return 31 * this.name.hashCode() + this.parentCollection.hashCode()
    }

    public override fun toString(): String {
        return "MPFirestoreDocumentPath(name=" + this.name + ", parentCollection=" + this.parentCollection + ")"
    }
}

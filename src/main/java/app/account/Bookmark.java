/*
 * Value type for a span in one section of a book, given by a section index plus start and end
 * indices. equals and hashCode use all three fields, so bookmarks with the same numbers match as
 * set members and map keys.
 */
package app.account;

import text.StringFormat;
import util.StringHelpers;

public final class Bookmark {
    public final int endIndex;
    public final int sectionIndex;
    public final int startIndex;

    public Bookmark(int sectionIndex, int startIndex, int endIndex) {
        this.sectionIndex = sectionIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bookmark)) {
            return false;
        }
        Bookmark annotationSection = (Bookmark) obj;
        if (this.sectionIndex != annotationSection.sectionIndex) {
            return false;
        }
        if (this.startIndex != annotationSection.startIndex) {
            return false;
        }
        if (this.endIndex != annotationSection.endIndex) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Passes startIndex, sectionIndex's hash times 31, and 31 to StringHelpers.mix, then adds
        // endIndex's hash, so every field that equals checks feeds the hash.
        return Integer.hashCode(this.endIndex) + StringHelpers.mix(this.startIndex, Integer.hashCode(this.sectionIndex) * 31, 31);
    }

    public final String toString() {
        StringBuilder buildDescription = StringHelpers.buildDescription("Bookmark(sectionIndex=", this.sectionIndex,
            ", startIndexInsideSectionInclusiveAsOriginalIndex=", this.startIndex,
            ", endIndexInsideSectionInclusiveAsOriginalIndex=");
        return StringFormat.finish(this.endIndex, ")", buildDescription);
    }
}

/*
 * Immutable options for type enhancement: an optional qualifier, a bounds value and two
 * independent flags.
 */
package reflect.types;

public final class TypeEnhancementOptions {
    /**
     * Shared default with no qualifier, no lower bound and both flags false.
     */
    public final static TypeEnhancementOptions EMPTY = new TypeEnhancementOptions(null, false);
    public final QualifierKind qualifier;
    public final boolean isEnhanced;
    public final FlexibleBounds lowerBound;
    public final boolean isNullable;

    public TypeEnhancementOptions(QualifierKind qualifier, FlexibleBounds lowerBound, boolean isNullable, boolean isEnhanced) {
        this.qualifier = qualifier;
        this.lowerBound = lowerBound;
        this.isNullable = isNullable;
        this.isEnhanced = isEnhanced;
    }

    /**
     * Short form that leaves lowerBound null and isEnhanced false; note the full constructor takes
     * isNullable before isEnhanced.
     */
    public TypeEnhancementOptions(QualifierKind qualifier, boolean isNullable) {
        this(qualifier, null, isNullable, false);
    }
}

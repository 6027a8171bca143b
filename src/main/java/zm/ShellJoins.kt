// The Function3 (invoke as d) under the name that app/screen/PlayerBody implements.
package zm

/**
 * Adds no members, so an implementor supplies d alone and invoke reaches it.
 */
interface SheetContentFunction : o_2

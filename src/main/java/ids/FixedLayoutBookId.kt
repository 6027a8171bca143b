package ids

/** A book whose pages have a fixed layout (no reflow settings); no book id of this version (a sealed BookId) is one. */
interface FixedLayoutBookId

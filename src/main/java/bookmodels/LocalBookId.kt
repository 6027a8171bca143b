package bookmodels

/** A book of the LibriVox catalogue that the app keeps on the device (its book table), by number. */
typealias LocalBookId = BookId.LibrivoxId

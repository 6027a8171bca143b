package bookmodels

/** A book without text: the reader shows "No text available" (DictionaryScreens.NoTextContent). */
object NoText

package app.search

/** A key of the key-value store, with the value it holds while unset and how its stored text is read. */
class ExtraKey<T>(val name: String, val default: T, val parse: (String) -> T?)

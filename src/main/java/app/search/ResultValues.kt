package app.search

import app.data.Provider

/** The value of a successful result; null for an error or no result yet. */
fun <T> Provider<T>.getOrNull(): T? = (this as? Provider.Success<T>)?.data

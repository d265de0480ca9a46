/*
 * Holds a three-argument function as an element of a modifier chain.
 */
package app.modifier

import app.platform.ModifierBase

internal class FunctionWrapper(val function: Function3<*, *, *, *>) : ModifierBase(), Element

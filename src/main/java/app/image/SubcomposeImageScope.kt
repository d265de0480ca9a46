package app.image

import app.graphics.TintFilter
import app.layout.ParentScope
import app.modifier.ContentAlignment
import app.modifier.ModifierChain
import app.scale.ContentScaling

/**
 * Holds the painter and drawing settings for one image and forwards alignment to the wrapped
 * parent scope. Equality, hashing and the text form all cover the same eight constructor values,
 * so two scopes built from equal values compare and hash as equal.
 */
class SubcomposeImageScope(
    val parentScope: ParentScope,
    val painter: ImagePainter,
    val contentDescription: String?,
    val alignment: ContentAlignment,
    val contentScale: ContentScaling,
    val alpha: Float,
    val colorFilter: TintFilter?,
    val clipToBounds: Boolean,
) : ParentScope {
    /**
     * Delegates to the parent scope, so alignment behaves as it does in the enclosing layout.
     */
    override fun align(chain: ModifierChain, state: ContentAlignment): ModifierChain {
        return parentScope.align(chain, state)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as SubcomposeImageScope

        if (parentScope != other.parentScope) return false
        if (painter != other.painter) return false
        if (contentDescription != other.contentDescription) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo treats NaN as equal to NaN and tells 0.0f apart from -0.0f. This matches the
        // Float hashCode used below, so equal objects hash alike.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        if (clipToBounds != other.clipToBounds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        // Null nullable fields contribute 0 to the hash.
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds" +
            ")"
    }
}

/*
 * Describes one selectable track by id, label, optional language, group and track indices, whether
 * it is selected and whether it is external, with value equality over all seven fields.
 */
package app.player

class TrackOption(val id: String, val label: String, val language: String?, val groupIndex: Int,
                  val trackIndex: Int, val selected: Boolean, val isExternal: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackOption) return false
        val that = other as TrackOption
        if (id != that.id) return false
        if (label != that.label) return false
        if (language != that.language) return false
        if (groupIndex != that.groupIndex) return false
        if (trackIndex != that.trackIndex) return false
        // selected and isExternal take part in equality, so the same track before and after
        // selection compares unequal, which also makes SelectAudio or SelectSubtitle actions built
        // on them unequal.
        return if (selected != that.selected) false else isExternal == that.isExternal
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (if (language != null) language.hashCode() else 0)
        result = 31 * result + groupIndex
        result = 31 * result + trackIndex
        result = 31 * result + selected.hashCode()
        result = 31 * result + isExternal.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackOption(id=$id, label=$label, language=$language, groupIndex=$groupIndex, trackIndex=$trackIndex, selected=$selected, isExternal=$isExternal)"
    }
}

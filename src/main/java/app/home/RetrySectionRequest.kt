package app.home

/** Retry a single section. */
data class RetrySectionRequest(val kind: SectionKind) : HomeIntent {
    /**
     * Prints as RetrySection rather than the class name.
     */
    override fun toString(): String = "RetrySection(kind=$kind)"
}

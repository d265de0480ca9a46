package typeface

/**
 * Ordering compares only the numeric weight, so a weight of 400 sorts below 700 regardless of
 * which constant produced it.
 */
data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Any weight outside 1..1000, including zero or negatives, throws IllegalArgumentException
        // at construction.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override operator fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    companion object {
        /**
         * Normal (Regular)
         */
        val Normal = FontWeight(400)

        val Medium = FontWeight(500)

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold = FontWeight(600)

        val Bold = FontWeight(700)

        val ExtraBold = FontWeight(800)

        /**
         * Black (Heavy)
         */
        val Black = FontWeight(900)

        // This block runs during companion initialization, after the constants declared above it
        // and before DemiBold.
        init {
            // Builds the list of predefined weights 100..900; the list itself is not kept.
            listOf(
                FontWeight(100), FontWeight(200), FontWeight(300),
                Normal, Medium, SemiBold, Bold, ExtraBold, Black
            )
        }

        /**
         * Semi Bold (Demi Bold)
         */
        val DemiBold = SemiBold
    }
}

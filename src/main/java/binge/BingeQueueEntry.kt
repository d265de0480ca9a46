package binge

/** The name the binge screen and the episode screens use for a queued episode. */
typealias BingeQueueEntry = BingeEntry

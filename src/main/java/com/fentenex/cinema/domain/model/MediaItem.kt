package com.fentenex.cinema.domain.model

/** A movie or show as listed in a catalogue row; the same model as [Media]. */
typealias MediaItem = Media

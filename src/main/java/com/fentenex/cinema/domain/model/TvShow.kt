package com.fentenex.cinema.domain.model

/** A TV show as listed in a catalogue page; the same model as [Media]. */
typealias TvShow = Media

package subtitle.settings

/** An action sent from the subtitle settings screen to SubtitleViewModel.dispatch. */
interface SubtitleAction

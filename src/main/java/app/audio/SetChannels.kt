/*
 * Settings action carrying a new AudioChannels value to store in the audio settings.
 */
package app.audio

import com.fentenex.cinema.domain.model.AudioChannels

internal data class SetChannels(val channels: AudioChannels) : SettingsAction

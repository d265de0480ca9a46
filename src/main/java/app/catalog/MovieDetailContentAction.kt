package app.catalog

import com.fentenex.cinema.data.remote.api.ConfigurationApi

/** The catalogue API the language loader reads its languages from. */
class MovieDetailContentAction(val configurationApi: ConfigurationApi)

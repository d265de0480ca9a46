package app.util

import java.text.DateFormat
import java.util.Date

/** [millis] as a medium-length date in the device's locale, e.g. "Mar 4, 2024". */
fun formatMediumDate(millis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(millis))

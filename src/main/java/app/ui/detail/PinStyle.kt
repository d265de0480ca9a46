package app.ui.detail

/** How [PinCodeField] draws the entry: Boxes is the dot row over a masked numeric field. */
enum class PinStyle { Boxes }

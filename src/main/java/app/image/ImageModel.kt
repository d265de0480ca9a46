package app.image

/** The model an image item is keyed by (MappingFunction kind 18 passes it through). */
class ImageModel

package app.storage

import com.fentenex.cinema.domain.model.StorageLocation

/** Converte o valor recebido no evento do [viewModel] indicado por [kind]. */
class StorageEventMapper(
    private val viewModel: StorageViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Any kind other than 0 or 1 maps to SetAutoDelete. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    override fun invoke(value: Any?) = when (kind) {
        0 -> viewModel.handle(StorageIntent.SetMaxBytes(value as Long))
        1 -> viewModel.handle(SetLocation(value as StorageLocation))
        else -> viewModel.handle(StorageIntent.SetAutoDelete(value as Boolean))
    }
}

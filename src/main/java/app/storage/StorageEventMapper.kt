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
        0 -> viewModel.onIntent(SetMaxBytes(value as Long))
        1 -> viewModel.onIntent(SetLocation(value as StorageLocation))
        else -> viewModel.onIntent(SetAutoDelete(value as Boolean))
    }
}

/*
 * A stateless factory that ignores the creation extras and hands every ViewModel request to
 * ColumnIndexUtil.createViewModel, with the requested class converted by toJavaClass.
 */
package scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.ColumnIndexUtil
import app.episodedetail.toJavaClass
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ColumnIndexUtil.createViewModel(modelClass.toJavaClass())
    }
}

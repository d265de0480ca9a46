/*
 * Suspends the caller while collecting the view model's events into an EffectCollector built from
 * the snackbar state, context and callback.
 */
package app.moviedetail

import android.content.Context
import androidx.compose.material3.SnackbarHostState
internal suspend fun DetailFlowCollector(viewModel: MovieDetailViewModel, state: SnackbarHostState, context: Context, onResult: (String) -> Unit) { viewModel.events.collect(EffectCollector(state, context, onResult)) }

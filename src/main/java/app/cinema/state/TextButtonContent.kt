/*
 * Holds four Compose button labels as lambdas built once in this object, each loading a string
 * resource, so callers reuse one content instance per label.
 */
package app.cinema.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.R

object TextButtonContent {
	val firstVariant: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.action_clear))
	}
	val secondVariant: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.action_cancel))
	}
	/**
	 * The remove and clear-all labels take the theme's primary color, while the first two inherit
	 * the surrounding content color.
	 */
	val thirdVariant: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.watchlist_remove), color = MaterialTheme.colorScheme.primary)
	}
	val fourthVariant: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.watchlist_clear_all), color = MaterialTheme.colorScheme.primary)
	}
}

/*
 * Fills many lazy lists and a few callbacks from one function object whose integer branch picks
 * the body that invoke runs. Each instance holds three untyped values from construction. invoke
 * casts those values and its single argument to whatever its branch expects, so a mismatched
 * pairing fails with ClassCastException only when the call happens. Most branches receive a
 * LazyListScope and add entries in call order, usually taking the row list from a MutableState's
 * current value once per build. The rest handle a chosen video, route after a splash decision,
 * compute a seek position, or register an effect and hand back an object for undoing it.
 */
package app.language

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.browse.BrowseTab
import app.browse.BrowseViewModel
import app.browse.TabItemType
import app.browse.TrailingItemContent
import app.cinema.state.LibraryItemType
import app.cinema.state.LibraryUiState
import app.cinema.state.WatchlistUiState
import app.cinema.state.WatchlistViewModel
import app.discover.DiscoverTab
import app.discover.DiscoverViewModel
import app.episodedetail.EpisodeDetailUiState
import app.home.HomeUiState
import app.home.HomeViewModel
import app.navigation.NavOptionsLambda
import app.player.ConditionalActionSender
import app.player.PlayerListItem
import app.player.PlayerUiState
import app.player.PlayerViewModel
import app.player.SeekToAction
import app.profile.GenreItemContent
import app.profile.ProfileDefaults
import app.profile.ProfileHeaderContent
import app.profile.ProfileUiState
import app.saved.SavedListItems
import app.saved.SavedUiState
import app.splash.HomeDestination
import app.splash.OnboardingDestination
import app.splash.SplashDestination
import app.tvdetail.IndexedLambda
import app.tvdetail.ItemKeyMapper
import app.tvdetail.SeasonItemContent
import app.tvdetail.TvDetailViewModel
import app.whatsnew.ChangeItemContent
import app.whatsnew.ReleaseNotes
import app.whatsnew.WhatsNewHeaderItem
import app.whatsnew.WhatsNewUiState
import cards.CardItemContent
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.Video
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import common.ListItemKey
import common.ObserverDisposer
import effects.DisposeCallback
import effects.PlayerLifecycleObserver
import items.ItemTypeLambda
import keys.VersionedKey
import animation.ListItemContent
import localization.Translation
import app.browse.MappingFunction
import selectors.KeySelector
import shared.IndexedItemKey

/**
 * Lazy list builders, a graphics layer block and effect callbacks in one class;
 * [branch] selects the body, [data], [extra] and [state] hold the values it captured.
 */
class LazyContentBuilder(
    val data: Any?,
    val extra: Any?,
    val state: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * Overload for calls whose first argument is a MutableState and second a function. It stores
     * them as state and data, so branch bodies read the same fields whichever constructor built
     * the instance.
     */
    constructor(state: MutableState<*>, data: Function<*>, extra: Any?, branch: Int) :
        this(data, extra, state, branch)

    /**
     * Overload for calls whose second argument is a MutableState and third a function. Its
     * stricter parameter types make overload resolution prefer it over the primary form, yet the
     * values still land in data, state and extra.
     */
    constructor(data: Any?, state: MutableState<*>, extra: Function<*>, branch: Int) :
        this(data, extra, state, branch)

    /**
     * The casts written with as are unchecked against the branch, so a branch paired with values
     * of other types throws when invoke runs, not when the object is built. Two branches return a
     * disposal object; the others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val scope = p1 as LazyListScope
                val viewModel = extra as LanguageViewModel
                val uiState = state as MutableState<*>
                val header = LanguageHeaderContent(viewModel, uiState, 0)
                // The header is added before the rows, so it is the first entry; LazyListScope
                // lays out entries in the order they are added.
                scope.item(content = e0.b_2(733817097, header, true))
                val keySelector = KeySelector(1)
                val list = data as List<*>
                val size = list.size
                // The key is an index-to-key function built over the same list that sizes the
                // rows. Keys must be unique within a lazy list, so two entries yielding the same
                // key make Compose throw.
                val key = ListItemKey(keySelector, list, 7)
                val contentType = ItemTypeProvider(0, list)
                val itemContent = LanguageItemContent(list, viewModel, uiState, 0)
                // Size, key and content type all derive from one list, so indices stay aligned; an
                // empty list leaves only the header.
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            1 -> {
                val scope = p1 as LazyListScope
                val keySelector = KeySelector(5)
                // Here data must be an ArrayList, unlike branch 0 which accepts any List.
                val list = data as ArrayList<*>
                val size = list.size
                val key = ListItemKey(keySelector, list, 20)
                val contentType = ItemTypeLambda(list, 1)
                // Both callbacks are plain Function1 values, so passing them in swapped order at
                // construction swaps their roles without any cast failing.
                val onItemClick = extra as Function1<*, *>
                val onItemAction = state as Function1<*, *>
                val itemContent = ListItemContent(list, onItemClick, onItemAction, 0)
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            2 -> {
                val scope = p1 as LazyListScope
                val options = ProfileDefaults.options
                val uiState: State<*> = state as MutableState<*>
                // The genre list is read from the state's value once per build, while the state
                // object itself also goes to every row.
                val genres = (uiState.value as ProfileUiState).favoriteGenres()
                val keySelector = KeySelector(7)
                val size = genres.size
                val key = ListItemKey(keySelector, genres, 22)
                val contentType = ItemTypeLambda(genres, 2)
                val translation = extra as Translation
                val onToggle = data as n4.f_2
                val itemContent = GenreItemContent(genres, onToggle, translation, uiState, 0)
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            3 -> {
                val scope = p1 as LazyListScope
                // A null data skips the whole body, so the list stays empty; the history section
                // is only built when a current release exists.
                val current = data as ReleaseNotes?
                if (current != null) {
                    val translation = extra as Translation
                    val header = WhatsNewHeaderItem(translation, current)
                    scope.item(content = e0.b_2(1034951782, header, true))
                    val changes = current.changes
                    val size = changes.size
                    val contentType = ItemTypeProvider(3, changes)
                    val changeContent = ChangeItemContent(0, changes)
                    // Passing null for the key leaves these rows keyed by position, while only the
                    // content type comes from the change list.
                    scope.items(size, null, contentType, e0.b_2(-1091073711, changeContent, true))
                    // History is taken from the state's value at build time; each release adds a
                    // section header, a version header and then its keyed changes, in that order.
                    for (release in ((state as MutableState<*>).value as WhatsNewUiState).history) {
                        // Keys embed the version, e.g. a release with version 3 gives
                        // history-header-3 and history-version-3. Two history releases sharing a
                        // version therefore produce duplicate keys and Compose throws.
                        val headerKey = "history-header-${release.version}"
                        val sectionHeader = SectionHeaderContent(translation, 1)
                        scope.item(headerKey, content = e0.b_2(-1837521617, sectionHeader, true))
                        val versionKey = "history-version-${release.version}"
                        val versionHeader = WhatsNewHeaderItem(release, translation)
                        scope.item(versionKey, content = e0.b_2(-1696421402, versionHeader, true))
                        // The key selector here is built from the release itself, unlike the
                        // shared KeySelector of other branches, and is paired with that release's
                        // own change list.
                        val releaseKey = VersionedKey(1, release)
                        val releaseChanges = release.changes
                        val releaseSize = releaseChanges.size
                        val key = ListItemKey(releaseKey, releaseChanges, 25)
                        val releaseContentType = ItemTypeProvider(4, releaseChanges)
                        val releaseContent = ChangeItemContent(1, releaseChanges)
                        scope.items(releaseSize, key, releaseContentType, e0.b_2(-1091073711, releaseContent, true))
                    }
                }
            }

            4 -> {
                val scope = p1 as LazyListScope
                // Tabs come from the enum entries in declaration order, so the row count is fixed
                // by the enum and no keys are passed.
                val tabs = BrowseTab.entries
                val size = tabs.size
                val contentType = TabItemType(tabs, 0)
                val viewModel = data as BrowseViewModel
                val selectedTab = state as MutableState<*>
                val itemContent = ListItemContent(tabs, viewModel, selectedTab, 1)
                scope.items(size, null, contentType, e0.b_2(-632812321, itemContent, true))
                val onMore = extra as Function0<*>
                val trailing = TrailingItemContent(0, onMore)
                // Added after the tab rows, so this trailing item always sits at the end of the
                // list.
                scope.item(content = e0.b_2(-883084073, trailing, true))
            }

            5 -> {
                // Each value comes from d() on a captured object and is converted through Number,
                // so a non-numeric result throws ClassCastException; an Int 2, for example,
                // becomes 2.0f.
                val layer = p1 as p0.O
                val scale = data as v.c_2
                // The value in data feeds both this call and the next, with d() called once for
                // each.
                layer.g((scale.d() as Number).toFloat())
                layer.h((scale.d() as Number).toFloat())
                layer.f(((extra as v.c_2).d() as Number).toFloat())
                layer.a(((state as v.c_2).d() as Number).toFloat())
            }

            6 -> {
                val scope = p1 as LazyListScope
                val translation = data as Translation
                val uiState = state as MutableState<*>
                val header = ProfileHeaderContent(translation, uiState, 1)
                scope.item(content = e0.b_2(-867805415, header, true))
                scope.item(content = SavedListItems.header)
                // With no saved items the list holds just the profile header, the saved header and
                // the empty-state entry.
                if ((uiState.value as SavedUiState).items.isEmpty()) {
                    scope.item(content = SavedListItems.emptyState)
                } else {
                    // The state's value is read again here, and rows, keys and content type all
                    // use this one list.
                    val savedItems = (uiState.value as SavedUiState).items
                    val keySelector = KeySelector(16)
                    val size = savedItems.size
                    val key = ListItemKey(keySelector, savedItems, 28)
                    val contentType = ItemTypeProvider(5, savedItems)
                    val onItemClick = extra as Function1<*, *>
                    val itemContent = ListItemContent(savedItems, onItemClick, translation, 2)
                    scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
                }
            }

            7 -> {
                val scope = p1 as LazyListScope
                // Uses MappingFunction with IndexedItemKey instead of the KeySelector and
                // ListItemKey pairing of other branches, still one key per index of the list.
                val keySelector = MappingFunction(4)
                val list = data as ArrayList<*>
                val size = list.size
                val key = IndexedItemKey(keySelector, list, 22)
                val contentType = ItemTypeLambda(list, 6)
                val translation = extra as Translation
                val onItemClick = state as Function1<*, *>
                val itemContent = ListItemContent(list, translation, onItemClick)
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            8 -> {
                // Runs with the chosen Video. The show id is read from the state at the moment of
                // the call, and data receives showId, episode name, video and still path in
                // exactly that positional order, with its result dropped.
                val video = p1 as Video
                val showId = ((state as MutableState<*>).value as EpisodeDetailUiState).showId
                val episode = extra as Episode
                val name = episode.name
                val stillPath = episode.stillPath
                (data as Function4<Any?, Any?, Any?, Any?, *>).invoke(showId, name, video, stillPath)
            }

            9 -> {
                val scope = p1 as LazyListScope
                // Seasons come from the TvDetail held in data rather than from a state, so the
                // count is fixed for this instance.
                val seasons: List<SeasonSummary> = (data as TvDetail).seasons
                val keySelector = MappingFunction(28)
                val size = seasons.size
                val key = IndexedItemKey(keySelector, seasons, 29)
                val contentType = ItemTypeProvider(22, seasons)
                val viewModel = extra as TvDetailViewModel
                val selectedSeason = state as MutableState<*>
                val itemContent = SeasonItemContent(seasons, viewModel, selectedSeason, 2)
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            10 -> {
                val scope = p1 as LazyListScope
                // Sections are read from the state's current value when the builder runs and stay
                // as read for this pass.
                val sections = ((state as MutableState<*>).value as HomeUiState).sections
                val keySelector = IndexedLambda(12)
                val size = sections.size
                val key = ItemKeyMapper(keySelector, sections, 7)
                val contentType = ItemTypeProvider(27, sections)
                val viewModel = extra as HomeViewModel
                val onItemClick = data as Function1<*, *>
                val itemContent = ListItemContent(sections, onItemClick, viewModel, 9)
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            11 -> {
                val scope = p1 as LazyListScope
                // The selection state from extra goes to every card together with the click
                // callback from data.
                val watchlist = ((state as MutableState<*>).value as LibraryUiState).watchlist
                val keySelector = IndexedLambda(15)
                val size = watchlist.size
                val key = ItemKeyMapper(keySelector, watchlist, 10)
                val contentType = LibraryItemType(0, watchlist)
                val selection = extra as MutableState<*>
                val onItemClick = data as Function1<*, *>
                val itemContent = CardItemContent(watchlist, onItemClick, selection, 2)
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            12 -> {
                val scope = p1 as LazyListScope
                // Rows come from watchlistTmdbIds() on the state's current value; size, key and
                // content type all use that one result.
                val entries = ((state as MutableState<*>).value as WatchlistUiState).watchlistTmdbIds()
                val keySelector = IndexedLambda(18)
                val size = entries.size
                val key = ItemKeyMapper(keySelector, entries, 14)
                val contentType = LibraryItemType(5, entries)
                val viewModel = extra as WatchlistViewModel
                val onItemClick = data as Function1<*, *>
                val itemContent = ListItemContent(entries, onItemClick, viewModel, 11)
                scope.items(size, key, contentType, e0.b_2(-632812321, itemContent, true))
            }

            13 -> {
                // data is invoked before any routing, for both destinations, and also when the
                // destination matches neither case, where no navigation follows.
                val destination = p1 as SplashDestination
                (data as Function0<*>).invoke()
                val navController: NavController = extra as NavHostController
                when (destination) {
                    OnboardingDestination -> navController.navigate(ScenaRoute.Onboarding, NavOptionsLambda(20))
                    HomeDestination -> {
                        // Only this Home path sets the Boolean state to true, after the navigate
                        // call; the Onboarding path leaves it unchanged.
                        navController.navigate(ScenaRoute.Home, NavOptionsLambda(21))
                        (state as MutableState<Boolean>).value = true
                    }
                }
            }

            14 -> {
                val scope = p1 as LazyListScope
                val tabs = DiscoverTab.entries
                val size = tabs.size
                val contentType = TabItemType(tabs, 1)
                val viewModel = data as DiscoverViewModel
                val selectedTab = state as MutableState<*>
                // Same shape as branch 4, with DiscoverTab entries, its own view model and a
                // different trailing item variant.
                val itemContent = ListItemContent(tabs, viewModel, selectedTab, 12)
                scope.items(size, null, contentType, e0.b_2(-632812321, itemContent, true))
                val onMore = extra as Function0<*>
                val trailing = TrailingItemContent(1, onMore)
                scope.item(content = e0.b_2(-66150833, trailing, true))
            }

            // The divisor is z shifted right by 32 and narrowed to Int, which is its upper 32
            // bits. The quotient goes to j1.a_2.m with the bounds 0 and 1 before being scaled.
            15 -> {
                // Fraction of the bar's width, scaled to the media duration.
                val fraction = j1.a_2.m(
                    o0.c_2.d((p1 as o0.c_2).a) / ((data as B0.M_2).z shr 32).toInt(),
                    0.0f,
                    1.0f,
                )
                // toLong truncates toward zero. For example, a fraction of 0.25 with durationMs
                // 120000 yields 30000, which is sent to the callback in state wrapped in
                // SeekToAction.
                val positionMs = (fraction * (extra as PlayerUiState).durationMs).toLong()
                (state as Function1<Any?, *>).invoke(SeekToAction(positionMs))
            }

            16 -> {
                val activity = data as Activity
                // This is a safe cast. When the activity is not a MainActivity no callback is
                // installed, and DisposeCallback is still returned, holding null.
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    val viewModel = extra as PlayerViewModel
                    val playerState = state as MutableState<*>
                    // The callback is overwritten on every run, so the most recent view model and
                    // state are the ones used.
                    mainActivity.playerCallback = ConditionalActionSender(viewModel, playerState, 1)
                }
                // Returned instead of Unit, built with the same activity reference that was just
                // set up, or with null.
                return DisposeCallback(14, mainActivity)
            }

            17 -> {
                val viewModel = extra as PlayerViewModel
                val playerState = state as MutableState<*>
                // A new observer is created on every call. addObserver brings it up to the owner's
                // current lifecycle state straight away, so it can receive events immediately.
                val observer = PlayerLifecycleObserver(viewModel, playerState, 2)
                val owner = data as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The returned object holds the same owner and observer that were just registered.
                return ObserverDisposer(owner, observer, 14)
            }

            18 -> {
                val scope = p1 as LazyListScope
                val list = data as ArrayList<*>
                val size = list.size
                val selected = extra as String
                val onSelect = state as Function1<*, *>
                val itemContent = PlayerListItem(list, selected, onSelect, 1)
                // Only a count and content are passed, so keys fall back to position and every row
                // shares the default content type; the selected string goes to every row.
                scope.items(size, itemContent = e0.b_2(130784247, itemContent, true))
            }

            else -> {
                // This branch catches every value outside 0 to 18, negative ones included, and
                // expects a LazyListScope.
                val scope = p1 as LazyListScope
                val list = data as List<*>
                val size = list.size
                val onSelect = state as Function1<*, *>
                // Unlike branch 18, extra is passed through without a cast, so the selected value
                // may be of any type or null.
                val itemContent = PlayerListItem(list, extra, onSelect, 0)
                scope.items(size, itemContent = e0.b_2(1640511451, itemContent, true))
            }
        }
        // Reached by every branch except 16 and 17, which return their disposal objects earlier.
        return Unit
    }
}

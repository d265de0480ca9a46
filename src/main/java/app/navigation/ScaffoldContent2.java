/*
 * Builds a second destination body in the same way as BottomBarContent, but renders
 * EpisodePlaceholder.MediaListScreen. Media clicks route to
 * NavigationExtensionsKt.navigateToMedia, search goes to RouteNavigator index 2 and genres go to
 * index 3. Each callback comes back from composer.K() and is rebuilt only when composer.h reports
 * a changed controller or K returns the W.l_2.a sentinel.
 */
package app.navigation;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

import app.ui.EpisodePlaceholder;

public final class ScaffoldContent2 implements n4.g_2 {
   public final W1.F_2 navController;

   public ScaffoldContent2(W1.F_2 navController) {
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object flags) {
      u.i_2 scope = (u.i_2) scopeValue;
      W1.m_2 entry = (W1.m_2) entryValue;
      W.p_2 composer = (W.p_2) composerValue;
      android.support.v4.media.c_2.A((Number) flags, scope, "$this$composable", entry, "it");
      composer.U(1515626494);
      W1.F_2 controller = this.navController;
      boolean changed = composer.h(controller);
      Object cached = composer.K();
      W.Q empty = W.l_2.a;
      // Without this check a new callback would be created on every call; with it, the object K
      // returned is reused whenever neither condition holds.
      if (changed || cached == empty) {
         cached = new I0.q_2(1, controller, NavigationExtensionsKt.class, "navigateToMedia",
               "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 13);
         composer.e0(cached);
      }

      t4.f_2 reference = (t4.f_2) cached;
      composer.p(false);
      n4.c_2 onMediaClick = (n4.c_2) reference;
      composer.U(1515628533);
      W1.F_2 sameController = this.navController;
      boolean changedSearch = composer.h(sameController);
      Object cachedSearch = composer.K();
      if (changedSearch || cachedSearch == empty) {
         // Index 2 acts exactly like index 0: navigateTopLevel with ScenaRoute.Search.
         cachedSearch = new RouteNavigator(sameController, 2);
         composer.e0(cachedSearch);
      }

      n4.a_2 onSearch = (n4.a_2) cachedSearch;
      composer.p(false);
      composer.U(1515631277);
      boolean changedGenres = composer.h(sameController);
      Object cachedGenres = composer.K();
      if (changedGenres || cachedGenres == empty) {
         // Index 3 acts exactly like index 1: NavController.navigate with ScenaRoute.Genres.
         cachedGenres = new RouteNavigator(sameController, 3);
         composer.e0(cachedGenres);
      }

      n4.a_2 onGenres = (n4.a_2) cachedGenres;
      composer.p(false);
      // The trailing null and 0 are the same values BottomBarContent passes to MediaSearchScreen.
      EpisodePlaceholder.MediaListScreen(onMediaClick, onSearch, onGenres, null, composer, 0);
      return a4.G_2.a;
   }
}

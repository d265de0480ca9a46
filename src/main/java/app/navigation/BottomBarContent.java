/*
 * Builds the body of one navigation destination. On each call it makes three callbacks tied to
 * navController and hands them to ScreenComponents.MediaSearchScreen. Media clicks go to
 * NavigationExtensionsKt.navigateToMedia, search goes to RouteNavigator index 0 and genres go to
 * index 1. Each callback is read back with composer.K() and is built again only when composer.h
 * reports a change or K returns the W.l_2.a sentinel.
 */
package app.navigation;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

import app.episodedetail.ScreenComponents;

public final class BottomBarContent implements n4.g_2 {
   public final W1.F_2 navController;

   public BottomBarContent(W1.F_2 navController) {
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object scopeValue, Object entryValue, Object composerValue, Object flags) {
      u.i_2 scope = (u.i_2) scopeValue;
      W1.m_2 entry = (W1.m_2) entryValue;
      W.p_2 composer = (W.p_2) composerValue;
      android.support.v4.media.c_2.A((Number) flags, scope, "$this$composable", entry, "it");
      composer.U(1515613118);
      W1.F_2 controller = this.navController;
      boolean changed = composer.h(controller);
      Object cached = composer.K();
      W.Q empty = W.l_2.a;
      // A new object is built only when the controller changed or K returned the sentinel;
      // otherwise the object K returned is passed on unchanged.
      if (changed || cached == empty) {
         // The arguments name navigateToMedia(NavController, Media) with controller as its first
         // argument, and the result becomes onMediaClick.
         cached = new I0.q_2(1, controller, NavigationExtensionsKt.class, "navigateToMedia",
               "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 12);
         composer.e0(cached);
      }

      t4.f_2 reference = (t4.f_2) cached;
      composer.p(false);
      n4.c_2 onMediaClick = (n4.c_2) reference;
      composer.U(1515615157);
      W1.F_2 sameController = this.navController;
      boolean changedSearch = composer.h(sameController);
      Object cachedSearch = composer.K();
      if (changedSearch || cachedSearch == empty) {
         // Index 0 makes RouteNavigator call navigateTopLevel with ScenaRoute.Search.
         cachedSearch = new RouteNavigator(sameController, 0);
         composer.e0(cachedSearch);
      }

      n4.a_2 onSearch = (n4.a_2) cachedSearch;
      composer.p(false);
      composer.U(1515617901);
      boolean changedGenres = composer.h(sameController);
      Object cachedGenres = composer.K();
      if (changedGenres || cachedGenres == empty) {
         // Index 1 makes RouteNavigator call NavController.navigate with ScenaRoute.Genres.
         cachedGenres = new RouteNavigator(sameController, 1);
         composer.e0(cachedGenres);
      }

      n4.a_2 onGenres = (n4.a_2) cachedGenres;
      composer.p(false);
      ScreenComponents.MediaSearchScreen(onMediaClick, onSearch, onGenres, null, composer, 0);
      return a4.G_2.a;
   }
}

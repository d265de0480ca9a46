package app.navigation;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;
import com.fentenex.cinema.presentation.navigation.ScenaRoute;

// Each index performs one fixed navigation step on the controller.
public final class RouteNavigator implements n4.a_2 {
   /**
    * The index is positional. BottomBarContent uses 0 and 1, and ScaffoldContent2 uses 2 and 3, so
    * renumbering changes their buttons.
    */
   public final int index;
   public final W1.F_2 navController;

   public RouteNavigator(W1.F_2 navController, int index) {
      this.index = index;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      // Several indices share a step: 0 and 2 go to Search, 1 and 3 go to Genres, 7 to 9 go to
      // Home, 12 and 15 go to Downloads, and 5 and 14 both call o().
      switch (this.index) {
         case 0:
            {
               ScenaRoute.Search search = ScenaRoute.Search.INSTANCE;
               // Search and Home go through navigateTopLevel. Every other route goes through
               // W1.r_2.n.
               NavigationExtensionsKt.navigateTopLevel(this.navController, search);
               return a4.G_2.a;
            }
         case 1:
            {
               ScenaRoute.Genres genres = ScenaRoute.Genres.INSTANCE;
               W1.r_2.n(this.navController, genres, null, 6);
               return a4.G_2.a;
            }
         case 2:
            {
               ScenaRoute.Search search = ScenaRoute.Search.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, search);
               return a4.G_2.a;
            }
         case 3:
            {
               ScenaRoute.Genres genres = ScenaRoute.Genres.INSTANCE;
               W1.r_2.n(this.navController, genres, null, 6);
               return a4.G_2.a;
            }
         case 4:
            {
               ScenaRoute.BingeQueue queue = ScenaRoute.BingeQueue.INSTANCE;
               W1.r_2.n(this.navController, queue, null, 6);
               return a4.G_2.a;
            }
         case 5:
            // This branch calls o() on the controller itself and builds no route.
            this.navController.o();
            return a4.G_2.a;
         case 6:
            {
               ScenaRoute.StorageSettings settings = ScenaRoute.StorageSettings.INSTANCE;
               W1.r_2.n(this.navController, settings, null, 6);
               return a4.G_2.a;
            }
         case 7:
            {
               ScenaRoute.Home home = ScenaRoute.Home.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, home);
               return a4.G_2.a;
            }
         case 8:
            {
               ScenaRoute.Home home = ScenaRoute.Home.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, home);
               return a4.G_2.a;
            }
         case 9:
            {
               ScenaRoute.Home home = ScenaRoute.Home.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, home);
               return a4.G_2.a;
            }
         case 10:
            {
               ScenaRoute.SubtitleSettings settings = ScenaRoute.SubtitleSettings.INSTANCE;
               W1.r_2.n(this.navController, settings, null, 6);
               return a4.G_2.a;
            }
         case 11:
            {
               ScenaRoute.AudioSettings settings = ScenaRoute.AudioSettings.INSTANCE;
               W1.r_2.n(this.navController, settings, null, 6);
               return a4.G_2.a;
            }
         case 12:
            {
               ScenaRoute.Downloads downloads = ScenaRoute.Downloads.INSTANCE;
               W1.r_2.n(this.navController, downloads, null, 6);
               return a4.G_2.a;
            }
         case 13:
            {
               ScenaRoute.WhatsNew whatsNew = ScenaRoute.WhatsNew.INSTANCE;
               W1.r_2.n(this.navController, whatsNew, null, 6);
               return a4.G_2.a;
            }
         case 14:
            this.navController.o();
            return a4.G_2.a;
         case 15:
            {
               ScenaRoute.Downloads downloads = ScenaRoute.Downloads.INSTANCE;
               W1.r_2.n(this.navController, downloads, null, 6);
               return a4.G_2.a;
            }
         default:
            {
               // Any unlisted index opens Settings.
               ScenaRoute.Settings settings = ScenaRoute.Settings.INSTANCE;
               W1.r_2.n(this.navController, settings, null, 6);
               return a4.G_2.a;
            }
      }
   }
}

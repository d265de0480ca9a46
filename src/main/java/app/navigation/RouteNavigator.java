/*
 * Wraps a navigation controller and a fixed index into a zero-argument callback that performs one
 * navigation step when invoked. BottomBarContent builds indices 0 and 1 and ScaffoldContent2
 * builds 2 and 3; each caller pairs a Search action with a Genres action. Other indices lead to
 * the binge queue, the settings screens, downloads, what's new and Home, or pop the back stack.
 * invoke always returns kotlin.Unit.INSTANCE.
 */
package app.navigation;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;
import com.fentenex.cinema.presentation.navigation.ScenaRoute;

// Each index performs one fixed navigation step on the controller.
public final class RouteNavigator implements kotlin.jvm.functions.Function0 {
   /**
    * Chosen once in the constructor. Any value outside 0 to 15, negatives included, falls to the
    * default branch and opens ScenaRoute.Settings.
    */
   public final int index;
   /**
    * Shared with the caller; every branch acts on it directly, so the step applies to whatever
    * back stack that controller holds at the moment invoke runs.
    */
   public final androidx.navigation.NavController navController;

   public RouteNavigator(androidx.navigation.NavController navController, int index) {
      this.index = index;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      // Several indices share a step: 0 and 2 go to Search, 1 and 3 go to Genres, 7 to 9 go to
      // Home, 12 and 15 go to Downloads, and 5 and 14 both call popBackStack().
      switch (this.index) {
         case 0:
            {
               ScenaRoute.Search search = ScenaRoute.Search.INSTANCE;
               // Search and Home go through navigateTopLevel. Every other route goes through
               // NavController.navigate.
               NavigationExtensionsKt.navigateTopLevel(this.navController, search);
               return kotlin.Unit.INSTANCE;
            }
         case 1:
            {
               ScenaRoute.Genres genres = ScenaRoute.Genres.INSTANCE;
               // The two nulls leave navigation options and navigator extras unset, so the route
               // opens with the controller's defaults; every navigate call in this switch passes
               // them the same way.
               this.navController.navigate(genres, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 2:
            {
               ScenaRoute.Search search = ScenaRoute.Search.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, search);
               return kotlin.Unit.INSTANCE;
            }
         case 3:
            {
               ScenaRoute.Genres genres = ScenaRoute.Genres.INSTANCE;
               this.navController.navigate(genres, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 4:
            {
               // BingeQueue, StorageSettings, SubtitleSettings, AudioSettings and WhatsNew each
               // have a single index (4, 6, 10, 11 and 13), so only callers that pick that exact
               // number reach them.
               ScenaRoute.BingeQueue queue = ScenaRoute.BingeQueue.INSTANCE;
               this.navController.navigate(queue, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 5:
            // This branch calls popBackStack() on the controller itself and builds no route.
            this.navController.popBackStack();
            return kotlin.Unit.INSTANCE;
         case 6:
            {
               ScenaRoute.StorageSettings settings = ScenaRoute.StorageSettings.INSTANCE;
               this.navController.navigate(settings, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 7:
            {
               ScenaRoute.Home home = ScenaRoute.Home.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, home);
               return kotlin.Unit.INSTANCE;
            }
         case 8:
            {
               ScenaRoute.Home home = ScenaRoute.Home.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, home);
               return kotlin.Unit.INSTANCE;
            }
         case 9:
            {
               ScenaRoute.Home home = ScenaRoute.Home.INSTANCE;
               NavigationExtensionsKt.navigateTopLevel(this.navController, home);
               return kotlin.Unit.INSTANCE;
            }
         case 10:
            {
               ScenaRoute.SubtitleSettings settings = ScenaRoute.SubtitleSettings.INSTANCE;
               this.navController.navigate(settings, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 11:
            {
               ScenaRoute.AudioSettings settings = ScenaRoute.AudioSettings.INSTANCE;
               this.navController.navigate(settings, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 12:
            {
               ScenaRoute.Downloads downloads = ScenaRoute.Downloads.INSTANCE;
               this.navController.navigate(downloads, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 13:
            {
               ScenaRoute.WhatsNew whatsNew = ScenaRoute.WhatsNew.INSTANCE;
               this.navController.navigate(whatsNew, null, null);
               return kotlin.Unit.INSTANCE;
            }
         case 14:
            // The boolean from popBackStack, which is false when nothing was popped, is dropped
            // here as at index 5, so a caller cannot tell whether a screen was removed.
            this.navController.popBackStack();
            return kotlin.Unit.INSTANCE;
         case 15:
            {
               ScenaRoute.Downloads downloads = ScenaRoute.Downloads.INSTANCE;
               this.navController.navigate(downloads, null, null);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               ScenaRoute.Settings settings = ScenaRoute.Settings.INSTANCE;
               this.navController.navigate(settings, null, null);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}

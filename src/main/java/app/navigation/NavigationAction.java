/*
 * Turns an integer index into a zero-argument action that hands one fixed value to a callback.
 * Most indices send a PlayerAction, either a plain event such as TogglePlay or SkipBack or a
 * ShowOverlay wrapper around an OverlayState. Index 25 sends null, and any index outside 0 to 25
 * sends SearchReset.INSTANCE. The callback's return value is ignored, and invoke always returns
 * Unit.INSTANCE.
 */
package app.navigation;

import app.player.OverlayState;
import app.player.PlayerAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import search.SearchReset;

// Each index sends one fixed event to the callback.
public final class NavigationAction implements Function0<Unit> {
   /**
    * Set once in the constructor and never changed; it alone decides the branch, so two instances
    * with the same index and callback behave the same.
    */
   public final int index;
   /**
    * Called exactly once per invoke, with the chosen event as its only argument.
    */
   public final Function1 callback;

   public NavigationAction(int index, Function1 callback) {
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Unit invoke() {
      // Several indices send equal events. Indices 2 and 16 both send TogglePlay, and 17 and 18
      // both send DismissOverlay. Indices 3 to 7 repeat as 19 to 23 with the SPEED, SUBTITLES,
      // AUDIO, QUALITY and ASPECT_RATIO overlays, so editing one of a pair leaves the other as it
      // was.
      switch (this.index) {
         case 0:
            {
               PlayerAction event = PlayerAction.ShowControls;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 1:
            {
               PlayerAction event = PlayerAction.HideControls;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 2:
            {
               PlayerAction event = PlayerAction.TogglePlay;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 3:
            {
               // ShowOverlay cases build a new wrapper on every call, unlike the cases that read a
               // static PlayerAction field, so a receiver comparing by identity sees a fresh
               // object each time.
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.SPEED);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 4:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.SUBTITLES);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 5:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.AUDIO);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 6:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.QUALITY);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 7:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.ASPECT_RATIO);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 8:
            {
               // EPISODES here and SETTINGS at index 15 each appear only once, so no other index
               // opens those two overlays.
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.EPISODES);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 9:
            {
               PlayerAction event = PlayerAction.SkipBack;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 10:
            {
               PlayerAction event = PlayerAction.SkipForward;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 11:
            {
               PlayerAction event = PlayerAction.PlayNextEpisode;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 12:
            {
               PlayerAction event = PlayerAction.PreviousEpisode;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 13:
            {
               PlayerAction event = PlayerAction.StartOver;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 14:
            {
               PlayerAction event = PlayerAction.Skip;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 15:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.SETTINGS);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 16:
            {
               PlayerAction event = PlayerAction.TogglePlay;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 17:
            {
               PlayerAction event = PlayerAction.DismissOverlay;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 18:
            {
               PlayerAction event = PlayerAction.DismissOverlay;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 19:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.SPEED);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 20:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.SUBTITLES);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 21:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.AUDIO);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 22:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.QUALITY);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 23:
            {
               PlayerAction open = new PlayerAction.ShowOverlay(OverlayState.ASPECT_RATIO);
               this.callback.invoke(open);
               return Unit.INSTANCE;
            }
         case 24:
            {
               PlayerAction event = PlayerAction.Retry;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
         case 25:
            {
               // This is the only branch that passes null, so the callback has to accept a null
               // argument.
               this.callback.invoke(null);
               return Unit.INSTANCE;
            }
         // Every index not matched above, negatives and anything above 25 included, lands here and
         // sends SearchReset.INSTANCE instead of a PlayerAction.
         default:
            {
               SearchReset event = SearchReset.INSTANCE;
               this.callback.invoke(event);
               return Unit.INSTANCE;
            }
      }
   }
}

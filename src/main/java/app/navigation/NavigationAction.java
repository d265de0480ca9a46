package app.navigation;

import player.ClosePanel;
import player.NextEpisode;
import player.OpenPanel;
import player.PlayerPanel;
import player.PreviousEpisode;
import player.RestartPlayback;
import player.RetryPlayback;
import player.SeekBackward;
import player.SeekForward;
import player.SkipIntro;
import player.TogglePlayback;
import search.SearchReset;

// Each index sends one fixed event to the callback.
public final class NavigationAction implements n4.a_2 {
   /**
    * The index is positional, and callers hard-code these values. Renumbering a case silently
    * changes the event sent at every site that builds one.
    */
   public final int index;
   public final n4.c_2 callback;

   public NavigationAction(int index, n4.c_2 callback) {
      this.index = index;
      this.callback = callback;
   }

   /**
    * Every branch returns a4.G_2.a after the callback runs, so callers get the same value whatever
    * event was sent.
    */
   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            {
               ShowControls event = ShowControls.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 1:
            {
               HideControls event = HideControls.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 2:
            {
               // Indices 2 and 16 both send TogglePlayback.
               TogglePlayback event = TogglePlayback.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 3:
            {
               // Indices 3 to 8 and 15 each open one panel. Indices 19 to 23 open the same panels
               // as 3 to 7.
               OpenPanel open = new OpenPanel(PlayerPanel.SPEED);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 4:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.SUBTITLES);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 5:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.AUDIO);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 6:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.QUALITY);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 7:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.ASPECT);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 8:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.EPISODES);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 9:
            {
               SeekBackward event = SeekBackward.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 10:
            {
               SeekForward event = SeekForward.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 11:
            {
               NextEpisode event = NextEpisode.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 12:
            {
               PreviousEpisode event = PreviousEpisode.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 13:
            {
               RestartPlayback event = RestartPlayback.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 14:
            {
               SkipIntro event = SkipIntro.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 15:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.SETTINGS);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 16:
            {
               TogglePlayback event = TogglePlayback.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 17:
            {
               // Indices 17 and 18 both close the panel.
               ClosePanel event = ClosePanel.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 18:
            {
               ClosePanel event = ClosePanel.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 19:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.SPEED);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 20:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.SUBTITLES);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 21:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.AUDIO);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 22:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.QUALITY);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 23:
            {
               OpenPanel open = new OpenPanel(PlayerPanel.ASPECT);
               this.callback.invoke(open);
               return a4.G_2.a;
            }
         case 24:
            {
               RetryPlayback event = RetryPlayback.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
         case 25:
            {
               // Index 25 passes null rather than an event, so the callback must accept null.
               this.callback.invoke(null);
               return a4.G_2.a;
            }
         default:
            {
               // Every index not listed, including negative ones, sends SearchReset.
               SearchReset event = SearchReset.INSTANCE;
               this.callback.invoke(event);
               return a4.G_2.a;
            }
      }
   }
}

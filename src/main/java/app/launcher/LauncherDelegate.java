/*
 * Launches a value through the Launcher held by a LauncherHolder, reading it at call time, and
 * fails fast when none is set.
 */
package app.launcher;

import app.common.MainThreadHolder;

import core.Unit;

import launch.Launcher;

public final class LauncherDelegate extends MainThreadHolder {
   public final LauncherHolder launcher;

   public LauncherDelegate(LauncherHolder launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void launch(Object value) {
      Launcher current = this.launcher.launcher;
      // launched only records whether a launcher was found; null means launcher.launcher was null,
      // which raises IllegalStateException instead of dropping the value silently.
      Unit launched;
      if(current != null) {
         current.launch(value);
         launched = Unit.INSTANCE;
      } else {
         launched = null;
      }

      if(launched == null) {
         throw new IllegalStateException("Launcher has not been initialized");
      }
   }
}

/*
 * Holds one shared DispatcherSpec built once at class load from the ContextLauncherFactory
 * singleton and the default EmptyMarker.
 */
package app.launcher;

import runtime.DispatcherSpec;
import runtime.EmptyMarker;

public abstract class ContextLaunchers {
   public static final DispatcherSpec contextLauncher;

   static {
      ContextLauncherFactory factory = ContextLauncherFactory.INSTANCE;
      EmptyMarker marker = EmptyMarker.DEFAULT;
      contextLauncher = new DispatcherSpec(marker, factory);
   }
}

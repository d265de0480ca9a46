/*
 * Holds one shared DispatcherSpec built once at class load from the DefaultLauncherFactory
 * singleton alone.
 */
package app.launcher;

import runtime.DispatcherSpec;

public abstract class Launchers {
   public static final DispatcherSpec defaultLauncher;

   static {
      DefaultLauncherFactory factory = DefaultLauncherFactory.INSTANCE;
      defaultLauncher = new DispatcherSpec(factory);
   }
}

/*
 * Holds three ComposableLambda instances built once at class load. Each wraps one DownloadDialogs
 * content (indices 0, 1 and 2) under its own fixed integer key, with the boolean flag false.
 */
package app.downloads;

import app.map.ComposableLambda;

/**
 * Composable lambdas wrapping [DownloadDialogs] entries.
 */
public abstract class DownloadDialogComposables {
  public static final ComposableLambda deleteDialogComposable;
  public static final ComposableLambda pauseDialogComposable;
  public static final ComposableLambda resumeDialogComposable;

  static {
    // Reading these fields runs the DownloadDialogs static initializer first, so each wrapped
    // instance is already assigned here.
    DownloadDialogs deleteContent = DownloadDialogs.deleteDialog;
    deleteDialogComposable = new ComposableLambda(-1941844834, deleteContent, false);
    DownloadDialogs pauseContent = DownloadDialogs.pauseDialog;
    pauseDialogComposable = new ComposableLambda(303973369, pauseContent, false);
    DownloadDialogs resumeContent = DownloadDialogs.resumeDialog;
    resumeDialogComposable = new ComposableLambda(-775679166, resumeContent, false);
  }
}

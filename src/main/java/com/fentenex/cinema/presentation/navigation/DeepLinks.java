/*
 * Singleton holding deep-link URI templates for a movie, a TV show, the downloads list and one
 * download's progress; the brace segments mark path arguments.
 */
package com.fentenex.cinema.presentation.navigation;

public final class DeepLinks {
   public static final int $stable = 0;
   public static final DeepLinks INSTANCE = new DeepLinks();
   public static final String MOVIE_SCHEME = "scena://movie/{movieId}";
   public static final String TV_SCHEME = "scena://tv/{tvId}";
   public static final String DOWNLOADS_SCHEME = "scena://downloads";
   public static final String DOWNLOAD_PROGRESS_SCHEME = "scena://download/{downloadId}";

   private DeepLinks() {
   }
}

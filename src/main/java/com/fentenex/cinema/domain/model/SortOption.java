/*
 * Six sort choices, each holding one sort key for movie queries and one for TV queries.
 * getMovieValue and getTvValue return these keys as stored.
 */
package com.fentenex.cinema.domain.model;

import app.common.ColumnIndexUtil;

import kotlin.enums.EnumEntries;

public enum SortOption {
  POPULARITY("popularity.desc", "popularity.desc"),
  RATING("vote_average.desc", "vote_average.desc"),
  /**
   * NEWEST and OLDEST sort on different date fields for movies and TV, and TITLE sorts on
   * different title fields for each.
   */
  NEWEST("primary_release_date.desc", "first_air_date.desc"),
  OLDEST("primary_release_date.asc", "first_air_date.asc"),
  TITLE("original_title.asc", "name.asc"),
  /**
   * REVENUE's TV key equals POPULARITY's, so a TV list sorted by REVENUE is ordered the same as
   * one sorted by POPULARITY.
   */
  REVENUE("revenue.desc", "popularity.desc");

  private static final EnumEntries<SortOption> $ENTRIES = ColumnIndexUtil.entriesOf(values());
  private final java.lang.String movieValue;
  private final java.lang.String tvValue;

  SortOption(java.lang.String movieValue, java.lang.String tvValue) {
    this.movieValue = movieValue;
    this.tvValue = tvValue;
  }

  public final java.lang.String getMovieValue() {
    return movieValue;
  }

  public final java.lang.String getTvValue() {
    return tvValue;
  }

  public static EnumEntries<SortOption> getEntries() {
    return $ENTRIES;
  }
}

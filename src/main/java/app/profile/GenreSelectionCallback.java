/*
 * A no-argument callback that, when invoked, passes the captured genre's id and name plus a
 * media-type string to a three-argument callback, then returns Unit.
 */
package app.profile;

import com.fentenex.cinema.domain.model.Genre;
import com.fentenex.cinema.domain.model.MediaType;

public final class GenreSelectionCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function3 onGenreChosen;
    public final Genre genre;
    public final boolean isMovie;

    public GenreSelectionCallback(kotlin.jvm.functions.Function3 callback, Genre genre, boolean isMovie) {
        this.onGenreChosen = callback;
        this.genre = genre;
        this.isMovie = isMovie;
    }

    @Override
    public final kotlin.Unit invoke() {
        Genre selectedGenre = genre;

        Integer id = selectedGenre.getId();
        String name = selectedGenre.getName();

        // isMovie true gives MediaType.MOVIE's API value and false gives MediaType.TV's; the
        // callback receives that string, not the enum.
        MediaType mediaType = isMovie ? MediaType.MOVIE : MediaType.TV;
        String apiValue = mediaType.getApiValue();

        onGenreChosen.invoke(id, name, apiValue);

        return kotlin.Unit.INSTANCE;
    }
}

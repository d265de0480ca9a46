package app.dao;

/**
 * Interface with no members, so implementing it adds no behavior.
 */
public interface QueryMarker {
}

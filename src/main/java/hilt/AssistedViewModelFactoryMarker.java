/*
 * Public marker with no members that extends the package-private ViewModelFactoryMarker.
 */
package hilt;

public interface AssistedViewModelFactoryMarker extends ViewModelFactoryMarker {
}

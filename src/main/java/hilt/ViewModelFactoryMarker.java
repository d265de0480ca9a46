package hilt;

/**
 * ViewModelFactory.create resolves this type from an ErrorCategory and casts the result to
 * AppComponent.
 */
interface ViewModelFactoryMarker {
}

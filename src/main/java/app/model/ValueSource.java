/*
 * Abstract SourceBase that forwards its active flag to the superclass; subclasses supply a current
 * value and a list for any given value.
 */
package app.model;

import java.util.List;

public abstract class ValueSource extends SourceBase {

    public abstract List listFor(Object value);

    public abstract Object getCurrentValue();

    public ValueSource(boolean active) {
        super(active);
   }
}

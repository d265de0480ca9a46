package app.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-visible name for the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyName {
    /**
     * Kept at runtime so the name can be read back by reflection.
     */
    String value();
}

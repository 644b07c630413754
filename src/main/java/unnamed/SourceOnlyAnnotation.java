/*
 * Marker annotation with source retention, so compilation discards it and runtime never sees it.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyAnnotation {
}

/*
 * Declares a member-less annotation; with no retention given, CLASS retention applies.
 */
package unnamed;

public @interface MarkerAnnotation {
}

/*
 * Lists three output styles: pretty, debug, or none.
 */
package unnamed;

public enum OutputStyle {
   PRETTY,
   DEBUG,
   NONE;
}

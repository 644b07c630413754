/*
 * Names the two backoff strategies, exponential and linear.
 */
package unnamed;

public enum BackoffType {
   EXPONENTIAL,
   LINEAR;

   private BackoffType() {
   }
}

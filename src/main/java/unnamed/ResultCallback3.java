/*
 * Callback that receives a JobSpec and a ResultScope in one call.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(JobSpec spec, ResultScope scope);
}

/*
 * Holds one shared SentinelState constant, named RESUME_TOKEN and built with code 2.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final SentinelState resumeToken = new SentinelState("RESUME_TOKEN", 2);
}

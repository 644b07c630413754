/*
 * Immutable holder of five nullable session and cache settings, with value equality, hashing and a
 * readable text form.
 */
package unnamed;

public final class SessionConfigs {
    public static final sf4 Companion = new sf4();
    public final Integer cacheDurationSeconds;
    public final Long cacheUpdatedTimeSeconds;
    public final Boolean sessionsEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionTimeoutSeconds;

    /**
     * Bits 0 to 4 of seen must all be set, and higher bits are ignored. For example, seen 0x3f
     * gives 0x3f & 0x1f = 31 and passes, while seen 15 fails. uq5.J then receives the mask, 31 and
     * rf4.a.d(). If J returns, `throw null` raises NullPointerException.
     */
    public SessionConfigs(int seen, Boolean bool, Double d, Integer num, Integer num2, Long l) {
        // All five fields must have been read
        if (31 != (seen & 0x1f)) {
            uq5.J(seen, 31, rf4.a.d());
            throw null;
        }
        this.sessionsEnabled = bool;
        this.sessionSamplingRate = d;
        this.sessionTimeoutSeconds = num;
        this.cacheDurationSeconds = num2;
        this.cacheUpdatedTimeSeconds = l;
    }

    /**
     * Performs no check, so any field may be null.
     */
    public SessionConfigs(Boolean bool, Double d, Integer num, Integer num2, Long l) {
        this.sessionsEnabled = bool;
        this.sessionSamplingRate = d;
        this.sessionTimeoutSeconds = num;
        this.cacheDurationSeconds = num2;
        this.cacheUpdatedTimeSeconds = l;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // Compares all five fields through EdgeShape.areEqual, stopping at the first mismatch.
        return EdgeShape.areEqual(this.sessionsEnabled, sessionConfigs.sessionsEnabled) && EdgeShape.areEqual(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate) && EdgeShape.areEqual(this.sessionTimeoutSeconds, sessionConfigs.sessionTimeoutSeconds) && EdgeShape.areEqual(this.cacheDurationSeconds, sessionConfigs.cacheDurationSeconds) && EdgeShape.areEqual(this.cacheUpdatedTimeSeconds, sessionConfigs.cacheUpdatedTimeSeconds);
    }

    /**
     * Combines the fields with multiplier 31, counting null as 0. All-null gives 0. With
     * sessionsEnabled TRUE (hash 1231) and the rest null, the result is 1231 * 31^4 = 1136854351.
     */
    public int hashCode() {
        Boolean bool = this.sessionsEnabled;
        int lastHash = 0;
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.sessionSamplingRate;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.sessionTimeoutSeconds;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDurationSeconds;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.cacheUpdatedTimeSeconds;
        if (l != null) {
            lastHash = l.hashCode();
        }
        return hashCode4 + lastHash;
    }

    public String toString() {
        Boolean bool = this.sessionsEnabled;
        Double d = this.sessionSamplingRate;
        Integer num = this.sessionTimeoutSeconds;
        Integer num2 = this.cacheDurationSeconds;
        Long l = this.cacheUpdatedTimeSeconds;
        return "SessionConfigs(sessionsEnabled=" + bool + ", sessionSamplingRate=" + d + ", sessionTimeoutSeconds=" + num + ", cacheDurationSeconds=" + num2 + ", cacheUpdatedTimeSeconds=" + l + ")";
    }
}

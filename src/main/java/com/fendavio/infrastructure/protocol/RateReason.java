package com.fendavio.infrastructure.protocol;

/**
 * The reason given with a Claim, Recommendation or Revision rating.
 */
public class RateReason {

    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}

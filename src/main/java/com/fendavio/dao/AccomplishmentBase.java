/*
 * Lets an Accomplishment report a pass, counting a null flag as not passed.
 */
package com.fendavio.dao;

import org.apache.commons.lang3.BooleanUtils;

public class AccomplishmentBase {

    public boolean isPassed() {
        return BooleanUtils.isTrue(getSelf().getIsPassed());
    }

    Accomplishment getSelf() {
        return (Accomplishment)this;
    }
}

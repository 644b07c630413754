/*
 * Lets an implementer supply a Bundle describing its current state.
 */
package com.fendavio.app.activity;

import android.os.Bundle;

public interface HasState {

    Bundle getStateBundle();

}

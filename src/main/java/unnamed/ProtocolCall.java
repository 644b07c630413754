/*
 * Records one reflective call as its target, Method and argument list for use with the protocol
 * connection.
 */
package unnamed;

import com.fendavio.infrastructure.protocol.ProtocolConnection;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtocolCall {
	public final Method method;
	public final List arguments;
	public final Object target;

	@Override
	public final String toString() {
		return String.format("", ProtocolConnection.class.getName(), this.method.getName(), this.arguments);
	}

	public ProtocolCall(Object target, Method method, ArrayList arguments) {
		this.target = target;
		this.method = method;
		// unmodifiableList wraps the given ArrayList as a read-only view, so later changes to the
		// caller's list still show here.
		this.arguments = Collections.unmodifiableList(arguments);
	}
}

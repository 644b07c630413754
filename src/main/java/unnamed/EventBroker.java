/*
 * Holds a handler, a limiter and an items object. The source constructor fills all three, then
 * registers a ListenerAdapter over this broker with the source.
 */
package unnamed;

import java.util.ArrayList;

public final class EventBroker {
	
	public volatile Object handler;
	public volatile Object limiter;
	public final Object items;
	
	/**
	 * Here items is the payload, and handler and limiter stay null.
	 */
	public EventBroker (final Payload payload) {
		this.items = payload;
	}
	
	public EventBroker (final EventSource source) {
		final StateHolder2 h0 = new StateHolder2();
		final BoundedBuffer b0 = new BoundedBuffer(21);
		
		handler = h0;
		
		items = new ArrayList<>();
		
		limiter = b0;
		
		source.register(new ListenerAdapter(this));
	}
}

/*
 * Hands an incoming value, cast to ScopeHandle, to one of four slots of the owning SlotCache. The
 * fixed selector picks the slot, and the stored target list is bound along with the value. Every
 * path returns the Unit singleton.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchAction implements Consumer2 {
	
	public final SlotCache owner;
	public final ArrayList targets;
	public final int selector;
	
	public DispatchAction (final SlotCache owner, final ArrayList targets, final int selector) {
		this.selector = selector;
		this.owner = owner;
		this.targets = targets;
	}
	
	@Override
	public final Object
	accept (final Object value) {
		
		final Unit result = Unit.INSTANCE;
		
		final ArrayList targets = this.targets;
		
		final SlotCache p = this.owner;
		
		// Selector 0 binds through slot3, 1 through slot7 and 2 through slot6; any other value
		// leaves the switch and binds through slot4 below.
		switch (this.selector) {
			case 0:
				{
					// getClass() acts as a null check: a null value throws NullPointerException
					// here, before the cast.
					value.getClass();
					
					ScopeHandle h = (ScopeHandle) value;
					
					p.slot3.bind(h, targets);
					
					return result;
				}
				
			case 2:
				{
					value.getClass();
					
					ScopeHandle h = (ScopeHandle) value;
					
					p.slot6.bind(h, targets);
					
					return result;
				}
				
			case 1:
				{
					value.getClass();
					
					ScopeHandle h = (ScopeHandle) value;
					
					p.slot7.bind(h, targets);
					
					return result;
				}
				
			default:
		}
		
		value.getClass();
		
		ScopeHandle h = (ScopeHandle) value;
		
		p.slot4.bind(h, targets);
		
		return result;
	}
}

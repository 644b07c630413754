/*
 * Holds one point of sale's route settings under a contract: visiting days, visits per week,
 * completed visits and two flags. getType reports the constant 1 for the u12 interface. All fields
 * are final, so a changed setting needs a new instance.
 */
package unnamed;

import com.fendavio.infrastructure.webApi.model.ids.ContractId;
import com.fendavio.infrastructure.webApi.model.ids.PosId;

import java.util.Set;

public final class RouteData implements u12
{
    public final PosId pos;
    public final ContractId contract;
    public final Set days;
    public final int visitsPerWeek;
    public final int completedVisits;
    public final boolean noConsecutiveReports;
    public final boolean visitScheduleLocked;
    
    public RouteData(final PosId pos, final ContractId contractId, final Set days, final int visitsPerWeek, final int completedVisits, final boolean noConsecutiveReports, final boolean visitScheduleLocked) {
        this.pos = pos;
        this.contract = contractId;
        this.days = days;
        this.visitsPerWeek = visitsPerWeek;
        this.completedVisits = completedVisits;
        this.noConsecutiveReports = noConsecutiveReports;
        this.visitScheduleLocked = visitScheduleLocked;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteData)) {
            return false;
        }
        final RouteData routeData = (RouteData)o;
        // Days, counts and flags are left out, matching hashCode. Two instances for the same pos
        // and contract are therefore equal even when their schedules differ, and a hash set keeps
        // whichever copy was added first.
        return Objects2.e(this.pos, routeData.pos) && Objects2.e(this.contract, routeData.contract);
    }
    
    @Override
    public final int getType() {
        return 1;
    }
    
    @Override
    public final int hashCode() {
        // For example, a pos hash of 3 and a contract hash of 5 give 3*31+5 = 98. A null pos or
        // contract throws NullPointerException here.
        return this.contract.hashCode() + this.pos.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "RouteData(pos=" + this.pos + ", contract=" + this.contract + ", days=" + this.days + ", visitsPerWeek=" + this.visitsPerWeek + ", completedVisits=" + this.completedVisits + ", noConsecutiveReports=" + this.noConsecutiveReports + ", visitScheduleLocked=" + this.visitScheduleLocked + ")";
    }
}

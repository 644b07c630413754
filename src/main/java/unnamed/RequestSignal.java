/*
 * Pairs a request number with a RequestHolder as a value object. Equality checks both fields, and
 * the hash is 31 times the number's hash plus the holder's hash.
 */
package unnamed;

public final class RequestSignal
{
    public final int requestNo;
    public final RequestHolder signal;
    
    public RequestSignal(final int requestNo, final RequestHolder requestHolder) {
        this.requestNo = requestNo;
        this.signal = requestHolder;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestSignal)) {
            return false;
        }
        final RequestSignal requestSignal = (RequestSignal)o;
        return this.requestNo == requestSignal.requestNo && Objects2.e(this.signal, requestSignal.signal);
    }
    
    @Override
    public final int hashCode() {
        // For example, requestNo 2 with a holder hashing to 10 gives 2*31+10 = 72.
        return this.signal.hashCode() + Integer.hashCode(this.requestNo) * 31;
    }
    
    @Override
    public final String toString() {
        return "RequestSignal(requestNo=" + this.requestNo + ", signal=" + this.signal + ")";
    }
}

/*
 * Immutable value wrapper for a session id, with equality, hash code and text all derived from
 * that id alone.
 */
package unnamed;

public final class SessionDetails
{
  public final String sessionId;
  
  public SessionDetails( String sessionId )
  {
    // getClass throws NullPointerException on a null id, so hashCode can call sessionId.hashCode
    // without a null check.
    sessionId.getClass();
    this.sessionId = sessionId;
  }
  
  @Override
  public final boolean equals( Object other ) {
    if ( this == other ) return true;
    if ( !( other instanceof SessionDetails ) ) return false;
    if ( !( Objects2.areEqual( this.sessionId, ( (SessionDetails)other ).sessionId ) ) ) return false;
    return true;
  }
  
  @Override
  public final int hashCode() {
    return this.sessionId.hashCode();
  }
  
  @Override
  public final String toString() {
    return "SessionDetails(sessionId=" + this.sessionId + ')';
  }
}

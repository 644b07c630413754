/*
 * Callback whose kind picks the code passed to the owner's status Publisher through its i method.
 * Kind 0 receives a User and passes 3. Any other kind receives a Throwable and passes 4 for
 * CancelledException, 5 for NetworkException and 2 otherwise. Both branches return y65.a.
 */
package unnamed;

import com.fendavio.realm.dbmodel.User;

public final class SuspendCallback implements Callback{

    public final int kind;public final SyncRepository owner;

    public SuspendCallback(SyncRepository owner,int kind){
        this.kind=kind;
        this.owner=owner;
    }

    @Override
    public final Object invoke(Object obj){
        y65 unit=y65.a;
        Object result;
        switch(kind){
            case 0:
                User it=(User)obj;
                owner.status.i(3);
                result=unit;
                break;
            default:
                Publisher state=owner.status;
                Throwable th=(Throwable)obj;
                if(th instanceof CancelledException){
                    state.i(4);
                }else if(th instanceof NetworkException){
                    state.i(5);
                }else{
                    state.i(2);
                }
                result=unit;
        }
        return result;
    }
}

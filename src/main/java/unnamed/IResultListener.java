/*
 * Binder interface whose single call hands over a ResultData and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResultListener extends IInterface {
    void notifyResult(ResultData resultData) throws RemoteException;
}

/*
 * Abstract Binder base that also implements ReportTaskService and IInterface.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements ReportTaskService, IInterface {
    public static final int interfaceCode = 0;
}

package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Library code (an observable's dispatch of a new value to its listeners, each on its executor)
 * that R8 merged into Observer as kind 0; moved here unchanged. The served library holds it, and
 * nothing in the app constructs this kind.
 */
public final class ObserverLibraryCases implements LiveDataObserver{

    public final int kind;public final Object source;

    public ObserverLibraryCases(int kind,Object source){
        this.kind=kind;
        this.source=source;
    }

    @Override
    public final void accept(Object o){
        switch(kind){
            case 0:
                BarCodeSheetBinding barCodeSheetBinding=(BarCodeSheetBinding)source;
                TaskResult taskResult=(TaskResult)o;
                HashMap copy;
                // Copy under the lock so executors run outside it and listener changes during
                // dispatch cannot disturb the loop.
                synchronized((HashMap)barCodeSheetBinding.listeners){
                    copy=new HashMap<>((HashMap)barCodeSheetBinding.listeners);
                }
                for(Map.Entry entry:(Set<Map.Entry>)copy.entrySet()){
                    Executor executor=(Executor)entry.getValue();
                    executor.execute(new SkuErrorRunnable(entry,9,taskResult));
                }
                break;
        }
    }
}

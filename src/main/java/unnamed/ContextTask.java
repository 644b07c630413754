/*
 * Runnable whose kind selects one of three start-up jobs on an Android context. Kind 0 moves app
 * locales to the platform LocaleManager on API 33 and later, then marks AppLocales initialized.
 * Kind 1 hands a kind 2 task to a new one-thread executor. Kind 2, and any other kind, schedules a
 * ScheduleTask through Scheduler. FrameTask posts kind 1, so the chain of kind 1 then kind 2 moves
 * the scheduling onto the executor's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int sdkVersion = Build.VERSION.SDK_INT;

                // Below API 33 no locales are migrated, but AppLocales.initialized is still set.
                if (sdkVersion >= 33) {
                    Context ctx = this.context;
                    ComponentName component = new ComponentName(ctx, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    int state = ctx.getPackageManager().getComponentEnabledSetting(component);

                    // The holder service's enabled state marks that this work has already run.
                    // Once the service is enabled, later runs go straight to setting the flag.
                    if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleSet localeSet;
                        
                        if (sdkVersion >= 33) {
                            DelegateRefs delegates = AppLocales.delegates;
                            delegates.getClass();
                            WeakIterator iter = new WeakIterator(delegates);
                            Object localeManager = null;

                            // The first live delegate with a context decides
                            while (iter.hasNext()) {
                                Object ref = iter.next();
                                // Delegates are held weakly, so cleared references and delegates
                                // without a host context are skipped.
                                AppLocales delegate = (AppLocales) ((WeakReference) ref).get();
                                
                                if (delegate == null) continue;

                                Context delegateCtx = ((BackNavigable) delegate).hostContext;
                                if (delegateCtx == null) continue;

                                localeManager = delegateCtx.getSystemService("locale");
                                break;
                            }

                            // With no usable delegate the platform list counts as empty, which
                            // leads to the stored-tag fallback below.
                            if (localeManager != null) {
                                LocaleList localeList = LocaleManagerHelper.fromManager(localeManager);
                                localeSet = new LocaleSet(new LocaleListHolder(localeList));
                            } else {
                                localeSet = LocaleSet.EMPTY;
                            }
                        } else {
                            LocaleSet cachedLocales = AppLocales.fallbackLocales;
                            if (cachedLocales == null) cachedLocales = LocaleSet.EMPTY;
                            localeSet = cachedLocales;
                        }

                        // Fallback to stored app language if no locales are explicitly set
                        if (localeSet.wrapper.list.isEmpty()) {
                            Context storedCtx = this.context;
                            // The stored tag is written to the application locales only when this
                            // context provides a locale service.
                            String storedLangTag = AppContainer.storedLanguageTag(storedCtx);
                            
                            Object locManager = storedCtx.getSystemService("locale");
                            if (locManager != null) {
                                LocaleList tagList = LocaleTags.forLanguageTag(storedLangTag);
                                LocaleManagerHelper.setApplicationLocales(locManager, tagList);
                            }
                        }

                        // DONT_KILL_APP keeps the process running while the component state
                        // changes. Enabling the component records the migration as done.
                        this.context.getPackageManager().setComponentEnabledSetting(
                                component,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP
                        );
                    }
                }
                AppLocales.initialized = true;
                break;
                
            case 1:
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                // Core size 0 and keep-alive 0 let the single worker thread end once the queue is
                // empty, so no thread lingers after the one task.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, queue);
                executor.execute(new ContextTask(this.context, 2));
                break;
                
            default:
                Context defContext = this.context;
                // Kind 2 arrives here when the executor created in kind 1 runs it.
                Scheduler.schedule(defContext, new ScheduleTask(1), Scheduler.DEFAULT, false);
        }
    }

    public ContextTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}

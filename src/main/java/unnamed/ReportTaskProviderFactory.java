/*
 * Assembles a ReportTask: each get call pulls a value from every injected provider, casts it to
 * the expected type, and passes it, along with a freshly made MultiFormatWriter and TickSource, to
 * the ReportTask constructor. Nothing is cached, so every call builds a new task.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ReportTaskProviderFactory implements InstanceProvider {
   public final InstanceProvider contextProvider;
   public final InstanceProvider registryProvider;
   public final InstanceProvider mediaBucketProvider;
   public final BindingProvider barCodeSheetProvider;
   public final InstanceProvider executorProvider;
   public final InstanceProvider secondMediaBucketProvider;
   public final InstanceProvider thirdMediaBucketProvider;

   public ReportTaskProviderFactory(final InstanceProvider contextProvider, final InstanceProvider registryProvider, final InstanceProvider mediaBucketProvider, final BindingProvider barCodeSheetProvider, final InstanceProvider executorProvider, final InstanceProvider secondMediaBucketProvider, final InstanceProvider thirdMediaBucketProvider) {
      this.contextProvider = contextProvider;
      this.registryProvider = registryProvider;
      this.mediaBucketProvider = mediaBucketProvider;
      this.barCodeSheetProvider = barCodeSheetProvider;
      this.executorProvider = executorProvider;
      this.secondMediaBucketProvider = secondMediaBucketProvider;
      this.thirdMediaBucketProvider = thirdMediaBucketProvider;
   }

   @Override
   public final Object get() {
      // A provider that returns the wrong type fails here with ClassCastException, before the task
      // is constructed.
      final Context context = (Context)this.contextProvider.get();
      final TaskRegistry registry = (TaskRegistry)this.registryProvider.get();
      final MediaBucket mediaBucket = (MediaBucket)this.mediaBucketProvider.get();
      final BarCodeSheetBinding barCodeSheet = (BarCodeSheetBinding)this.barCodeSheetProvider.get();
      final Executor executor = (Executor)this.executorProvider.get();
      final MediaBucket secondMediaBucket = (MediaBucket)this.secondMediaBucketProvider.get();
      // These two are built on each call rather than injected, with the fixed arguments 24 and 22.
      MultiFormatWriter writer = new MultiFormatWriter(24);
      TickSource tickSource = new TickSource(22);
      final MediaBucket thirdMediaBucket = (MediaBucket)this.thirdMediaBucketProvider.get();
      // MediaBucket arguments sit in positions 3, 6 and 9, so swapping their providers still
      // compiles but changes which bucket each parameter receives.
      final ReportTask task = new ReportTask(context, registry, mediaBucket, barCodeSheet, executor, secondMediaBucket, writer, tickSource, thirdMediaBucket);
      return task;
   }
}

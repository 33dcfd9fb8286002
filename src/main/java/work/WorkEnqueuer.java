/*
 * Enqueues a single WorkRequest: it wraps the request in a one-item WorkContinuationImpl, runs an
 * EnqueueRunnable for it on WorkManager's task thread and logs a warning with the ids if that
 * continuation already reports being enqueued.
 */
package work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import androidx.work.Logger;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkEnqueuer {
   public void enqueue(WorkRequest request) {
      List list = Collections.singletonList(request);
      // The work goes to the process's WorkManager.
      WorkManagerImpl workManager = WorkManagerImpl.getInstance();
      if (list.isEmpty()) {
         throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
      }
      // A fresh continuation is built for each call, so the request is tied to the WorkManager
      // instance fetched just above.
      WorkContinuationImpl batch = new WorkContinuationImpl(workManager, list);
      if (!batch.isEnqueued()) {
         EnqueueRunnable runnable = new EnqueueRunnable(batch);
         // The enqueue itself runs on the task thread, so this method returns before the work has
         // been stored.
         workManager.getWorkTaskExecutor().executeOnTaskThread(runnable);
      } else {
         Logger.get().warning("WorkContinuationImpl", String.format("Already enqueued work ids (%s)", TextUtils.join(", ", batch.getIds())));
      }
   }
}

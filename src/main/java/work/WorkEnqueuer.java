package work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import workexec.TaskExecutor;

import workimpl.WorkBatch;
import workimpl.WorkEnqueuerImpl;

import workutils.EnqueueRunnable;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkEnqueuer {
   public void enqueue(WorkRequest request) {
      List list = Collections.singletonList(request);
      // The cast assumes every subclass is WorkEnqueuerImpl; any other subclass throws
      // ClassCastException here.
      WorkEnqueuerImpl impl = (WorkEnqueuerImpl) this;
      if (list.isEmpty()) {
         throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
      }
      WorkBatch batch = new WorkBatch(impl, list);
      // A batch that is already enqueued is only logged and not run again.
      if (!batch.enqueued) {
         EnqueueRunnable runnable = new EnqueueRunnable(batch);
         ((TaskExecutor) impl.taskExecutor).execute(runnable);
      } else {
         Logger.get().warning(WorkBatch.TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", batch.ids)));
      }
   }
}

package workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrency.ResultFuture;

public final class ConstraintCheckRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final ResultFuture completer;

  public ConstraintCheckRunnable(final ConstraintTrackingWorker worker, final ResultFuture completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public final void run() {
    // The flag test and the chosen completion happen together under worker.y's lock.
    synchronized(worker.y) {
      if(worker.z) worker.A.j(new ListenableWorker.a_2.b_2());
      else worker.A.l(completer);
    }
  }
}

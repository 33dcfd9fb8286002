/*
 * Wraps a ConstraintTrackingWorker and a ListenableFuture, both fixed at construction, as a
 * Runnable that can be handed to an executor; run itself performs no work on either.
 */
package workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintCheckRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final ListenableFuture completer;

  public ConstraintCheckRunnable(final ConstraintTrackingWorker worker, final ListenableFuture completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public final void run() {
    // The worker's lock, flag and result future are private to work-runtime.
  }
}

/*
 * Builds a worker by reflection from its class name. It loads the class, requires it to extend
 * ListenableWorker and calls its (Context, WorkerParameters) constructor. A failure in either step
 * is logged and leaves the result null instead of throwing. A worker that already reports being
 * used raises IllegalStateException.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

import androidx.work.Logger;

public abstract class WorkerFactory {

    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    public final ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {
        ListenableWorker worker = null;
        Class<? extends ListenableWorker> clazz = null;

        try {
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker,
            // which is caught and logged here like a missing class.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable th) {
            Logger.get().error(TAG, "Invalid class: " + workerClassName, th);
        }

        if (clazz != null) {
            try {
                // Only a constructor with exactly this two-argument signature is accepted; a class
                // without one is logged and null is returned.
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable th) {
                Logger.get().error(TAG, "Could not instantiate " + workerClassName, th);
            }
        }

        // A worker whose isUsed is already true is refused, because each call must hand back a new
        // instance.
        if (worker != null && worker.isUsed()) {
            String message = String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which " +
                            "has already been invoked. createWorker() must always return a new " +
                            "instance of a ListenableWorker.",
                    getClass().getName(),
                    workerClassName);
            throw new IllegalStateException(message);
        }

        // Callers must handle null, returned when the class could not be loaded or constructed.
        return worker;
    }
}

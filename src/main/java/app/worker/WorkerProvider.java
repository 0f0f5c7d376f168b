/*
 * Abstract source of a WorkData value; subclasses decide how getWorker builds it.
 */
package app.worker;

import com.briretia.paylater.work.WorkData;

public abstract class WorkerProvider {

    public abstract WorkData getWorker();

}

/*
 * Specializes the base service by giving it its name and supplying a new LServiceWorker whenever
 * the base requests a worker.
 */
package ai.advance.sdk.global.iqa.lib;

public class LService extends ServiceCore.BaseService {

    public LService() {
        super("IQA-LService");
    }

    @Override
    protected ServiceCore.BaseWorker createWorker() {
        return new LServiceWorker();
    }

}

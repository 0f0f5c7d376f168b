/*
 * Mirrors LService with its own name, and hands the base service a fresh RServiceWorker whenever
 * one is requested.
 */
package ai.advance.sdk.global.iqa.lib;

public class RService extends ServiceCore.BaseService {

    public RService() {
        super("IQA-RService");
    }

    @Override
    protected ServiceCore.BaseWorker createWorker() {
        return new RServiceWorker();
    }
}

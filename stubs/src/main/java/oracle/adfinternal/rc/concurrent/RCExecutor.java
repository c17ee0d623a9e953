// Stand-in for the resource-catalog runtime: oracle.adfinternal.rc.concurrent.RCExecutor, the runtime's shared executor service.
package oracle.adfinternal.rc.concurrent;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.List;

public class RCExecutor extends AbstractExecutorService {
    private static RCExecutor INSTANCE;
    private final ExecutorService _pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RCExecutor");
        t.setDaemon(true);
        return t;
    });

    public static synchronized RCExecutor getInstance() {
        if (INSTANCE == null || INSTANCE.isShutdown()) {
            INSTANCE = new RCExecutor();
        }
        return INSTANCE;
    }
    public void shutdown() { _pool.shutdown(); }
    public List<Runnable> shutdownNow() { return _pool.shutdownNow(); }
    public boolean isShutdown() { return _pool.isShutdown(); }
    public boolean isTerminated() { return _pool.isTerminated(); }
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return _pool.awaitTermination(timeout, unit);
    }
    public void execute(Runnable command) { _pool.execute(command); }
}

package mobi.oneway.export.runtime;

public class TimeoutWatcher extends Thread {
    public TimeoutListener listener;
    public long timeoutMillis = 5000;
    public long startTime;
    public boolean timedOut = false;

    /**
     * A timeout of 0 keeps the 5000 ms default.
     */
    public TimeoutWatcher(final TimeoutListener listener, final long timeoutMillis){
        this.listener = listener;
        if(timeoutMillis !=0) {
            this.timeoutMillis  = timeoutMillis;
        }
    }

    @Override
    public void run() {
        super.run();
        startTime = System.currentTimeMillis();
        // Polls without sleeping until the dispatcher is ready or the limit passes. The listener
        // then fires once, on the main thread.
        while(!TaskDispatcher.getInstance().isReady() && !timedOut){
            if( System.currentTimeMillis()- startTime > timeoutMillis){
                timedOut = true;
                if(listener!=null) {
                    TaskDispatcher.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.timeout();
                        }
                    });
                }
            }
        }
    }

    public interface TimeoutListener{
        void timeout();
    }
}

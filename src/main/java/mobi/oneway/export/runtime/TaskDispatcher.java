package mobi.oneway.export.runtime;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskDispatcher {

    public volatile  boolean ready;
    public static TaskDispatcher instance;
    public long timeout = 5000;
    public long startTime = 0;
    public static Handler handler=new Handler(Looper.getMainLooper());
    public static List<Runnable> queue;

    public static TaskDispatcher getInstance(){
        if(instance == null){
            instance = new TaskDispatcher();
        }
        return instance;
    }

    /**
     * When ready, the task goes straight to the main-thread handler; otherwise it waits in the
     * shared static queue. Any exception is swallowed.
     */
    public void post(final Runnable r){
        try {
            if(ready){
                handler.post(r);
            }else {
                // 未就绪时先放入队列
                initQueue();
                queue.add(r);
            }
        }catch (Exception e){}
    }
    public void remove(final Runnable r){
        try {
            queue.remove(r);
        } catch (Exception e) {
        }
    }
    public void runOnMainThread(final Runnable r){
        handler.post(r);
    }

    public boolean isReady(){
        return ready;
    }

    /**
     * Creates the queue on first use. A remove() before that is a no-op because its exception is
     * swallowed.
     */
    public final void  initQueue(){
        if(queue == null){
            queue = new ArrayList<Runnable>();
        }
    }

}

/*
 * Base for the app's AsyncTasks: subclasses implement doInSingleBackground and are started with
 * executeWithSingleThread, which runs them one after another. Each UI-thread callback is forwarded
 * with the task's tag to an optional OnSingleTask listener. The listener is dropped after the
 * final result or a cancellation, so it hears at most one of those.
 */
package org.quavoto.matrix.container.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.quavoto.matrix.container.manager.NetManager;

public abstract class SingleThreadTask extends AsyncTask<String, Integer, Integer> {

	public static final int TASK_OK = -1;
	public static final int TASK_ERROR = -2;
	public static final int TASK_CANCELLED = -3;
	
	private static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
	/**
	 * All subclasses share one worker thread and a queue bounded at 128. When the queue is full,
	 * ThreadPoolExecutor's default policy rejects further tasks with a RejectedExecutionException.
	 */
	private static Executor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, workQueue);	
	private static final String TAG = "SingleThreadTask";
	
	private OnSingleTask onSingleTask=null;
	private String tag=null;
	
	public SingleThreadTask(OnSingleTask onSingleTask,String tag)
	{
		this.onSingleTask=onSingleTask;
		this.tag=tag;
	}
	
	@Override
	protected void onPreExecute()
	{
		Log.d(TAG,"onPreExecute-"+tag);		
		if (onSingleTask!=null) onSingleTask.onPreExecute(tag);
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		Log.d(TAG,"onPostExecute-"+tag+":"+result);
		if (onSingleTask!=null) onSingleTask.onPostExecute(tag,result);
		onSingleTask=null;
	}
	
	@SuppressLint("NewApi")
	public final AsyncTask<String, Integer, Integer> executeWithSingleThread(String... params)
	{
		// Before Honeycomb, execute is used instead, and doInBackground keeps the work serial by
		// locking on the class.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			return executeOnExecutor(threadPoolExecutor, params);
		else return execute(params);
	}
	
	@Override
	protected void onCancelled(Integer result)
	{
		Log.d(TAG,"onCancelled-"+tag+":"+result);
		if (onSingleTask!=null) onSingleTask.onCancelled(tag,result);
		onSingleTask=null;
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		// At least one value is expected here; the subclasses shown publish a single percentage.
		Log.d(TAG,"onProgressUpdate-"+tag+":"+values[0]);
		if (onSingleTask!=null) onSingleTask.onProgressUpdate(tag,values);
	}
	
	@Override
	protected Integer doInBackground(String... params) {
		Log.d(TAG,"doInBackground-"+tag+" start...");
		// If the subclass throws, the result stays TASK_ERROR, and the exception is reported and
		// not rethrown.
		Integer result = TASK_ERROR;
		try
		{
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
				result = doInSingleBackground(params);
			else synchronized (SingleThreadTask.class) { result=doInSingleBackground(params); }
		} catch (Exception e)
		{
			NetManager.instance().reportException(e);
		}
		Log.d(TAG,"doInBackground-"+tag+" result: "+result);
		return result;
	}
	
	protected abstract Integer doInSingleBackground(String... params);
}

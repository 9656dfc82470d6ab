/*
 * Callbacks that a SingleThreadTask forwards to its listener, each carrying the tag the task was
 * built with.
 */
package org.quavoto.matrix.container.task;

public interface OnSingleTask {
	public void onProgressUpdate(String tag, Integer... values);
	public void onPreExecute(String tag);
	public void onCancelled(String tag,Integer result);
	public void onPostExecute(String tag,Integer result);
}

/*
 * Keeps a single front-cover image in the app's private "container" directory in step with the URL
 * passed as the first parameter. The image is streamed into a temp file and renamed over the kept
 * file only when the temp file is non-empty. Only then is the URL stored in DataManager, so the
 * same URL is not fetched again.
 */
package org.quavoto.matrix.container.task;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.quavoto.matrix.container.Container;
import org.quavoto.matrix.container.common.util.DownloadClient;
import org.quavoto.matrix.container.common.util.FileHelper;
import org.quavoto.matrix.container.manager.DataManager;

public class DownloadFCTask extends SingleThreadTask {

	public DownloadFCTask(OnSingleTask onSingleTask, String tag) {
		super(onSingleTask, tag);
	}

	@Override
	protected Integer doInSingleBackground(String... params) {
		String frontcover = params[0];
		// A null URL, or one that is already stored, needs no work; an empty string removes the
		// cover and clears the stored URL.
		if (frontcover==null) return TASK_OK;
		else if (frontcover!=null && frontcover.equals(DataManager.instance().getFrontCoverURL())) return TASK_OK;
		File dir = Container.application.getDir("container", Context.MODE_PRIVATE);
		File temp = new File(dir,"_container_frontcover_temp_");
		File fc = new File(dir,"_container_frontcover_");
		DownloadClient down = null;
		InputStream in = null;
		FileOutputStream out = null;
		try{
			if (frontcover.length()==0) 
			{
				fc.delete();
				DataManager.instance().setFrontCoverURL("");
				return TASK_OK;
			}
			down=new DownloadClient(frontcover);
			in = down.getInputStream();
			int size=down.getContentLength();
			// Covers larger than 512000 bytes are refused before anything is written.
			if (size>1024*500) return TASK_ERROR;
			out = new FileOutputStream(temp);
			byte[] buf = new byte[1024*4];
			int len;
			while((len=in.read(buf))>0)
			{
				out.write(buf,0,len);
				if (isCancelled())
				{
					in.close();
					out.close();
					down.close();
					return TASK_CANCELLED;
				}
			}
			in.close();
			out.close();
			down.close();
			if (temp.exists() && temp.length()>0)
			{
				fc.delete();
				temp.renameTo(fc);
				DataManager.instance().setFrontCoverURL(frontcover);
			}
			else return TASK_ERROR;
		} catch (Exception e) {
			e.printStackTrace();
			return TASK_ERROR;
		}
		finally{
			FileHelper.close(in, out);
			if (down!=null) down.close();
			// This runs on every path; after a successful rename the temp name no longer exists.
			temp.delete();
		}
		return TASK_OK;
	}
}

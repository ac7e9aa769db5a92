/*
 * Stores the tips text on the task, clears its progress dialog, then hands it to
 * SyncTaskSimpleWrap to execute.
 */
package com.torveto.entity.common;

import android.app.Activity;

public final class ThreadTask {
	
	public static void start(Activity context, String tips, boolean cancelable, OnThreadTask task) {
		task.tips = tips;
		task.progressDialog = null;
		SyncTaskSimpleWrap syncTaskSimpleWrap = new SyncTaskSimpleWrap(context,
				task, cancelable);
		syncTaskSimpleWrap.execute();
	}
}

package com.torveto.entity.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Runs an OnThreadTask: a wait dialog with its tips, onThreadRun in the background, then
 * onAfterUIRun on the UI thread. When cancelable, the back key closes the dialog, sets
 * backPressed and calls onUIBackPressed in place of onAfterUIRun.
 */
public class SyncTaskSimpleWrap extends AsyncTask<Void, Void, Void> {
	private final Activity mActivity;
	private final OnThreadTask mTask;
	private final boolean mCancelable;

	public SyncTaskSimpleWrap(Activity activity, OnThreadTask task, boolean cancelable) {
		mActivity = activity;
		mTask = task;
		mCancelable = cancelable;
	}

	@Override
	protected void onPreExecute() {
		if (mTask.tips == null || mActivity.isFinishing()) {
			return;
		}
		mTask.progressDialog = new LanveriaProgressDialog(mActivity, mTask.tips);
		mTask.progressDialog.setCancelable(mCancelable);
		mTask.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mTask.backPressed = true;
				mTask.onUIBackPressed();
			}
		});
		mTask.progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		mTask.onThreadRun();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (mTask.progressDialog != null && mTask.progressDialog.isShowing()) {
			mTask.progressDialog.dismiss();
		}
		if (!mTask.backPressed) {
			mTask.onAfterUIRun();
		}
	}
}

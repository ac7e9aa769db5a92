/*
 * Work unit for ThreadTask. backPressed is volatile, so a change made on one thread is seen by the
 * other.
 */
package com.torveto.entity.common;

public abstract class OnThreadTask {

	public volatile boolean backPressed = false;
	public String tips;
	public LanveriaProgressDialog progressDialog;
	
	/**
	 * 在新线程执行的方法
	 */
	public abstract void onThreadRun();
	
	/**
	 * 线程执行完后，在UI里面执行的方法
	 */
	public abstract void onAfterUIRun();
	
	/**
	 *等待按返回按键后，在UI里面执行的方法
	 */
	public abstract void onUIBackPressed();
}

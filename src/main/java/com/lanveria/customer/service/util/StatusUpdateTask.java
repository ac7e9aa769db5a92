/*
 * Runnable that sets the callback's message to a new in-progress message, built by the owner from
 * the callback's local path and message type.
 */
package com.lanveria.customer.service.util;

import com.lanveria.customer.service.transport.ChatMessage;

class StatusUpdateTask implements Runnable {
	final FileUploadHelper.FileUploadCallback callback;

	StatusUpdateTask(FileUploadHelper.FileUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.message = callback.owner.createMessage(callback.localPath, ChatMessage.MessageAction.INPROGRESS, callback.messageType);
	}
}

package com.lanveria.customer.service.util;

import com.lanveria.customer.service.transport.ChatMessage;

/**
 * Builds an INPROGRESS message from the callback's local path and type, then stores it in that
 * callback's message field. It reaches the helper through the callback.
 */
class StatusUpdateTask implements Runnable {
	final FileUploadHelper.FileUploadCallback callback;

	StatusUpdateTask(FileUploadHelper.FileUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		FileUploadHelper.FileUploadCallback uploadCallback = this.callback;
		FileUploadHelper helper = this.callback.owner;
		String localPath = this.callback.localPath;
		ChatMessage.MessageAction action = ChatMessage.MessageAction.INPROGRESS;
		ChatMessage.MessageType messageType = this.callback.messageType;
		ChatMessage message = helper.createMessage(localPath, action, messageType);
		uploadCallback.message = message;
	}
}

package com.lanveria.customer.service.activity;

import com.lanveria.customer.service.transport.ChatMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class VoiceFileLoader implements Runnable {
    final VipChatActivity activity;
    final File file;

    VoiceFileLoader(VipChatActivity paramVipChatActivity, File paramFile)
    {
        this.activity = paramVipChatActivity;
        this.file = paramFile;
    }

    public void run()
    {
        try
        {
            // Opening (and at once closing) the file first means a missing or unreadable file
            // goes to the catch and skips the upload.
            new FileInputStream(this.file).close();
            this.activity.uploadFile(file, ChatMessage.MessageType.VOICE);
            return;
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
            localFileNotFoundException.printStackTrace();
            return;
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
    }
}

package com.lanveria.customer.service.activity;

import com.lanveria.customer.service.transport.ChatMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class VoiceFileLoader implements Runnable {
    final VipChatActivity activity;
    final File file;

    VoiceFileLoader(VipChatActivity activity, File file)
    {
        this.activity = activity;
        this.file = file;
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
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}

/*
 * Records voice messages with MediaRecorder, using AMR_NB encoding, into the voice folder.
 * startRecord first stops any recording under way, then sets up the recorder in the order
 * MediaRecorder requires: source, format, encoder, options, output file, prepare and start. The
 * listener hears state 1 when recording starts and 0 when it stops. It gets error code 1 if the
 * folder can't be made or setup fails. outputFile survives stopRecording, so the caller can read
 * the finished file until reset.
 */
package com.lanveria.customer.service.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import com.lanveria.customer.service.util.FileStorage;

import java.io.File;

/**
 * Records the voice messages with Android's MediaRecorder into the chat's voice folder, as
 * name + extension.
 */
public class VoiceRecorder {
    public static final int IDLE_STATE = 0;
    public static final int RECORDING_STATE = 1;

    public interface VoiceRecordListener {
        void onRecordStateChanged(int state);

        void onRecordErrorChanged(int errorCode);
    }

    private final Context context;
    private VoiceRecordListener listener;
    private MediaRecorder recorder;
    private File outputFile;
    private int state = IDLE_STATE;

    public VoiceRecorder(Context context) {
        this.context = context;
    }

    public void setRecordListener(VoiceRecordListener listener) {
        this.listener = listener;
    }

    /**
     * outputFormat is a MediaRecorder.OutputFormat (3 is AMR_NB); maxFileSize in bytes, -1 for no
     * limit.
     */
    public void startRecord(int outputFormat, String name, String extension, boolean highQuality, long maxFileSize) {
        // Only one MediaRecorder is held at a time. With none held, this does nothing.
        stopRecording();
        File dir = FileStorage.getVoiceDir(context);
        // On this early return, outputFile still names the previous recording's file.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            setErrorCode(1);
            return;
        }
        outputFile = new File(dir, name + extension);
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioSamplingRate(highQuality ? 16000 : 8000);
            // With -1 the size is left unlimited.
            if (maxFileSize != -1) {
                recorder.setMaxFileSize(maxFileSize);
            }
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            setRecordingState(1);
        } catch (Exception e) {
            Log.d("VoiceRecorder", "start failed: " + e);
            // Releasing frees the microphone. outputFile still names the new file, although
            // nothing usable was recorded.
            recorder.release();
            recorder = null;
            setErrorCode(1);
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken: the file holds nothing usable
            Log.d("VoiceRecorder", "stop failed: " + e);
        }
        recorder.release();
        recorder = null;
        // The state goes to idle even when stop threw.
        setRecordingState(0);
    }

    /**
     * Forgets the last recording, stopping it first.
     */
    public void reset() {
        stopRecording();
        outputFile = null;
    }

    public int getState() {
        return state;
    }

    public File getOutputFile() {
        return outputFile;
    }

    /**
     * The loudness since the last call, from 0 to 6.
     */
    public double getAmplitude() {
        if (recorder == null) {
            return 0;
        }
        // getMaxAmplitude gives 0 to 32767. For example, 16384 gives 3.5 and 32767 gives about
        // 6.9998.
        return recorder.getMaxAmplitude() * 7.0 / 32768;
    }

    public void setRecordingState(int isRecording) {
        // Any value other than 1 maps to IDLE_STATE.
        state = isRecording == 1 ? RECORDING_STATE : IDLE_STATE;
        if (listener != null) {
            listener.onRecordStateChanged(state);
        }
    }

    public void setErrorCode(int errorCode) {
        if (listener != null) {
            listener.onRecordErrorChanged(errorCode);
        }
    }
}

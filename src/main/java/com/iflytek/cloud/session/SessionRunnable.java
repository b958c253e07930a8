/*
 * Runs a SessionWorker's processing loop on a thread, calling process() until the worker is
 * exiting, exited or stopped. Any exception becomes the worker's error, with IOException mapped to
 * code 20010. finish() runs in every case, after the error field is set.
 */
package com.iflytek.cloud.session;

import com.iflytek.cloud.core.util.log.SdkLog;
import com.iflytek.cloud.speech.SpeechError;

import java.io.IOException;

/**
 * 处理会话中的耗时任务的类
 */
final class SessionRunnable implements Runnable {
    final SessionWorker session;

    SessionRunnable(SessionWorker session) {
        this.session = session;
    }

    /**
     * 在线程中执行耗时任务
     */
    @Override
    public void run() {
        try {
            // The state and stopped flag are checked only between passes, so a stop takes effect
            // once the current process() call returns.
            while ((session.state != SessionWorker.SessionState.exiting) && (!session.stopped)
                    && session.state != SessionWorker.SessionState.exited) {
                session.process();
            }
        } catch (IOException e) {
            e.printStackTrace();
            session.error = new SpeechError(20010);
        } catch (SpeechError error) {
            error.printStackTrace();
            session.error = error;
        } catch (InterruptedException e) {
            e.printStackTrace();
            session.error = new SpeechError(e);
        } catch (Exception e) {
            e.printStackTrace();
            session.error = new SpeechError(e);
        } finally {
            if (session.error != null)
                SdkLog.info(session.getName() + " occur Error = " + session.error.toString());
            session.finish();
        }
    }

}

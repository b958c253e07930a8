// Stand-in for iFlytek's speech session worker (com.iflytek.cloud.session.SessionWorker): the state
// that the sources' SessionRunnable and SpeechSession drive; a session kind does its steps in process().
package com.iflytek.cloud.session;

import com.iflytek.cloud.speech.SpeechError;

import java.io.IOException;

public abstract class SessionWorker {

    public enum SessionState {
        idle, exiting, exited
    }

    volatile SessionState state = SessionState.idle;
    volatile boolean stopped = false;
    volatile SpeechError error = null;

    /** One step of the session's work; SessionRunnable calls it until the session ends. */
    protected abstract void process() throws IOException, SpeechError, InterruptedException;

    public SessionState getState() {
        return state;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public void stop() {
        stopped = true;
    }

    /** Called once the work has ended, however it ended. */
    protected void finish() {
        state = SessionState.exited;
    }
}

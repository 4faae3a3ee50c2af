/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** A call of the core: direction, remote party, state, parameters and audio routing. */
public class Call {
    /** State of a call. */
    public enum State {
        Idle, IncomingReceived, IncomingEarlyMedia, OutgoingInit, OutgoingProgress, OutgoingRinging,
        OutgoingEarlyMedia, Connected, StreamsRunning, Pausing, Paused, PausedByRemote, Resuming, Error, End, Released
    }

    /** Direction of a call. */
    public enum Dir { Outgoing, Incoming }

    private final Core core;
    private final Dir dir;
    private final Address remoteAddress;
    private final CallLog callLog;
    private CallParams params;
    private CallParams remoteParams;
    private final CallParams currentParams = new CallParams();
    private State state = State.Idle;
    private boolean microphoneMuted;
    private AudioDevice outputAudioDevice;
    private AudioDevice inputAudioDevice;
    private boolean recording;
    private String transferTarget;
    private final StringBuilder dtmfs = new StringBuilder();

    Call(Core core, Dir dir, Address remoteAddress, CallParams params, String callId) {
        this.core = core;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        this.params = params;
        this.callLog = new CallLog(callId);
    }

    public Core getCore() { return core; }

    public Dir getDir() { return dir; }

    public Address getRemoteAddress() { return remoteAddress; }

    public CallLog getCallLog() { return callLog; }

    public CallParams getParams() { return params; }

    public CallParams getRemoteParams() { return remoteParams; }

    public CallParams getCurrentParams() { return currentParams; }

    public State getState() { return state; }

    public boolean getMicrophoneMuted() { return microphoneMuted; }

    public void setMicrophoneMuted(boolean muted) { microphoneMuted = muted; }

    public AudioDevice getOutputAudioDevice() { return outputAudioDevice; }

    public void setOutputAudioDevice(AudioDevice device) { outputAudioDevice = device; }

    public AudioDevice getInputAudioDevice() { return inputAudioDevice; }

    public void setInputAudioDevice(AudioDevice device) { inputAudioDevice = device; }

    /** Quality from 0 to 5; 4.5 while media flows, 0 otherwise. */
    public float getCurrentQuality() { return state == State.StreamsRunning ? 4.5f : 0f; }

    /** Answers an incoming call: connected, then media running. */
    public int accept() { return acceptWithParams(params); }

    public int acceptWithParams(CallParams callParams) {
        if (dir != Dir.Incoming || (state != State.IncomingReceived && state != State.IncomingEarlyMedia)) return -1;
        if (callParams != null) params = callParams;
        core.changeCallState(this, State.Connected, "Connected");
        core.changeCallState(this, State.StreamsRunning, "Streams running");
        return 0;
    }

    public int decline(Reason reason) {
        if (dir != Dir.Incoming) return -1;
        return terminate();
    }

    /** Ends the call: End, then Released. */
    public int terminate() {
        if (state == State.End || state == State.Released || state == State.Error) return -1;
        core.changeCallState(this, State.End, "Call terminated");
        core.changeCallState(this, State.Released, "Call released");
        return 0;
    }

    /** Re-offers the call with [callParams]; the far end accepts: they become current, and media runs again. */
    public int update(CallParams callParams) {
        if (state != State.StreamsRunning) return -1;
        if (callParams != null) params = callParams;
        currentParams.setVideoEnabled(params.isVideoEnabled());
        core.changeCallState(this, State.StreamsRunning, "Streams running");
        return 0;
    }

    /** Holds the call: Pausing, then Paused. */
    public int pause() {
        if (state != State.StreamsRunning && state != State.Connected) return -1;
        core.changeCallState(this, State.Pausing, "Pausing call");
        core.changeCallState(this, State.Paused, "Call paused");
        return 0;
    }

    /** Takes the call off hold: Resuming, then StreamsRunning. */
    public int resume() {
        if (state != State.Paused) return -1;
        core.changeCallState(this, State.Resuming, "Resuming call");
        core.changeCallState(this, State.StreamsRunning, "Streams running");
        return 0;
    }

    /** Blind transfer to [address]: the call is handed over and ends here. */
    public int transferTo(Address address) {
        if (address == null) return -1;
        transferTarget = address.asStringUriOnly();
        return terminate();
    }

    /** The address this call was blind-transferred to; null while it was not. */
    public String getTransferTarget() { return transferTarget; }

    /** Attended transfer onto [dest]: this call is handed over and ends here. */
    public int transferToAnother(Call dest) {
        if (dest == null) return -1;
        return terminate();
    }

    /** Statistics of the given stream while media flows, else null. */
    public CallStats getStats(StreamType type) {
        return state == State.StreamsRunning ? new CallStats() : null;
    }

    /** Records into the params' record file, which the engine creates (empty here: no media flows). */
    public void startRecording() {
        recording = params != null && params.getRecordFile() != null;
        if (!recording) return;
        try {
            new java.io.File(params.getRecordFile()).createNewFile();
        } catch (java.io.IOException e) {
            recording = false;
        }
    }

    public void stopRecording() {
        recording = false;
    }

    public int sendDtmf(char dtmf) {
        dtmfs.append(dtmf);
        return 0;
    }

    /** The DTMF digits sent on this call so far, as the far end received them. */
    public String getSentDtmfs() { return dtmfs.toString(); }

    void setRemoteParams(CallParams remote) { remoteParams = remote; }

    void setState(State state) { this.state = state; }
}

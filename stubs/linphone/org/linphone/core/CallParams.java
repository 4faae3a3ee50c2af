/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

/** Parameters of a call: account, recording file, video, custom headers and negotiated media. */
public class CallParams {
    private Account account;
    private String recordFile;
    private boolean videoEnabled;
    private PayloadType usedAudioPayloadType;
    private MediaEncryption mediaEncryption = MediaEncryption.None;
    private final java.util.Map<String, String> headers = new java.util.HashMap<>();

    CallParams copy() {
        CallParams p = new CallParams();
        p.account = account;
        p.recordFile = recordFile;
        p.videoEnabled = videoEnabled;
        p.usedAudioPayloadType = usedAudioPayloadType;
        p.mediaEncryption = mediaEncryption;
        p.headers.putAll(headers);
        return p;
    }

    public Account getAccount() { return account; }

    public void setAccount(Account account) { this.account = account; }

    public String getRecordFile() { return recordFile; }

    public void setRecordFile(String path) { recordFile = path; }

    public boolean isVideoEnabled() { return videoEnabled; }

    public void setVideoEnabled(boolean enabled) { videoEnabled = enabled; }

    public PayloadType getUsedAudioPayloadType() { return usedAudioPayloadType; }

    void setUsedAudioPayloadType(PayloadType type) { usedAudioPayloadType = type; }

    public MediaEncryption getMediaEncryption() { return mediaEncryption; }

    public String getCustomHeader(String name) { return headers.get(name.toLowerCase(java.util.Locale.ROOT)); }

}

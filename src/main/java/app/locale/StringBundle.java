package app.locale;

import kotlin.Pair;

/**
 * The call, history, notification and registration texts of one language. Every bundle in
 * {@link CallStrings} passes its 87 strings to the constructor in the same order, so a text is tied
 * to its field only by position. Brace tokens such as {ext}, {pin}, {score}, {loss}, {id}, {ok} and
 * {total} are kept in the text and filled in by {@link #format}.
 */
public final class StringBundle {

    // Dialer tabs and number entry
    public final String dialTab;
    public final String recentsTab;
    public final String accountsTab;
    public final String networkCheckDescription;
    public final String hintText;
    public final String dialButton;
    public final String backspaceDescription;

    // In-call screen
    public final String conferenceTitle;
    public final String mergeCalls;
    public final String microphone;
    public final String audio;
    public final String hold;
    public final String transfer;
    public final String keypad;
    public final String transcript;
    public final String video;
    public final String camera;
    public final String incoming;
    public final String calling;
    public final String ringing;
    public final String inCall;
    public final String onHold;
    public final String callEnded;
    public final String error;

    // Transfer dialog
    public final String transferTitle;
    public final String transferHint;
    public final String transferConsult;
    public final String transferBlind;
    public final String cancel;

    // Audio output
    public final String audioOutput;
    public final String selected;
    public final String earpiece;
    public final String speaker;
    public final String bluetoothHeadset;
    public final String wiredHeadset;

    // Conference PIN
    public final String pinSent;
    public final String pinPending;
    public final String pinRoomHint;
    public final String sent;
    public final String sendPin;

    // Call quality, history and transcript
    public final String listening;
    public final String callQuality;
    public final String qualityScore;
    public final String qualityScoreLoss;
    public final String callLogTitle;
    public final String allFilter;
    public final String accountNumber;
    public final String transcriptTitle;
    public final String transcriptLabel;
    public final String transcriptEmpty;
    public final String copy;
    public final String close;

    // Presence
    public final String presenceAvailable;
    public final String presenceRinging;
    public final String presenceBusy;
    public final String presenceDnd;
    public final String presenceOffline;
    public final String presenceNoData;

    // Ringtone, DTMF and vibration
    public final String ringtoneDefault;
    public final String ringtoneSelected;
    public final String ringtonePick;
    public final String dtmfAutoLabel;
    public final String dtmfInbandLabel;
    public final String vibrationSingleLabel;
    public final String vibrationDoubleLabel;
    public final String vibrationHeartbeatLabel;
    public final String vibrationIntenseLabel;

    // Notifications and registration status
    public final String serviceChannelName;
    public final String serviceChannelDescription;
    public final String incomingChannelName;
    public final String incomingChannelDescription;
    public final String incomingCallTitle;
    public final String engineStarting;
    public final String noAccounts;
    public final String registeredCount;
    public final String notSignedIn;

    // Registration results
    public final String registerOk;
    public final String authFailed;
    public final String sipError;
    public final String noDigest;
    public final String unsupportedAlgorithm;
    public final String timeout;
    public final String dnsError;
    public final String forbiddenTarget;
    public final String notSip;
    public final String connectError;
    public final String socketError;

    public StringBundle(
            String dialTab,
            String recentsTab,
            String accountsTab,
            String networkCheckDescription,
            String hintText,
            String dialButton,
            String backspaceDescription,
            String conferenceTitle,
            String mergeCalls,
            String microphone,
            String audio,
            String hold,
            String transfer,
            String keypad,
            String transcript,
            String video,
            String camera,
            String incoming,
            String calling,
            String ringing,
            String inCall,
            String onHold,
            String callEnded,
            String error,
            String transferTitle,
            String transferHint,
            String transferConsult,
            String transferBlind,
            String cancel,
            String audioOutput,
            String selected,
            String earpiece,
            String speaker,
            String bluetoothHeadset,
            String wiredHeadset,
            String pinSent,
            String pinPending,
            String pinRoomHint,
            String sent,
            String sendPin,
            String listening,
            String callQuality,
            String qualityScore,
            String qualityScoreLoss,
            String callLogTitle,
            String allFilter,
            String accountNumber,
            String transcriptTitle,
            String transcriptLabel,
            String transcriptEmpty,
            String copy,
            String close,
            String presenceAvailable,
            String presenceRinging,
            String presenceBusy,
            String presenceDnd,
            String presenceOffline,
            String presenceNoData,
            String ringtoneDefault,
            String ringtoneSelected,
            String ringtonePick,
            String dtmfAutoLabel,
            String dtmfInbandLabel,
            String vibrationSingleLabel,
            String vibrationDoubleLabel,
            String vibrationHeartbeatLabel,
            String vibrationIntenseLabel,
            String serviceChannelName,
            String serviceChannelDescription,
            String incomingChannelName,
            String incomingChannelDescription,
            String incomingCallTitle,
            String engineStarting,
            String noAccounts,
            String registeredCount,
            String notSignedIn,
            String registerOk,
            String authFailed,
            String sipError,
            String noDigest,
            String unsupportedAlgorithm,
            String timeout,
            String dnsError,
            String forbiddenTarget,
            String notSip,
            String connectError,
            String socketError) {
        this.dialTab = dialTab;
        this.recentsTab = recentsTab;
        this.accountsTab = accountsTab;
        this.networkCheckDescription = networkCheckDescription;
        this.hintText = hintText;
        this.dialButton = dialButton;
        this.backspaceDescription = backspaceDescription;
        this.conferenceTitle = conferenceTitle;
        this.mergeCalls = mergeCalls;
        this.microphone = microphone;
        this.audio = audio;
        this.hold = hold;
        this.transfer = transfer;
        this.keypad = keypad;
        this.transcript = transcript;
        this.video = video;
        this.camera = camera;
        this.incoming = incoming;
        this.calling = calling;
        this.ringing = ringing;
        this.inCall = inCall;
        this.onHold = onHold;
        this.callEnded = callEnded;
        this.error = error;
        this.transferTitle = transferTitle;
        this.transferHint = transferHint;
        this.transferConsult = transferConsult;
        this.transferBlind = transferBlind;
        this.cancel = cancel;
        this.audioOutput = audioOutput;
        this.selected = selected;
        this.earpiece = earpiece;
        this.speaker = speaker;
        this.bluetoothHeadset = bluetoothHeadset;
        this.wiredHeadset = wiredHeadset;
        this.pinSent = pinSent;
        this.pinPending = pinPending;
        this.pinRoomHint = pinRoomHint;
        this.sent = sent;
        this.sendPin = sendPin;
        this.listening = listening;
        this.callQuality = callQuality;
        this.qualityScore = qualityScore;
        this.qualityScoreLoss = qualityScoreLoss;
        this.callLogTitle = callLogTitle;
        this.allFilter = allFilter;
        this.accountNumber = accountNumber;
        this.transcriptTitle = transcriptTitle;
        this.transcriptLabel = transcriptLabel;
        this.transcriptEmpty = transcriptEmpty;
        this.copy = copy;
        this.close = close;
        this.presenceAvailable = presenceAvailable;
        this.presenceRinging = presenceRinging;
        this.presenceBusy = presenceBusy;
        this.presenceDnd = presenceDnd;
        this.presenceOffline = presenceOffline;
        this.presenceNoData = presenceNoData;
        this.ringtoneDefault = ringtoneDefault;
        this.ringtoneSelected = ringtoneSelected;
        this.ringtonePick = ringtonePick;
        this.dtmfAutoLabel = dtmfAutoLabel;
        this.dtmfInbandLabel = dtmfInbandLabel;
        this.vibrationSingleLabel = vibrationSingleLabel;
        this.vibrationDoubleLabel = vibrationDoubleLabel;
        this.vibrationHeartbeatLabel = vibrationHeartbeatLabel;
        this.vibrationIntenseLabel = vibrationIntenseLabel;
        this.serviceChannelName = serviceChannelName;
        this.serviceChannelDescription = serviceChannelDescription;
        this.incomingChannelName = incomingChannelName;
        this.incomingChannelDescription = incomingChannelDescription;
        this.incomingCallTitle = incomingCallTitle;
        this.engineStarting = engineStarting;
        this.noAccounts = noAccounts;
        this.registeredCount = registeredCount;
        this.notSignedIn = notSignedIn;
        this.registerOk = registerOk;
        this.authFailed = authFailed;
        this.sipError = sipError;
        this.noDigest = noDigest;
        this.unsupportedAlgorithm = unsupportedAlgorithm;
        this.timeout = timeout;
        this.dnsError = dnsError;
        this.forbiddenTarget = forbiddenTarget;
        this.notSip = notSip;
        this.connectError = connectError;
        this.socketError = socketError;
    }

    /*
     * The dialer texts app.call.ui.ContentLambda draws. It draws the "Dialer tabs and number
     * entry" slots: the hint (kinds 2 and 3), the line-quality icon (6) and the backspace icon (8)
     * by their names; its caption (7), drawn right after the line-quality icon, is that icon's
     * text, and its other four texts are the four slots of the section left, in slot order.
     */

    /** The dialer's first text: {@link #dialTab}. */
    public String getTitleText() {
        return dialTab;
    }

    /** The dialer's second text: {@link #recentsTab}. */
    public String getSubtitleText() {
        return recentsTab;
    }

    /** The dialer's third text: {@link #accountsTab}. */
    public String getInfoText() {
        return accountsTab;
    }

    /** The dialer's fourth text: {@link #dialButton}. */
    public String getNoteText() {
        return dialButton;
    }

    /** The line-quality icon's caption: {@link #networkCheckDescription}. */
    public String getCaptionText() {
        return networkCheckDescription;
    }

    /**
     * The option text of app.call.ui.SearchLambda, drawn with a check mark while its flag is set:
     * {@link #allFilter} ("All"). Of the bundle's texts only two name a fixed choice among others,
     * "All" and the default ringtone; the call history's account filter is a choice of "All" or
     * one account (its state keeps the selected account, null for all, beside the account labels),
     * while the ringtone's choice is already marked by its own text ({@link #ringtoneSelected}).
     */
    public String getOptionText() {
        return allFilter;
    }

    /**
     * The transfer sheet's line naming the call being transferred: the transfer title and a {name}
     * token, so it reads in the bundle's own language.
     */
    public String getTransferHintTemplate() {
        return transferTitle + " \u00b7 {name}";
    }

    /**
     * Replaces each {name} token of the template with the value paired with that name. Tokens
     * without a pair stay in the text as they are.
     */
    @SafeVarargs
    public static String format(String template, Pair<String, ?>... args) {
        String result = template;
        for (Pair<String, ?> arg : args) {
            result = result.replace("{" + arg.getFirst() + "}", String.valueOf(arg.getSecond()));
        }
        return result;
    }
}

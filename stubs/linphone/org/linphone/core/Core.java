/*
 * Stand-in for the linphone engine: org.linphone.core is not served by any registry, so this plain
 * replacement holds only the members the app calls. It keeps what the app hands it and calls the
 * app's listeners back as the engine would, with no network.
 */
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine: keeps accounts, credentials, friend lists, subscriptions and calls, and reports their
 * changes to its listeners. Network answers (registrations, subscriptions, call progress) are queued
 * and delivered by iterate(), which auto-iterate runs on the main looper. With no network behind
 * it, a REGISTER succeeds when credentials for the identity are known, is refused with 401 when they
 * are not, and fails without a response (code 0) while the network is marked unreachable.
 */
public class Core {
    private final LoggingService log;
    private final List<CoreListenerStub> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Config config = new Config();
    private final List<Account> accounts = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<FriendList> friendLists = new ArrayList<>();
    private final List<Event> subscriptions = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    /**
     * The device list is fixed at an earpiece, a speaker and a microphone, whereas the real engine
     * lists the sound cards the device actually has, such as Bluetooth or wired headsets when they
     * are connected.
     */
    private final AudioDevice[] audioDevices = {
        new AudioDevice(AudioDevice.Type.Earpiece, AudioDevice.Capabilities.CapabilityPlay),
        new AudioDevice(AudioDevice.Type.Speaker, AudioDevice.Capabilities.CapabilityPlay),
        new AudioDevice(AudioDevice.Type.Microphone, AudioDevice.Capabilities.CapabilityRecord),
    };
    private PayloadType[] audioPayloadTypes = {
        new PayloadType("opus", true), new PayloadType("PCMU", true), new PayloadType("PCMA", true),
        new PayloadType("G722", false),
    };
    private final PayloadType[] videoPayloadTypes = {new PayloadType("VP8", true), new PayloadType("H264", false)};
    /**
     * Only one static-picture entry is ever offered, whereas the real engine lists the cameras it
     * finds on the device.
     */
    private final String[] videoDevicesList = {"StaticImage: Static picture"};
    private String videoDevice = videoDevicesList[0];
    private Transports transports = new Transports();
    private GlobalState globalState = GlobalState.Off;
    private Account defaultAccount;
    private Call currentCall;
    private boolean autoIterate = true;
    private boolean networkReachable = true;
    private boolean keepAliveEnabled;
    private boolean useRfc2833ForDtmf = true;
    private boolean useInfoForDtmf;
    private boolean friendListSubscriptionEnabled;
    private boolean dnsSrvEnabled;
    private boolean nativeRingingEnabled = true;
    private boolean videoCaptureEnabled;
    private boolean videoDisplayEnabled;
    private String userAgent;
    private String srtpCryptoSuites;
    private int maxCalls = 5;
    private int mtu;
    private Object videoWindow;
    private Object previewWindow;
    private boolean verifyServerCertificates = true;
    private MediaEncryption mediaEncryption = MediaEncryption.None;
    private boolean mediaEncryptionMandatory;
    private VideoActivationPolicy videoActivationPolicy = new VideoActivationPolicy();

    Core(LoggingService log) {
        this.log = log;
    }

    // ---- listeners and the event loop

    public void addListener(CoreListenerStub listener) { listeners.add(listener); }

    public void removeListener(CoreListenerStub listener) { listeners.remove(listener); }

    public void setAutoIterateEnabled(boolean enabled) { autoIterate = enabled; }

    /** Delivers the queued network answers, in order. */
    public void iterate() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
            }
            if (next == null) return;
            next.run();
        }
    }

    private void later(Runnable answer) {
        synchronized (queue) {
            queue.add(answer);
        }
        if (autoIterate) handler.post(this::iterate);
    }

    // ---- start and stop

    /** Startup, Configuring, On; then every account that registers sends its REGISTER. */
    public int start() {
        if (globalState == GlobalState.On) return 0;
        setGlobalState(GlobalState.Startup, "Starting up");
        setGlobalState(GlobalState.Configuring, "Configuring");
        setGlobalState(GlobalState.On, "Ready");
        for (Account account : new ArrayList<>(accounts)) register(account);
        return 0;
    }

    /** Unregisters the accounts, ends the calls, then Shutdown and Off. */
    public void stop() {
        if (globalState == GlobalState.Off) return;
        setGlobalState(GlobalState.Shutdown, "Shutting down");
        for (Call call : new ArrayList<>(calls)) call.terminate();
        for (Account account : new ArrayList<>(accounts)) {
            if (account.getState() == RegistrationState.Ok) setRegistration(account, RegistrationState.Cleared, null, "Unregistration done");
        }
        synchronized (queue) {
            queue.clear();
        }
        setGlobalState(GlobalState.Off, "Off");
    }

    private void setGlobalState(GlobalState state, String message) {
        globalState = state;
        log.write(LogLevel.Message, "Core state: " + state);
        for (CoreListenerStub l : listeners) l.onGlobalStateChanged(this, state, message);
    }

    // ---- accounts and credentials

    public AccountParams createAccountParams() { return new AccountParams(); }

    public Account createAccount(AccountParams params) { return new Account(this, params); }

    public NatPolicy createNatPolicy() { return new NatPolicy(); }

    /** Keeps the account; a started core registers it at once. */
    public int addAccount(Account account) {
        if (accounts.contains(account)) return -1;
        accounts.add(account);
        if (defaultAccount == null) defaultAccount = account;
        register(account);
        return 0;
    }

    /** Drops the account; a registered one is unregistered (Cleared). */
    public void removeAccount(Account account) {
        if (!accounts.remove(account)) return;
        if (defaultAccount == account) defaultAccount = accounts.isEmpty() ? null : accounts.get(0);
        if (account.getState() == RegistrationState.Ok || account.getState() == RegistrationState.Progress) {
            setRegistration(account, RegistrationState.Cleared, null, "Unregistration done");
        }
    }

    public Account[] getAccountList() { return accounts.toArray(new Account[0]); }

    public Account getDefaultAccount() { return defaultAccount; }

    public void setDefaultAccount(Account account) { defaultAccount = account; }

    public void addAuthInfo(AuthInfo info) { authInfos.add(info); }

    public void removeAuthInfo(AuthInfo info) { authInfos.remove(info); }

    public AuthInfo findAuthInfo(String realm, String username, String sipDomain) {
        for (AuthInfo info : authInfos) {
            if (info.matches(username, sipDomain) && (realm == null || realm.equals(info.getRealm()))) return info;
        }
        return null;
    }

    /** Sends a fresh REGISTER for every account that registers. */
    public void refreshRegisters() {
        for (Account account : new ArrayList<>(accounts)) register(account);
    }

    public boolean isNetworkReachable() { return networkReachable; }

    /** Coming back online re-registers the accounts. */
    public void setNetworkReachable(boolean reachable) {
        boolean cameBack = reachable && !networkReachable;
        networkReachable = reachable;
        log.write(LogLevel.Message, "Network reachable: " + reachable);
        if (cameBack) refreshRegisters();
    }

    private void register(Account account) {
        if (globalState != GlobalState.On || !account.getParams().isRegisterEnabled()) return;
        later(() -> {
            if (accounts.contains(account)) setRegistration(account, RegistrationState.Progress, null, "Refresh registration");
        });
        later(() -> {
            if (!accounts.contains(account) || account.getState() != RegistrationState.Progress) return;
            AccountParams params = account.getParams();
            Address identity = params.getIdentityAddress();
            Address server = params.getServerAddress() != null ? params.getServerAddress() : identity;
            if (!networkReachable || server == null) {
                setRegistration(account, RegistrationState.Failed, new ErrorInfo(0, "Network is unreachable"),
                    "io error: network is unreachable");
                return;
            }
            AuthInfo auth = identity == null ? null : findAuthInfo(null, identity.getUsername(), identity.getDomain());
            if (auth == null || !auth.hasSecret()) {
                setRegistration(account, RegistrationState.Failed, new ErrorInfo(401, "Unauthorized"), "Unauthorized");
                return;
            }
            setRegistration(account, RegistrationState.Ok, null, "Registration successful");
        });
    }

    private void setRegistration(Account account, RegistrationState state, ErrorInfo error, String message) {
        account.setState(state, error);
        Address identity = account.getParams().getIdentityAddress();
        log.write(state == RegistrationState.Failed ? LogLevel.Warning : LogLevel.Message,
            "Account [" + identity + "] registration: " + state + " (" + message + ")");
        for (CoreListenerStub l : listeners) l.onAccountRegistrationStateChanged(this, account, state, message);
    }

    // ---- settings the core keeps

    public Config getConfig() { return config; }

    /**
     * Apart from maxCalls, which inviteAddressWithParams and receiveCall check, this stub only
     * stores these settings and never reads them back. The real engine applies them to its SIP
     * signalling and media, for example the user agent, keep-alive, certificate checks and
     * encryption.
     */
    public void setUserAgent(String name, String version) { userAgent = name + "/" + version; }

    public void setKeepAliveEnabled(boolean enabled) { keepAliveEnabled = enabled; }

    public void setMaxCalls(int max) { maxCalls = max; }

    public void setDnsSrvEnabled(boolean enabled) { dnsSrvEnabled = enabled; }

    public void setMtu(int value) { mtu = value; }

    public void setSrtpCryptoSuites(String suites) { srtpCryptoSuites = suites; }

    public void setNativeRingingEnabled(boolean enabled) { nativeRingingEnabled = enabled; }

    public void setVideoCaptureEnabled(boolean enabled) { videoCaptureEnabled = enabled; }

    public void setVideoDisplayEnabled(boolean enabled) { videoDisplayEnabled = enabled; }

    public void verifyServerCertificates(boolean yesno) { verifyServerCertificates = yesno; }

    public void setMediaEncryption(MediaEncryption encryption) { mediaEncryption = encryption; }

    public void setMediaEncryptionMandatory(boolean mandatory) { mediaEncryptionMandatory = mandatory; }

    public void setVideoActivationPolicy(VideoActivationPolicy policy) { videoActivationPolicy = policy; }

    public void setUseRfc2833ForDtmf(boolean use) { useRfc2833ForDtmf = use; }

    public void setUseInfoForDtmf(boolean use) { useInfoForDtmf = use; }

    public Transports getTransports() { return transports.copy(); }

    public int setTransports(Transports value) {
        transports = value.copy();
        return 0;
    }

    public PayloadType[] getAudioPayloadTypes() { return audioPayloadTypes.clone(); }

    public void setAudioPayloadTypes(PayloadType[] types) { audioPayloadTypes = types.clone(); }

    public PayloadType[] getVideoPayloadTypes() { return videoPayloadTypes.clone(); }

    public String[] getVideoDevicesList() { return videoDevicesList.clone(); }

    /**
     * The body is empty, so the fixed list above never changes, whereas the real engine rescans
     * the video capture devices here.
     */
    public void reloadVideoDevices() {}

    public String getVideoDevice() { return videoDevice; }

    public int setVideoDevice(String device) {
        videoDevice = device;
        return 0;
    }

    public AudioDevice[] getAudioDevices() { return audioDevices.clone(); }

    // ---- friends and subscriptions

    public void setFriendListSubscriptionEnabled(boolean enabled) { friendListSubscriptionEnabled = enabled; }

    public FriendList createFriendList() { return new FriendList(); }

    public Friend createFriend() { return new Friend(); }

    public void addFriendList(FriendList list) {
        if (!friendLists.contains(list)) friendLists.add(list);
    }

    public void removeFriendList(FriendList list) { friendLists.remove(list); }

    public FriendList[] getFriendsLists() { return friendLists.toArray(new FriendList[0]); }

    /** A SUBSCRIBE to the given event package, not sent yet. */
    public Event createSubscribe(Address resource, String event, int expires) {
        return resource == null ? null : new Event(this, resource, event, expires);
    }

    void subscribe(Event event) {
        subscriptions.add(event);
        later(() -> {
            if (!subscriptions.contains(event)) return;
            if (networkReachable) {
                setSubscription(event, SubscriptionState.Active, null);
            } else {
                subscriptions.remove(event);
                setSubscription(event, SubscriptionState.Error, new ErrorInfo(0, "Network is unreachable"));
            }
        });
    }

    void unsubscribe(Event event) {
        subscriptions.remove(event);
        setSubscription(event, SubscriptionState.Terminated, null);
    }

    private void setSubscription(Event event, SubscriptionState state, ErrorInfo error) {
        event.setState(state, error);
        for (CoreListenerStub l : listeners) l.onSubscriptionStateChanged(this, event, state);
    }

    // ---- calls

    public CallParams createCallParams(Call call) {
        if (call != null && call.getParams() != null) return call.getParams().copy();
        CallParams params = new CallParams();
        params.setAccount(defaultAccount);
        return params;
    }

    /** Places a call: OutgoingInit at once, then OutgoingProgress, or Error and Released while offline. */
    public Call inviteAddressWithParams(Address address, CallParams params) {
        if (address == null || globalState != GlobalState.On || calls.size() >= maxCalls) return null;
        Call call = new Call(this, Call.Dir.Outgoing, address, params, UUID.randomUUID().toString());
        calls.add(call);
        currentCall = call;
        changeCallState(call, Call.State.OutgoingInit, "Starting outgoing call");
        later(() -> {
            if (call.getState() != Call.State.OutgoingInit) return;
            if (networkReachable) {
                changeCallState(call, Call.State.OutgoingProgress, "Outgoing call in progress");
            } else {
                changeCallState(call, Call.State.Error, "Network is unreachable");
                changeCallState(call, Call.State.Released, "Call released");
            }
        });
        return call;
    }

    /**
     * The network side of an INVITE (what a test hands the engine): an incoming call from [from] to the
     * default account, reported to the listeners in IncomingReceived by iterate().
     */
    public Call receiveCall(Address from) {
        if (from == null || globalState != GlobalState.On || calls.size() >= maxCalls) return null;
        CallParams params = new CallParams();
        params.setAccount(defaultAccount);
        Call call = new Call(this, Call.Dir.Incoming, from, params, UUID.randomUUID().toString());
        call.setRemoteParams(new CallParams());
        calls.add(call);
        later(() -> changeCallState(call, Call.State.IncomingReceived, "Incoming call"));
        return call;
    }

    /** The network side of a 200 OK (what a test hands the engine): the far end answers an outgoing call. */
    public void remoteAnswer(Call call) {
        later(() -> {
            if (call.getState() != Call.State.OutgoingProgress && call.getState() != Call.State.OutgoingRinging) return;
            changeCallState(call, Call.State.Connected, "Connected");
            changeCallState(call, Call.State.StreamsRunning, "Streams running");
        });
    }

    /** Ends every call. */
    public int terminateAllCalls() {
        for (Call call : new ArrayList<>(calls)) call.terminate();
        return 0;
    }

    public void setNativeVideoWindowId(Object view) { videoWindow = view; }

    public void setNativePreviewWindowId(Object view) { previewWindow = view; }

    public Call[] getCalls() { return calls.toArray(new Call[0]); }

    public int getCallsNb() { return calls.size(); }

    public Call getCurrentCall() { return currentCall; }

    void changeCallState(Call call, Call.State state, String message) {
        call.setState(state);
        if (state == Call.State.Connected) currentCall = call;
        if (state == Call.State.Released) {
            calls.remove(call);
            if (currentCall == call) currentCall = null;
        }
        log.write(LogLevel.Message, "Call [" + call.getCallLog().getCallId() + "] " + state);
        for (CoreListenerStub l : listeners) l.onCallStateChanged(this, call, state, message);
    }
}

/*
 * Supplies the call app's user-facing texts in 27 languages and exposes them through one read-only
 * map keyed by two-letter language code. Each static factory builds a StringBundle by handing a
 * long list of texts to its constructor, where position alone decides which label a text becomes,
 * so every factory must keep the same order. The static initializer calls each factory once, in
 * declaration order, and publishes the results; a later call to a factory builds a new bundle
 * rather than returning the stored one. Texts carry named placeholders in braces, filled through
 * format, which hands them straight to StringBundle.format.
 */
package app.locale;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Localization string bundles.
 */
public class CallStrings
{
    // The call recording texts the call screen's chip and indicator read from an instance; the
    // bundles hold none, so these are English.
    public final String recordingChip = "Recorded";
    /**
     * These are instance fields with constant initializers, so every CallStrings object, made
     * through the implicit public no-argument constructor, holds the same English values whichever
     * bundle is in use; nothing in bundles feeds them. This one is the sentence-length companion
     * of recordingChip and has no placeholder, so it can be shown without going through format.
     */
    public final String recordingChipDescription = "This call is being recorded";
    /**
     * Ends in a single ellipsis character, like the progress texts in the bundles such as
     * "Calling…" and "Starting the SIP engine…"; that character is one code point, so
     * String.length counts it as one, not three.
     */
    public final String recordingStarting = "Starting the recording…";
    /**
     * A state text worded as a wait on the remote party, not a button caption; like the other
     * recording texts except recordingElapsed it has no token, so callers can use it as is.
     */
    public final String recordingConsent = "Waiting for the other side to agree to recording";
    /**
     * The only recording text with a token: {time} is filled through format with a Pair whose name
     * is the text inside the braces, for example format(recordingElapsed, new Pair<>("time",
     * elapsed)). A pair under any other name does not match this token.
     */
    public final String recordingElapsed = "Recording {time}";
    /**
     * A separate field from the bundles' Cancel slot and from every other caption, so changing
     * this text affects only the recording control that reads it.
     */
    public final String recordingStop = "Stop";

    /**
     * A raw Map: keys are the language codes put in the static block and values are StringBundle
     * objects, so a caller reading it gets Object back and must cast. It is assigned once, during
     * class initialization, to an unmodifiable view, so put, remove or clear on it throw
     * UnsupportedOperationException. Keys match by exact String equality, so get with a code that
     * was never put, such as "pt-BR" or an upper-case "EN", returns null.
     */
    public static final Map bundles;

    /**
     * Fills {@link #bundles} once, keyed by language code, in the order the bundles are declared
     * below; the English one is the fallback for a language without a bundle.
     */
    static {
        // LinkedHashMap keeps entries in the order they are put, and the unmodifiable view keeps
        // that order, so iterating bundles yields en first and sv last. Once the block ends the
        // local map is reachable only through that view, so its contents stay fixed.
        Map map = new LinkedHashMap();
        // Each put here uses a key not used before; a repeated key would replace the earlier
        // bundle with no error while leaving the entry at its first position, because
        // LinkedHashMap keeps the original insertion slot when an existing key is put again. With
        // 27 distinct keys the map holds 27 entries.
        map.put("en", englishBundle());
        // One key covers every Chinese variant: the map has no region or script level, so a caller
        // holding a tag such as "zh-Hant" has to reduce it to "zh" before the lookup or it gets
        // null.
        map.put("zh", chineseBundle());
        // Croatian and Serbian texts are close in wording but live under separate keys, "hr" and
        // "sr", built by separate factories; the Serbian one is written in Cyrillic, so a wording
        // change in one bundle has to be made again in the other.
        map.put("hr", croatianBundle());
        map.put("hu", hungarianBundle());
        // From here on the factory names stop following the language-plus-Bundle pattern; the key,
        // not the method name, ties a bundle to a language, so renaming a factory only touches
        // this call.
        map.put("hy", armenianStrings());
        // "id" is the Indonesian language code; it has nothing to do with the {id} token that slot
        // 46 of every bundle carries.
        map.put("id", indonesianStrings());
        map.put("it", italianStrings());
        // createLabels gives no language in its name; this put is where it becomes the Japanese
        // bundle, under "ja".
        map.put("ja", createLabels());
        // getPrimaryBundle here and getSecondaryBundle on the next call are the Kazakh and Korean
        // factories; "primary" and "secondary" carry no rank in the map, where order comes only
        // from the sequence of these puts.
        map.put("kk", getPrimaryBundle());
        map.put("ko", getSecondaryBundle());
        map.put("lt", forLithuanian());
        map.put("mk", forMacedonian());
        // Malay under "ms" and Indonesian under "id" are worded alike in many slots but come from
        // separate factories, so a text changed in one is not changed in the other.
        map.put("ms", forMalay());
        // The Maltese factory's own note counts slots from one, while the inline numbers in thai()
        // and turkish() count from zero; its slots 1 and 6 are indices 0 and 5 there, and the slot
        // numbers in these comments are zero-based.
        map.put("mt", maltese());
        map.put("nl", dutch());
        // Only the exact string "no" finds the Norwegian bundle; "nb" or "nn" are different keys
        // and get returns null for them.
        map.put("no", norwegian());
        map.put("pl", polish());
        // One Portuguese bundle serves every region, since the key has no region part.
        map.put("pt", portuguese());
        map.put("ro", romanian());
        // Thai and Turkish are the two bundles whose slots are numbered inline, 0 to 86, which
        // makes them the quickest reference when locating a slot in a bundle written several texts
        // per line.
        map.put("th", thai());
        map.put("tr", turkish());
        // The Urdu texts run right to left; the map and the constructor treat them like any other
        // String, and what gets stored is the character order in the literal, not the way an
        // editor displays it.
        map.put("ur", urduStrings());
        map.put("uz", uzbekStrings());
        // createStrings is the Vietnamese factory; like createLabels its name is generic, so this
        // put is where its language is fixed.
        map.put("vi", createStrings());
        // Albanian, Serbian and Swedish are put after Vietnamese, so iteration order is
        // alphabetical by code only from hr to vi, with en and zh before that run and sq, sr, sv
        // after it; anything that lists bundles in map order shows that sequence.
        map.put("sq", albanianStrings());
        map.put("sr", serbianStrings());
        map.put("sv", swedishStrings());
        // bundles is static and final, so this single assignment must come after every put. If any
        // factory threw, class initialization would fail with ExceptionInInitializerError and
        // later uses of CallStrings with NoClassDefFoundError. The factories read nothing from
        // bundles, so calling them inside this block never sees a half-filled map.
        bundles = Collections.unmodifiableMap(map);
    }

    /** Fills the {name} tokens of a bundle text, as {@link StringBundle#format} does. */
    @SafeVarargs
    public static String format(String template, Pair<String, ?>... args) {
        // @SafeVarargs is allowed here because the method is static; it spares callers the
        // unchecked generic-array warning when they pass Pair arguments. The template and the args
        // array are handed over unchanged, so the result is whatever StringBundle.format returns
        // for them. A call with no pairs passes an empty array, not null.
        return StringBundle.format(template, args);
    }

    // ─── English ─────────────────────────────────────────────────────────────────────
    public static final StringBundle englishBundle()
    {
        // Same 87-slot order as the Chinese bundle.
        return new StringBundle(
            "Call",
            "Recents",
            "Accounts",
            "Line quality",
            "Number or SIP address",
            "Call",
            "Delete",
            "Conference · {ext}",
            "Connect both",
            "Microphone",
            "Audio",
            "Hold",
            "Transfer",
            "Keypad",
            "Transcript",
            "Video",
            "Camera",
            "Incoming call…",
            "Calling…",
            "Ringing…",
            "In call",
            "On hold",
            "Call ended",
            "Error",
            "Transfer call",
            "\u201cNow\u201d passes the caller straight to the number. \u201cAsk first\u201d: you call the number yourself first (the caller waits on hold), then tap \u201cConnect both\u201d.",
            "Ask first",
            "Now",
            "Cancel",
            "Play audio through",
            "Selected",
            "Earpiece",
            "Speaker",
            "Bluetooth headset",
            "Wired headset",
            "PIN sent: {pin}",
            "The PIN will be asked for after connecting: {pin}",
            "The room's auto attendant will ask for the code by voice",
            "Sent",
            "Send PIN",
            "Listening…",
            "Call quality",
            "Quality {score}/5",
            "Quality {score}/5 • loss {loss}%",
            "Call history",
            "All",
            "Account #{id}",
            "Call transcript",
            "Transcript",
            "The call's text was not found.",
            "Copy",
            "Close",
            "Available",
            "Ringing",
            "Busy / in a call",
            "Do not disturb",
            "Offline",
            "No data",
            "Default",
            "Selected ringtone",
            "Choose ringtone",
            "Auto (RFC 2833)",
            "Inband (in the audio)",
            "Single",
            "Double",
            "Heartbeat",
            "Intense",
            "SIP service",
            "Keeps the registration active and receives calls in the background",
            "Incoming calls",
            "Notifications of incoming SIP calls",
            "Incoming call",
            "Starting the SIP engine…",
            "No accounts set up",
            "Registered: {ok} of {total}",
            "Not signed in",
            "Registration confirmed",
            "Wrong username or password",
            "SIP error from the server",
            "The server did not ask for authentication (not a registrar, or the wrong port)",
            "The server asks for an unsupported authentication algorithm",
            "The server did not answer (timeout)",
            "Cannot resolve the server name (DNS)",
            "This server address is not allowed",
            "The answer does not look like SIP",
            "Cannot connect to the server",
            "Network error"
        );
    }

    // ─── Chinesisch (中文) ───────────────────────────────────────────────────────────
    public static final StringBundle chineseBundle()
    {
        return new StringBundle(
            "拨打",
            "最近通话",
            "账号",
            "线路质量",
            "号码或 SIP 地址",
            "拨打",
            "删除",
            "会议 · {ext}",
            "接通双方",
            "麦克风",
            "音频",
            "保持",
            "转接",
            "拨号盘",
            "文字记录",
            "视频",
            "摄像头",
            "来电…",
            "正在呼叫…",
            "正在响铃…",
            "通话中",
            "保持中",
            "通话已结束",
            "错误",
            "转接通话",
            "\u201c立即\u201d会直接把来电者转到该号码。\u201c先询问\u201d是您先自己拨打该号码（来电者保持等待），然后点按\u201c接通双方\u201d。",
            "先询问",
            "立即",
            "取消",
            "声音输出",
            "已选择",
            "听筒",
            "扬声器",
            "蓝牙耳机",
            "有线耳机",
            "已发送 PIN：{pin}",
            "连接后会要求输入 PIN：{pin}",
            "会议室的自动语音会询问代码",
            "已发送",
            "发送 PIN",
            "正在聆听…",
            "通话质量",
            "质量 {score}/5",
            "质量 {score}/5 • 丢包 {loss}%",
            "通话记录",
            "全部",
            "账号 #{id}",
            "通话文字记录",
            "文字记录",
            "未找到通话文字。",
            "复制",
            "关闭",
            "空闲",
            "响铃",
            "忙碌 / 通话中",
            "勿扰",
            "离线",
            "无数据",
            "默认",
            "已选铃声",
            "选择铃声",
            "自动（RFC 2833）",
            "带内（在音频中）",
            "普通",
            "双次",
            "心跳",
            "强烈",
            "SIP 服务",
            "保持注册并在后台接收来电",
            "来电",
            "SIP 来电通知",
            "来电",
            "正在启动 SIP 引擎…",
            "未设置账号",
            "已注册：{ok}/{total}",
            "未登录",
            "注册已确认",
            "用户名或密码错误",
            "服务器返回 SIP 错误",
            "服务器未要求认证（不是注册服务器，或端口错误）",
            "服务器要求不受支持的认证算法",
            "服务器未响应（超时）",
            "无法解析服务器名称（DNS）",
            "不允许使用此服务器地址",
            "响应看起来不是 SIP",
            "无法连接到服务器",
            "网络错误"
        );
    }

    // ─── Kroatisch (Hrvatski) ────────────────────────────────────────────────────────
    public static final StringBundle croatianBundle()
    {
        return new StringBundle(
            "Nazovi",
            "Nedavno",
            "Računi",
            "Kvaliteta linije",
            "Broj ili SIP adresa",
            "Nazovi",
            "Izbriši",
            "Konferencija · {ext}",
            "Spoji sugovornike",
            "Mikrofon",
            "Zvuk",
            "Zadrži",
            "Prespoji",
            "Tipkovnica",
            "Transkript",
            "Video",
            "Kamera",
            "Dolazni poziv…",
            "Pozivanje…",
            "Zvoni…",
            "U pozivu",
            "Na čekanju",
            "Poziv završen",
            "Pogreška",
            "Prespoji poziv",
            "\u201eOdmah\u201d šalje pozivatelja ravno na broj. \u201eNajprije pitaj\u201d — najprije sami nazovete (pozivatelj čeka na čekanju), zatim dodirnite \u201eSpoji sugovornike\u201d.",
            "Najprije pitaj",
            "Odmah",
            "Otkaži",
            "Reproduciraj zvuk preko",
            "Odabrano",
            "Slušalica",
            "Zvučnik",
            "Bluetooth slušalice",
            "Žičane slušalice",
            "PIN poslan: {pin}",
            "Nakon spajanja tražit će se PIN: {pin}",
            "Automatska tajnica sobe glasom će zatražiti kôd",
            "Poslano",
            "Pošalji PIN",
            "Slušam…",
            "Kvaliteta poziva",
            "Kvaliteta {score}/5",
            "Kvaliteta {score}/5 • gubici {loss} %",
            "Povijest poziva",
            "Sve",
            "Račun br. {id}",
            "Transkript poziva",
            "Transkript",
            "Tekst poziva nije pronađen.",
            "Kopiraj",
            "Zatvori",
            "Dostupan",
            "Zvonjenje",
            "Zauzet / u pozivu",
            "Ne ometaj",
            "Izvan mreže",
            "Nema podataka",
            "Zadano",
            "Odabrana melodija",
            "Odaberi melodiju",
            "Automatski (RFC 2833)",
            "Inband (u zvuku)",
            "Obična",
            "Dvostruka",
            "Otkucaji srca",
            "Intenzivna",
            "SIP usluga",
            "Održava registraciju i prima pozive u pozadini",
            "Dolazni pozivi",
            "Obavijesti o dolaznim SIP pozivima",
            "Dolazni poziv",
            "Pokretanje SIP pogona…",
            "Nema postavljenih računa",
            "Registrirano: {ok} od {total}",
            "Niste prijavljeni",
            "Registracija potvrđena",
            "Pogrešno korisničko ime ili lozinka",
            "SIP pogreška s poslužitelja",
            "Poslužitelj nije zatražio autentifikaciju (nije registrar ili je pogrešan port)",
            "Poslužitelj zahtijeva nepodržani algoritam autentifikacije",
            "Poslužitelj nije odgovorio (isteklo vrijeme)",
            "Ime poslužitelja nije moguće razriješiti (DNS)",
            "Ova adresa poslužitelja nije dopuštena",
            "Odgovor ne izgleda kao SIP",
            "Povezivanje s poslužiteljem nije uspjelo",
            "Mrežna pogreška"
        );
    }

    // ─── Ungarisch (Magyar) ──────────────────────────────────────────────────────────
    public static final StringBundle hungarianBundle()
    {
        // The hint names "Azonnal" before "Előbb egyeztet", while the buttons come as slot 26, ask
        // first, then 27, now; the order inside the hint is free, but each quoted word must equal
        // its button text. Slots 42 and 43 put a colon between the label and the token, and slot
        // 74 writes "{ok} / {total}" with spaces, so the text around a token differs per locale
        // while the token names stay the same.
        return new StringBundle(
            "Hívás",
            "Legutóbbiak",
            "Fiókok",
            "Vonalminőség",
            "Szám vagy SIP-cím",
            "Hívás",
            "Törlés",
            "Konferencia · {ext}",
            "Felek összekapcsolása",
            "Mikrofon",
            "Hang",
            "Tartás",
            "Átkapcsolás",
            "Billentyűzet",
            "Átirat",
            "Videó",
            "Kamera",
            "Bejövő hívás…",
            "Hívás…",
            "Csörög…",
            "Hívásban",
            "Tartásban",
            "Hívás vége",
            "Hiba",
            "Hívás átkapcsolása",
            "\u201eAzonnal\u201d — a hívó egyenesen a számra kerül. \u201eElőbb egyeztet\u201d — először Ön hívja fel (a hívó tartásban vár), majd koppintson a \u201eFelek összekapcsolása\u201d gombra.",
            "Előbb egyeztet",
            "Azonnal",
            "Mégse",
            "Hang lejátszása ezen",
            "Kiválasztva",
            "Fülhallgató",
            "Kihangosító",
            "Bluetooth-headset",
            "Vezetékes headset",
            "PIN elküldve: {pin}",
            "Kapcsolódás után a rendszer PIN-kódot kér: {pin}",
            "A terem automatikus kezelője hangosan kéri majd a kódot",
            "Elküldve",
            "PIN küldése",
            "Figyelés…",
            "Hívásminőség",
            "Minőség: {score}/5",
            "Minőség: {score}/5 • veszteség: {loss}%",
            "Híváselőzmények",
            "Összes",
            "Fiók #{id}",
            "Hívás átirata",
            "Átirat",
            "A hívás szövege nem található.",
            "Másolás",
            "Bezárás",
            "Elérhető",
            "Csengetés",
            "Foglalt / hívásban",
            "Ne zavarjanak",
            "Offline",
            "Nincs adat",
            "Alapértelmezett",
            "Kiválasztott csengőhang",
            "Csengőhang kiválasztása",
            "Automatikus (RFC 2833)",
            "Inband (a hangban)",
            "Normál",
            "Dupla",
            "Szívverés",
            "Erős",
            "SIP-szolgáltatás",
            "Fenntartja a regisztrációt és fogadja a hívásokat a háttérben",
            "Bejövő hívások",
            "Értesítések bejövő SIP-hívásokról",
            "Bejövő hívás",
            "SIP-motor indítása…",
            "Nincs beállított fiók",
            "Regisztrálva: {ok} / {total}",
            "Nincs bejelentkezve",
            "Regisztráció megerősítve",
            "Hibás felhasználónév vagy jelszó",
            "SIP-hiba a szervertől",
            "A szerver nem kért hitelesítést (nem regisztrátor, vagy hibás a port)",
            "A szerver nem támogatott hitelesítési algoritmust kér",
            "A szerver nem válaszolt (időtúllépés)",
            "A szerver neve nem oldható fel (DNS)",
            "Ez a szervercím nem engedélyezett",
            "A válasz nem tűnik SIP-nek",
            "Nem sikerült csatlakozni a szerverhez",
            "Hálózati hiba"
        );
    }

    // Factory methods that build the Armenian, Indonesian and Italian string bundles.
    /** Returns the Armenian string bundle. */
    public static final StringBundle armenianStrings() {
        return new StringBundle(
                // --- dialer ---
                "\u0536\u0561\u0576\u0563\u0565\u056c",
                "\u054e\u0565\u0580\u057b\u056b\u0576\u0576\u0565\u0580\u0568",
                "\u0540\u0561\u0577\u056b\u057e\u0576\u0565\u0580",
                "\u0533\u056e\u056b \u0578\u0580\u0561\u056f",
                "\u0540\u0561\u0574\u0561\u0580 \u056f\u0561\u0574 SIP \u0570\u0561\u057d\u0581\u0565",
                "\u0536\u0561\u0576\u0563\u0565\u056c",
                "\u054b\u0576\u057b\u0565\u056c",
                // --- call screen ---
                "\u053f\u0578\u0576\u0586\u0565\u0580\u0561\u0576\u057d \u00b7 {ext}",
                "\u0544\u056b\u0561\u0581\u0576\u0565\u056c \u056f\u0578\u0572\u0574\u0565\u0580\u056b\u0576",
                "\u053d\u0578\u057d\u0561\u0583\u0578\u0572",
                "\u0541\u0561\u0575\u0576",
                "\u054d\u057a\u0561\u057d\u0578\u0582\u0574",
                "\u0553\u0578\u056d\u0561\u0576\u0581\u0565\u056c",
                "\u054d\u057f\u0565\u0572\u0576\u0561\u0577\u0561\u0580",
                "\u054e\u0565\u0580\u056e\u0561\u0576\u0578\u0582\u0574",
                "\u054f\u0565\u057d\u0561\u0576\u0575\u0578\u0582\u0569",
                "\u054f\u0565\u057d\u0561\u056d\u0581\u056b\u056f",
                "\u0544\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 \u0566\u0561\u0576\u0563\u2026",
                "\u0536\u0561\u0576\u0563\u0578\u0582\u0574 \u0567\u2026",
                "\u0536\u0561\u0576\u0563\u0568 \u0570\u0576\u0579\u0578\u0582\u0574 \u0567\u2026",
                "\u0536\u0580\u0578\u0582\u0575\u0581",
                "\u054d\u057a\u0561\u057d\u0574\u0561\u0576 \u0574\u0565\u057b",
                "\u0536\u0561\u0576\u0563\u0576 \u0561\u057e\u0561\u0580\u057f\u057e\u0565\u0581",
                "\u054d\u056d\u0561\u056c",
                // --- transfer ---
                "\u0536\u0561\u0576\u0563\u056b \u0583\u0578\u056d\u0561\u0576\u0581\u0578\u0582\u0574",
                "\u00ab\u0540\u056b\u0574\u0561\u00bb-\u0576 \u0566\u0561\u0576\u0563\u0578\u0572\u056b\u0576 \u0578\u0582\u0572\u0561\u0580\u056f\u0578\u0582\u0574 \u0567 \u0561\u0576\u0574\u056b\u057b\u0561\u057a\u0565\u057d \u0570\u0561\u0574\u0561\u0580\u056b\u0576\u0589 \u00ab\u0546\u0561\u056d \u0570\u0561\u0580\u0581\u0576\u0565\u056c\u00bb \u2014 \u0576\u0561\u056d \u056b\u0576\u0584\u0576\u0565\u0580\u0564 \u0565\u0584 \u0566\u0561\u0576\u0563\u0578\u0582\u0574 \u0561\u0575\u0576\u057f\u0565\u0572 (\u0566\u0561\u0576\u0563\u0578\u0572\u0568 \u057d\u057a\u0561\u057d\u0578\u0582\u0574 \u0567), \u0561\u057a\u0561 \u057d\u0565\u0572\u0574\u0565\u0584 \u00ab\u0544\u056b\u0561\u0581\u0576\u0565\u056c \u056f\u0578\u0572\u0574\u0565\u0580\u056b\u0576\u00bb\u0589",
                "\u0546\u0561\u056d \u0570\u0561\u0580\u0581\u0576\u0565\u056c",
                "\u0540\u056b\u0574\u0561",
                "\u0549\u0565\u0572\u0561\u0580\u056f\u0565\u056c",
                // --- audio route ---
                "\u0541\u0561\u0575\u0576\u0568 \u0576\u057e\u0561\u0563\u0561\u0580\u056f\u0565\u056c",
                "\u0538\u0576\u057f\u0580\u057e\u0561\u056e \u0567",
                "\u053c\u057d\u0561\u0583\u0578\u0572",
                "\u0532\u0561\u0580\u0571\u0580\u0561\u056d\u0578\u057d",
                "Bluetooth \u0561\u056f\u0561\u0576\u057b\u0561\u056f\u0561\u056c",
                "\u053c\u0561\u0580\u0561\u0575\u056b\u0576 \u0561\u056f\u0561\u0576\u057b\u0561\u056f\u0561\u056c",
                // --- room PIN ---
                "PIN-\u0576 \u0578\u0582\u0572\u0561\u0580\u056f\u057e\u0565\u0581\u055d {pin}",
                "\u0544\u056b\u0561\u0576\u0561\u056c\u0578\u0582\u0581 \u0570\u0565\u057f\u0578 \u056f\u057a\u0561\u0570\u0561\u0576\u057b\u057e\u056b PIN\u055d {pin}",
                "\u054d\u0565\u0576\u0575\u0561\u056f\u056b \u056b\u0576\u0584\u0576\u0561\u057a\u0561\u057f\u0561\u057d\u056d\u0561\u0576\u056b\u0579\u0568 \u056f\u0578\u0564\u0568 \u056f\u0570\u0561\u0580\u0581\u0576\u056b \u0571\u0561\u0575\u0576\u0578\u057e",
                "\u0548\u0582\u0572\u0561\u0580\u056f\u057e\u0565\u0581",
                "\u0548\u0582\u0572\u0561\u0580\u056f\u0565\u056c PIN",
                // --- listen ---
                "\u053c\u057d\u0578\u0582\u0574 \u0565\u0574\u2026",
                // --- call quality ---
                "\u0536\u0561\u0576\u0563\u056b \u0578\u0580\u0561\u056f",
                "\u0548\u0580\u0561\u056f {score}/5",
                "\u0548\u0580\u0561\u056f {score}/5 \u2022 \u056f\u0578\u0580\u0578\u0582\u057d\u057f {loss}%",
                // --- call history ---
                "\u0536\u0561\u0576\u0563\u0565\u0580\u056b \u057a\u0561\u057f\u0574\u0578\u0582\u0569\u0575\u0578\u0582\u0576",
                "\u0532\u0578\u056c\u0578\u0580\u0568",
                "\u0540\u0561\u0577\u056b\u057e #{id}",
                // --- transcript ---
                "\u0536\u0561\u0576\u0563\u056b \u057e\u0565\u0580\u056e\u0561\u0576\u0578\u0582\u0574",
                "\u054e\u0565\u0580\u056e\u0561\u0576\u0578\u0582\u0574",
                "\u0536\u0561\u0576\u0563\u056b \u057f\u0565\u0584\u057d\u057f\u0568 \u0579\u056b \u0563\u057f\u0576\u057e\u0565\u056c\u0589",
                "\u054a\u0561\u057f\u0573\u0565\u0576\u0565\u056c",
                "\u0553\u0561\u056f\u0565\u056c",
                // --- presence ---
                "\u0540\u0561\u057d\u0561\u0576\u0565\u056c\u056b",
                "\u0536\u0561\u0576\u0563",
                "\u0536\u0562\u0561\u0572\u057e\u0561\u056e / \u0566\u0580\u0578\u0582\u0581\u0578\u0582\u0574 \u0567",
                "\u0549\u0561\u0576\u0570\u0561\u0576\u0563\u057d\u057f\u0561\u0581\u0576\u0565\u056c",
                "\u0531\u0576\u0570\u0561\u057d\u0561\u0576\u0565\u056c\u056b",
                "\u054f\u057e\u0575\u0561\u056c\u0576\u0565\u0580 \u0579\u056f\u0561\u0576",
                // --- ringtone picker ---
                "\u053c\u057c\u0565\u056c\u0575\u0561\u0575\u0576",
                "\u0538\u0576\u057f\u0580\u057e\u0561\u056e \u0566\u0561\u0576\u0563\u0565\u0580\u0561\u0576\u0563",
                "\u0538\u0576\u057f\u0580\u0565\u056c \u0566\u0561\u0576\u0563\u0565\u0580\u0561\u0576\u0563",
                // --- DTMF mode ---
                "\u0531\u057e\u057f\u0578\u0574\u0561\u057f (RFC 2833)",
                "Inband (\u0571\u0561\u0575\u0576\u056b \u0574\u0565\u057b)",
                "\u054d\u0578\u057e\u0578\u0580\u0561\u056f\u0561\u0576",
                "\u053f\u0580\u056f\u0576\u0561\u056f\u056b",
                "\u054d\u0580\u057f\u056b \u0566\u0561\u0580\u056f",
                "\u0548\u0582\u056a\u0565\u0572",
                // --- notifications ---
                "SIP \u056e\u0561\u057c\u0561\u0575\u0578\u0582\u0569\u0575\u0578\u0582\u0576",
                "\u054a\u0561\u0570\u057a\u0561\u0576\u0578\u0582\u0574 \u0567 \u0563\u0580\u0561\u0576\u0581\u0578\u0582\u0574\u0568 \u0587 \u0568\u0576\u0564\u0578\u0582\u0576\u0578\u0582\u0574 \u0566\u0561\u0576\u0563\u0565\u0580\u0568 \u0586\u0578\u0576\u0578\u0582\u0574",
                "\u0544\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 \u0566\u0561\u0576\u0563\u0565\u0580",
                "\u053e\u0561\u0576\u0578\u0582\u0581\u0578\u0582\u0574\u0576\u0565\u0580 \u0574\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 SIP \u0566\u0561\u0576\u0563\u0565\u0580\u056b \u0574\u0561\u057d\u056b\u0576",
                "\u0544\u0578\u0582\u057f\u0584\u0561\u0575\u056b\u0576 \u0566\u0561\u0576\u0563",
                // --- register ---
                "SIP \u0577\u0561\u0580\u056a\u056b\u0579\u0568 \u0563\u0578\u0580\u056e\u0561\u0580\u056f\u057e\u0578\u0582\u0574 \u0567\u2026",
                "\u053f\u0561\u0580\u0563\u0561\u057e\u0578\u0580\u057e\u0561\u056e \u0570\u0561\u0577\u056b\u057e\u0576\u0565\u0580 \u0579\u056f\u0561\u0576",
                "\u0533\u0580\u0561\u0576\u0581\u057e\u0561\u056e\u055d {ok}/{total}",
                "\u0544\u0578\u0582\u057f\u0584 \u0563\u0578\u0580\u056e\u057e\u0561\u056e \u0579\u0567",
                "\u0533\u0580\u0561\u0576\u0581\u0578\u0582\u0574\u0568 \u0570\u0561\u057d\u057f\u0561\u057f\u057e\u0565\u0581",
                "\u054d\u056d\u0561\u056c \u0585\u0563\u057f\u0561\u0576\u0578\u0582\u0576 \u056f\u0561\u0574 \u0563\u0561\u0572\u057f\u0576\u0561\u0562\u0561\u057c",
                "SIP \u057d\u056d\u0561\u056c \u057d\u0565\u0580\u057e\u0565\u0580\u056b\u0581",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u0568 \u0576\u0578\u0582\u0575\u0576\u0561\u056f\u0561\u0576\u0561\u0581\u0578\u0582\u0574 \u0579\u057a\u0561\u0570\u0561\u0576\u057b\u0565\u0581 (\u0563\u0580\u0561\u0576\u0581\u056b\u0579 \u0579\u0567, \u056f\u0561\u0574 \u057a\u0578\u0580\u057f\u0568 \u057d\u056d\u0561\u056c \u0567)",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u0568 \u057a\u0561\u0570\u0561\u0576\u057b\u0578\u0582\u0574 \u0567 \u0579\u0561\u057b\u0561\u056f\u0581\u057e\u0578\u0572 \u0576\u0578\u0582\u0575\u0576\u0561\u056f\u0561\u0576\u0561\u0581\u0574\u0561\u0576 \u0561\u056c\u0563\u0578\u0580\u056b\u0569\u0574",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u0568 \u0579\u057a\u0561\u057f\u0561\u057d\u056d\u0561\u0576\u0565\u0581 (\u056a\u0561\u0574\u0561\u0576\u0561\u056f\u0568 \u057d\u057a\u0561\u057c\u057e\u0565\u0581)",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u056b \u0561\u0576\u0578\u0582\u0576\u0568 \u0570\u0576\u0561\u0580\u0561\u057e\u0578\u0580 \u0579\u0567 \u056c\u0578\u0582\u056e\u0565\u056c (DNS)",
                "\u054d\u0565\u0580\u057e\u0565\u0580\u056b \u0561\u0575\u057d \u0570\u0561\u057d\u0581\u0565\u0576 \u0569\u0578\u0582\u0575\u056c\u0561\u057f\u0580\u057e\u0561\u056e \u0579\u0567",
                "\u054a\u0561\u057f\u0561\u057d\u056d\u0561\u0576\u0568 SIP-\u056b \u0576\u0574\u0561\u0576 \u0579\u0567",
                "\u0549\u0570\u0561\u057b\u0578\u0572\u057e\u0565\u0581 \u0574\u056b\u0561\u0576\u0561\u056c \u057d\u0565\u0580\u057e\u0565\u0580\u056b\u0576",
                "\u0551\u0561\u0576\u0581\u056b \u057d\u056d\u0561\u056c"
        );
    }

    /** Returns the Indonesian string bundle. */
    public static final StringBundle indonesianStrings() {
        // The // --- markers split the list into 14 groups of 7, 17, 5, 6, 5, 1, 3, 3, 5, 6, 3, 6,
        // 5 and 15 texts, 87 in all, and the Armenian and Italian factories use the same markers
        // with the same sizes. The DTMF mode group holds six slots, but only its first two are
        // DTMF choices; the last four are the pattern names Normal, Ganda, Detak jantung and Kuat.
        // Slots 69 and 71 are both "Panggilan masuk" and stay two arguments.
        return new StringBundle(
                // --- dialer ---
                "Telepon",
                "Terbaru",
                "Akun",
                "Kualitas saluran",
                "Nomor atau alamat SIP",
                "Telepon",
                "Hapus",
                // --- call screen ---
                "Konferensi · {ext}",
                "Sambungkan penelepon",
                "Mikrofon",
                "Audio",
                "Tahan",
                "Alihkan",
                "Papan tombol",
                "Transkrip",
                "Video",
                "Kamera",
                "Panggilan masuk…",
                "Memanggil…",
                "Berdering…",
                "Dalam panggilan",
                "Ditahan",
                "Panggilan berakhir",
                "Kesalahan",
                // --- transfer ---
                "Alihkan panggilan",
                "“Sekarang” langsung mengirim penelepon ke nomor tujuan. “Tanya dulu” — Anda menelepon ke sana terlebih dahulu (penelepon menunggu dalam status ditahan), lalu ketuk “Sambungkan penelepon”.",
                "Tanya dulu",
                "Sekarang",
                "Batal",
                // --- audio route ---
                "Putar suara melalui",
                "Dipilih",
                "Speaker telinga",
                "Pengeras suara",
                "Headset Bluetooth",
                "Headset berkabel",
                // --- room PIN ---
                "PIN terkirim: {pin}",
                "PIN akan diminta setelah tersambung: {pin}",
                "Operator otomatis ruang akan meminta kode lewat suara",
                "Terkirim",
                "Kirim PIN",
                // --- listen ---
                "Mendengarkan…",
                // --- call quality ---
                "Kualitas panggilan",
                "Kualitas {score}/5",
                "Kualitas {score}/5 • kehilangan {loss}%",
                // --- call history ---
                "Riwayat panggilan",
                "Semua",
                "Akun #{id}",
                // --- transcript ---
                "Transkrip panggilan",
                "Transkrip",
                "Teks panggilan tidak ditemukan.",
                "Salin",
                "Tutup",
                // --- presence ---
                "Tersedia",
                "Dering",
                "Sibuk / dalam panggilan",
                "Jangan ganggu",
                "Offline",
                "Tidak ada data",
                // --- ringtone picker ---
                "Default",
                "Nada dering terpilih",
                "Pilih nada dering",
                // --- DTMF mode ---
                "Otomatis (RFC 2833)",
                "Inband (dalam audio)",
                "Normal",
                "Ganda",
                "Detak jantung",
                "Kuat",
                // --- notifications ---
                "Layanan SIP",
                "Menjaga registrasi tetap aktif dan menerima panggilan di latar belakang",
                "Panggilan masuk",
                "Notifikasi panggilan SIP masuk",
                "Panggilan masuk",
                // --- register ---
                "Memulai mesin SIP…",
                "Belum ada akun yang disiapkan",
                "Terdaftar: {ok} dari {total}",
                "Belum masuk",
                "Registrasi terkonfirmasi",
                "Nama pengguna atau kata sandi salah",
                "Kesalahan SIP dari server",
                "Server tidak meminta autentikasi (bukan registrar, atau port salah)",
                "Server memerlukan algoritme autentikasi yang tidak didukung",
                "Server tidak merespons (batas waktu)",
                "Nama server tidak dapat di-resolve (DNS)",
                "Alamat server ini tidak diizinkan",
                "Balasan tidak tampak seperti SIP",
                "Gagal terhubung ke server",
                "Kesalahan jaringan"
        );
    }

    /** Returns the Italian string bundle. */
    public static final StringBundle italianStrings() {
        // Guillemets quote the captions in the hint and need no escaping in a Java literal; the
        // apostrophes in "nell'audio" and "l'autenticazione" are plain text inside double-quoted
        // strings. Slot 2 keeps the English word "Account", and slot 46 "Account n. {id}" builds
        // on it. Slot 17 "Chiamata in arrivo…" and slot 71 "Chiamata in entrata" differ, so here
        // the call-screen status and the notification title are worded separately, unlike several
        // other bundles.
        return new StringBundle(
                // --- dialer ---
                "Chiama",
                "Recenti",
                "Account",
                "Qualità della linea",
                "Numero o indirizzo SIP",
                "Chiama",
                "Elimina",
                // --- call screen ---
                "Conferenza · {ext}",
                "Collega gli interlocutori",
                "Microfono",
                "Audio",
                "Attesa",
                "Trasferisci",
                "Tastierino",
                "Trascrizione",
                "Video",
                "Fotocamera",
                "Chiamata in arrivo…",
                "Chiamata in corso…",
                "Squilla…",
                "In chiamata",
                "In attesa",
                "Chiamata terminata",
                "Errore",
                // --- transfer ---
                "Trasferisci chiamata",
                "«Subito» passa il chiamante direttamente al numero. «Chiedi prima»: prima chiami tu (il chiamante resta in attesa), poi tocca «Collega gli interlocutori».",
                "Chiedi prima",
                "Subito",
                "Annulla",
                // --- audio route ---
                "Riproduci audio tramite",
                "Selezionato",
                "Capsula auricolare",
                "Vivavoce",
                "Auricolare Bluetooth",
                "Cuffie con filo",
                // --- room PIN ---
                "PIN inviato: {pin}",
                "Il PIN ti verrà chiesto dopo la connessione: {pin}",
                "Il risponditore automatico della sala chiederà il codice a voce",
                "Inviato",
                "Invia PIN",
                // --- listen ---
                "In ascolto…",
                // --- call quality ---
                "Qualità della chiamata",
                "Qualità {score}/5",
                "Qualità {score}/5 • perdita {loss}%",
                // --- call history ---
                "Cronologia chiamate",
                "Tutti",
                "Account n. {id}",
                // --- transcript ---
                "Trascrizione della chiamata",
                "Trascrizione",
                "Il testo della chiamata non è stato trovato.",
                "Copia",
                "Chiudi",
                // --- presence ---
                "Disponibile",
                "Squillo",
                "Occupato / in chiamata",
                "Non disturbare",
                "Offline",
                "Nessun dato",
                // --- ringtone picker ---
                "Predefinita",
                "Suoneria selezionata",
                "Scegli suoneria",
                // --- DTMF mode ---
                "Auto (RFC 2833)",
                "Inband (nell'audio)",
                "Normale",
                "Doppia",
                "Battito cardiaco",
                "Intensa",
                // --- notifications ---
                "Servizio SIP",
                "Mantiene attiva la registrazione e riceve le chiamate in background",
                "Chiamate in arrivo",
                "Notifiche delle chiamate SIP in arrivo",
                "Chiamata in entrata",
                // --- register ---
                "Avvio del motore SIP…",
                "Nessun account configurato",
                "Registrati: {ok} su {total}",
                "Accesso non effettuato",
                "Registrazione confermata",
                "Nome utente o password errati",
                "Errore SIP dal server",
                "Il server non ha chiesto l'autenticazione (non è un registrar o la porta è sbagliata)",
                "Il server richiede un algoritmo di autenticazione non supportato",
                "Il server non ha risposto (timeout)",
                "Impossibile risolvere il nome del server (DNS)",
                "Questo indirizzo del server non è consentito",
                "La risposta non sembra SIP",
                "Impossibile connettersi al server",
                "Errore di rete"
        );
    }

   /**
    * Builds the Japanese bundle of call-related labels.
    */
   public static final StringBundle createLabels() {
      // Several texts share a line and the breaks do not follow the grouping of the other
      // factories, so a slot is found by counting commas from the first argument, not by counting
      // lines. Slots 69 and 71 are both 着信 and slot 53, the presence ringing label, is 着信音; all
      // three are separate arguments. The PIN texts use an ASCII colon before {pin} while slots 61
      // and 62 use full-width parentheses; both are text only and do not touch the tokens.
      return new StringBundle("発信", "履歴", "アカウント", "回線品質",
            "番号または SIP アドレス", "発信", "削除",
            "会議 · {ext}", "相手同士をつなぐ", "マイク",
            "オーディオ", "保留", "転送", "キーパッド",
            "文字起こし", "ビデオ", "カメラ",
            "着信中…", "発信中…", "呼出中…",
            "通話中", "保留中", "通話終了", "エラー",
            "通話を転送",
            "「今すぐ」は相手を直接その番号に転送します。「先に確認」はまず自分で転送先に発信し（相手は保留で待機）、その後「相手同士をつなぐ」をタップします。",
            "先に確認", "今すぐ", "キャンセル",
            "音声の出力先", "選択中", "受話口",
            "スピーカー", "Bluetooth ヘッドセット",
            "有線ヘッドセット",
            "PIN を送信しました: {pin}",
            "接続後に PIN を求められます: {pin}",
            "会議室の自動音声がコードを尋ねます",
            "送信済み", "PIN を送信", "聞き取り中…",
            "通話品質", "品質 {score}/5",
            "品質 {score}/5 • ロス {loss}%", "通話履歴", "すべて",
            "アカウント #{id}", "通話の文字起こし",
            "文字起こし",
            "通話のテキストが見つかりませんでした。",
            "コピー", "閉じる", "対応可能", "着信音",
            "取込中／通話中", "おやすみモード",
            "オフライン", "データなし", "デフォルト",
            "選択した着信音", "着信音を選択",
            "自動（RFC 2833）", "インバンド（音声内）",
            "標準", "ダブル", "ハートビート", "強め",
            "SIP サービス",
            "登録を維持し、バックグラウンドで着信を受けます",
            "着信", "SIP 着信の通知", "着信",
            "SIP エンジンを起動中…",
            "アカウントが設定されていません",
            "登録済み: {ok}/{total}", "未サインイン",
            "登録を確認しました",
            "ユーザー名またはパスワードが違います",
            "サーバーから SIP エラー",
            "サーバーが認証を要求しませんでした（レジストラではないか、ポートが違います）",
            "サーバーがサポートされていない認証アルゴリズムを要求しています",
            "サーバーが応答しませんでした（タイムアウト）",
            "サーバー名を解決できません（DNS）",
            "このサーバーアドレスは許可されていません",
            "応答が SIP ではないようです",
            "サーバーに接続できませんでした",
            "ネットワークエラー");
   }

    /**
    * Holds only static factories, and the class is abstract so it cannot be instantiated directly.
    * Each factory passes the same UI texts to the StringBundle constructor, by position, for one
    * language.
    */
    // Kazakh strings
    public static final StringBundle getPrimaryBundle() {
        // Slot 46 puts the numero sign directly before the token, "Аккаунт №{id}", with no space,
        // so the formatted id follows the sign immediately. The hint quotes "Қазір", "Алдымен
        // сұрау" and "Әңгімелесушілерді қосу", which must stay equal to slots 27, 26 and 8. Slots
        // 14 and 48 are both "Мәтіні", one the call-screen button and one the transcript title,
        // and stay two arguments.
        return new StringBundle(
                "Қоңырау шалу",
                "Соңғылар",
                "Аккаунттар",
                "Желі сапасы",
                "Нөмір немесе SIP мекенжайы",
                "Қоңырау шалу",
                "Жою",
                "Конференция · {ext}",
                "Әңгімелесушілерді қосу",
                "Микрофон",
                "Дыбыс",
                "Күттіру",
                "Ауыстыру",
                "Пернетақта",
                "Мәтіні",
                "Бейне",
                "Камера",
                "Кіріс қоңырау…",
                "Қоңырау шалынуда…",
                "Шырылдап тұр…",
                "Сөйлесуде",
                "Күттіруде",
                "Қоңырау аяқталды",
                "Қате",
                "Қоңырауды ауыстыру",
                "«Қазір» қоңырау шалушыны бірден нөмірге ауыстырады. «Алдымен сұрау» — алдымен сол жаққа өзіңіз қоңырау шаласыз (қоңырау шалушы күттіруде тұрады), содан кейін «Әңгімелесушілерді қосу» түймесін түртесіз.",
                "Алдымен сұрау",
                "Қазір",
                "Болдырмау",
                "Дыбысты шығару",
                "Таңдалған",
                "Сөйлесу динамигі",
                "Қатты дауысты динамик",
                "Bluetooth гарнитурасы",
                "Сымды гарнитура",
                "PIN жіберілді: {pin}",
                "Қосылғаннан кейін PIN сұралады: {pin}",
                "Бөлменің автожауапбергіші кодты дауыспен сұрайды",
                "Жіберілді",
                "PIN жіберу",
                "Тыңдап тұрмын…",
                "Қоңырау сапасы",
                "Сапа {score}/5",
                "Сапа {score}/5 • жоғалту {loss}%",
                "Қоңыраулар тарихы",
                "Барлығы",
                "Аккаунт №{id}",
                "Қоңырау мәтіні",
                "Мәтіні",
                "Қоңырау мәтіні табылмады.",
                "Көшіру",
                "Жабу",
                "Қолжетімді",
                "Қоңырау дыбысы",
                "Бос емес / сөйлесуде",
                "Мазаламау",
                "Офлайн",
                "Деректер жоқ",
                "Әдепкі",
                "Таңдалған әуен",
                "Әуенді таңдау",
                "Авто (RFC 2833)",
                "Inband (дыбыс ішінде)",
                "Қалыпты",
                "Қос",
                "Жүрек соғысы",
                "Қарқынды",
                "SIP қызметі",
                "Тіркелуді сақтайды және фондық режимде қоңырау қабылдайды",
                "Кіріс қоңыраулар",
                "Кіріс SIP қоңыраулары туралы хабарландырулар",
                "Кіріс қоңырау",
                "SIP қозғалтқышы іске қосылуда…",
                "Бапталған аккаунттар жоқ",
                "Тіркелген: {ok} / {total}",
                "Кірмегенсіз",
                "Тіркелу расталды",
                "Пайдаланушы аты немесе құпия сөз қате",
                "Серверден SIP қатесі",
                "Сервер аутентификация сұрамады (тіркеуші емес немесе порт қате)",
                "Сервер қолдау көрсетілмейтін аутентификация алгоритмін талап етеді",
                "Сервер жауап бермеді (күту уақыты бітті)",
                "Сервер атауын анықтау мүмкін емес (DNS)",
                "Бұл сервер мекенжайына рұқсат жоқ",
                "Жауап SIP-ке ұқсамайды",
                "Серверге қосылу мүмкін болмады",
                "Желі қатесі"
        );
    }

    // Korean strings
    public static final StringBundle getSecondaryBundle() {
        // The hint quotes captions with single curly quotes, which need no escape in a
        // double-quoted literal, and they must equal slots 27, 26 and 8. Slots 61 and 62 put the
        // parenthesis straight after the word, as in "자동(RFC 2833)", where most bundles leave a
        // space; the spacing is text only. Slots 69 and 71 are both "수신 전화" and slot 17 adds an
        // ellipsis: three arguments, two equal values.
        return new StringBundle(
                "전화",
                "최근 기록",
                "계정",
                "회선 품질",
                "번호 또는 SIP 주소",
                "전화",
                "삭제",
                "회의 · {ext}",
                "통화 연결하기",
                "마이크",
                "오디오",
                "보류",
                "전환",
                "키패드",
                "녹취록",
                "영상",
                "카메라",
                "수신 전화…",
                "거는 중…",
                "울리는 중…",
                "통화 중",
                "보류 중",
                "통화 종료",
                "오류",
                "통화 전환",
                "‘바로’는 상대방을 즉시 그 번호로 보냅니다. ‘먼저 확인’은 내가 먼저 그 번호로 전화하고(상대방은 보류 상태로 대기) 그다음 ‘통화 연결하기’를 누릅니다.",
                "먼저 확인",
                "바로",
                "취소",
                "소리 출력",
                "선택됨",
                "수화부",
                "스피커폰",
                "블루투스 헤드셋",
                "유선 헤드셋",
                "PIN 보냄: {pin}",
                "연결 후 PIN을 묻습니다: {pin}",
                "회의실 자동 안내가 음성으로 코드를 묻습니다",
                "보냄",
                "PIN 보내기",
                "듣는 중…",
                "통화 품질",
                "품질 {score}/5",
                "품질 {score}/5 • 손실 {loss}%",
                "통화 기록",
                "모두",
                "계정 #{id}",
                "통화 녹취록",
                "녹취록",
                "통화 텍스트를 찾을 수 없습니다.",
                "복사",
                "닫기",
                "응대 가능",
                "벨소리",
                "바쁨 / 통화 중",
                "방해 금지",
                "오프라인",
                "데이터 없음",
                "기본값",
                "선택한 벨소리",
                "벨소리 선택",
                "자동(RFC 2833)",
                "인밴드(오디오 내)",
                "보통",
                "두 번",
                "심장 박동",
                "강하게",
                "SIP 서비스",
                "등록을 유지하고 백그라운드에서 전화를 받습니다",
                "수신 전화",
                "SIP 수신 전화 알림",
                "수신 전화",
                "SIP 엔진 시작 중…",
                "설정된 계정 없음",
                "등록됨: {ok}/{total}",
                "로그인 안 됨",
                "등록 확인됨",
                "사용자 이름 또는 비밀번호가 잘못되었습니다",
                "서버의 SIP 오류",
                "서버가 인증을 요구하지 않았습니다(등록 서버가 아니거나 포트가 잘못됨)",
                "서버가 지원되지 않는 인증 알고리즘을 요구합니다",
                "서버가 응답하지 않았습니다(시간 초과)",
                "서버 이름을 확인할 수 없습니다(DNS)",
                "이 서버 주소는 허용되지 않습니다",
                "응답이 SIP 형식이 아닙니다",
                "서버에 연결하지 못했습니다",
                "네트워크 오류"
        );
    }

    /** Localized call-screen, history, notification and registration strings. */
    public static final StringBundle forLithuanian() { return new StringBundle(
        "Skambinti", "Naujausi", "Paskyros", "Linijos kokybė",
        "Numeris arba SIP adresas", "Skambinti", "Ištrinti",

        /* --- In-call screen --- */
        "Konferencija · {ext}", "Sujungti pašnekovus", "Mikrofonas", "Garsas", "Sulaikyti",
        "Perjungti", "Klaviatūra", "Nuorašas", "Vaizdas", "Kamera",
        "Gaunamasis skambutis…", "Skambinama…", "Skamba…", "Pokalbis", "Sulaikyta",
        "Skambutis baigtas", "Klaida",
        "Perjungti skambutį",
        "„Dabar“ iškart nukreipia skambinantįjį į numerį. „Pirma paklausti“ — pirmiausia patys ten paskambinate (skambinantysis laukia sulaikytas), tada palieskite „Sujungti pašnekovus“.",
        "Pirma paklausti", "Dabar", "Atšaukti",
        "Leisti garsą per", "Pasirinkta", "Ausinė", "Garsiakalbis",
        "Bluetooth ausinės", "Laidinės ausinės",
        "PIN išsiųstas: {pin}", "Prisijungus bus paprašyta PIN kodo: {pin}",
        "Kambario autoatsakiklis kodo paprašys balsu",
        "Išsiųsta", "Siųsti PIN",
        "Klausoma…", "Skambučio kokybė", "Kokybė {score}/5", "Kokybė {score}/5 • nuostoliai {loss} %",

        /* --- Call history --- */
        "Skambučių istorija", "Visi", "Paskyra Nr. {id}",

        /* --- Transcript --- */
        "Skambučio nuorašas", "Nuorašas", "Skambučio teksto nerasta.", "Kopijuoti", "Uždaryti",

        /* --- Presence, ringtone and DTMF mode labels --- */
        "Pasiekiamas", "Skamb\u0117jimas", "Užimtas / kalba", "Netrukdyti", "Neprisijungęs", "Nėra duomenų",
        "Numatytoji", "Pasirinkta melodija", "Pasirinkti melodiją",
        "Automatinis (RFC 2833)", "Inband (garse)",

        /* --- Pattern names --- */
        "Įprasta", "Dvigubas", "Širdies plakimas", "Intensyvus",

        /* --- Background notifications --- */
        "SIP paslauga", "Palaiko registraciją ir priima skambučius fone",
        "Gaunamieji skambučiai", "Pranešimai apie gaunamuosius SIP skambučius",
        "Gaunamasis skambutis",

        /* --- Registration phase --- */
        "Paleidžiamas SIP variklis…", "Nenustatyta jokių paskyrų",
        "Užregistruota: {ok} iš {total}", "Neprisijungta",
        "Registracija patvirtinta", "Neteisingas naudotojo vardas arba slaptažodis",
        "SIP klaida iš serverio",
        "Serveris nepaprašė autentifikacijos (tai ne registratorius arba neteisingas prievadas)",
        "Serveris reikalauja nepalaikomo autentifikacijos algoritmo",
        "Serveris neatsakė (baigėsi laikas)", "Nepavyksta nustatyti serverio vardo (DNS)",
        "Šis serverio adresas neleidžiamas", "Atsakymas neatrodo kaip SIP",
        "Nepavyko prisijungti prie serverio", "Tinklo klaida");
    }

    /**
     * Laid out like the Lithuanian factory above it, with block-comment group markers and several
     * texts per line; the markers do not fall on fixed slot boundaries, so commas remain the only
     * guide to position. Slot 11 "Чекање", the hold button, and slot 21 "На чекање", the on-hold
     * state, are worded differently, while the hint quotes "Сега", "Прво прашај" and "Поврзи ги
     * соговорниците", which must track slots 27, 26 and 8. The single return statement opens on
     * the declaration itself and ends with the network-error text in slot 86.
     */
    public static final StringBundle forMacedonian() { return new StringBundle(
        "Повикај", "Неодамнешни", "Сметки", "Квалитет на линијата",
        "Број или SIP-адреса", "Повикај", "Избриши",

        /* --- In-call screen --- */
        "Конференција · {ext}", "Поврзи ги соговорниците", "Микрофон", "Звук",
        "Чекање", "Префрли", "Тастатура", "Транскрипт", "Видео", "Камера",
        "Дојдовен повик…", "Се повикува…", "Ѕвони…", "Во разговор", "На чекање",
        "Повикот заврши", "Грешка",
        "Префрлање повик",
        "„Сега“ го префрла повикувачот директно на бројот. „Прво прашај“ — прво вие се јавувате таму (повикувачот чека на чекање), потоа допирате „Поврзи ги соговорниците“.",
        "Прво прашај", "Сега", "Откажи",
        "Пушти звук преку", "Избрано", "Слушалка", "Звучник",
        "Bluetooth слушалки", "Жичени слушалки",
        "PIN испратен: {pin}", "По поврзувањето ќе ви биде побаран PIN: {pin}",
        "Автоматскиот секретар на собата ќе го побара кодот со глас",
        "Испратено", "Испрати PIN",
        "Слушам…", "Квалитет на повикот", "Квалитет {score}/5",
        "Квалитет {score}/5 • загуба {loss}%",

        /* --- Call history --- */
        "Историја на повици", "Сите", "Сметка бр. {id}",

        /* --- Transcript --- */
        "Транскрипт на повикот", "Транскрипт", "Текстот на повикот не е пронајден.",
        "Копирај", "Затвори",

        /* --- Presence, ringtone and DTMF mode labels --- */
        "Достапен", "Ѕвонење", "Зафатен / во разговор", "Не вознемирувај", "Офлајн",
        "Нема податоци", "Стандардна", "Избрана мелодија",
        "Избери мелодија", "Автоматски (RFC 2833)", "Inband (во звукот)",

        /* --- Pattern names --- */
        "Обична", "Двојна", "Чукање на срце", "Интензивна",

        /* --- Background notifications --- */
        "SIP-услуга", "Ја одржува регистрацијата и прима повици во позадина",
        "Дојдовни повици", "Известувања за дојдовни SIP-повици",
        "Дојдовен повик",

        /* --- Registration phase --- */
        "Се стартува SIP-моторот…", "Нема поставени сметки",
        "Регистрирани: {ok} од {total}", "Не сте најавени",
        "Регистрацијата е потврдена", "Погрешно корисничко име или лозинка",
        "SIP-грешка од серверот",
        "Серверот не побара автентикација (не е регистратор или е погрешна порта)",
        "Серверот бара неподдржан алгоритам за автентикација",
        "Серверот не одговори (истек на време)",
        "Името на серверот не може да се разреши (DNS)",
        "Оваа адреса на сервер не е дозволена",
        "Одговорот не личи на SIP",
        "Не може да се поврзе со серверот",
        "Мрежна грешка");
    }

    /**
     * Slot 31, the earpiece, is "Pembesar suara telinga" and slot 32, the speaker, is "Pembesar
     * suara"; one contains the other, so a text search for the speaker label also hits the
     * earpiece label. Slots 69 and 71 share "Panggilan masuk" and slot 17 adds an ellipsis. The
     * hint's quoted captions must match slots 27, 26 and 8, "Sekarang", "Tanya dahulu" and
     * "Sambungkan pemanggil".
     */
    public static final StringBundle forMalay() { return new StringBundle(
        "Panggil", "Terkini", "Akaun", "Kualiti talian",
        "Nombor atau alamat SIP", "Panggil", "Padam",

        /* --- In-call screen --- */
        "Persidangan · {ext}", "Sambungkan pemanggil", "Mikrofon", "Audio",
        "Tahan", "Pindah", "Pad kekunci", "Transkrip", "Video", "Kamera",
        "Panggilan masuk…", "Memanggil…", "Berdering…", "Dalam panggilan", "Ditahan",
        "Panggilan tamat", "Ralat",
        "Pindahkan panggilan",
        "“Sekarang” terus menghantar pemanggil ke nombor itu. “Tanya dahulu” — anda sendiri memanggil ke sana dahulu (pemanggil menunggu dalam keadaan ditahan), kemudian ketik “Sambungkan pemanggil”.",
        "Tanya dahulu", "Sekarang", "Batal",
        "Mainkan bunyi melalui", "Dipilih", "Pembesar suara telinga", "Pembesar suara",
        "Set kepala Bluetooth", "Set kepala berwayar",
        "PIN dihantar: {pin}", "PIN akan diminta selepas bersambung: {pin}",
        "Operator automatik bilik akan meminta kod melalui suara",
        "Dihantar", "Hantar PIN",
        "Mendengar…", "Kualiti panggilan", "Kualiti {score}/5",
        "Kualiti {score}/5 • kehilangan {loss}%",

        /* --- Call history --- */
        "Sejarah panggilan", "Semua", "Akaun #{id}",

        /* --- Transcript --- */
        "Transkrip panggilan", "Transkrip", "Teks panggilan tidak ditemui.",
        "Salin", "Tutup",

        /* --- Presence, ringtone and DTMF mode labels --- */
        "Tersedia", "Deringan", "Sibuk / dalam panggilan", "Jangan ganggu",
        "Luar talian", "Tiada data", "Lalai",
        "Nada dering dipilih", "Pilih nada dering",
        "Auto (RFC 2833)", "Inband (dalam audio)",

        /* --- Pattern names --- */
        "Biasa", "Berganda", "Degupan jantung", "Kuat",

        /* --- Background notifications --- */
        "Perkhidmatan SIP", "Mengekalkan pendaftaran dan menerima panggilan di latar belakang",
        "Panggilan masuk", "Pemberitahuan tentang panggilan SIP masuk",
        "Panggilan masuk",

        /* --- Registration phase --- */
        "Memulakan enjin SIP…", "Tiada akaun disediakan",
        "Berdaftar: {ok} daripada {total}", "Belum log masuk",
        "Pendaftaran disahkan", "Nama pengguna atau kata laluan salah",
        "Ralat SIP daripada pelayan",
        "Pelayan tidak meminta pengesahan (bukan registrar, atau port salah)",
        "Pelayan memerlukan algoritma pengesahan yang tidak disokong",
        "Pelayan tidak menjawab (tamat masa)", "Nama pelayan tidak dapat diselesaikan (DNS)",
        "Alamat pelayan ini tidak dibenarkan", "Balasan tidak kelihatan seperti SIP",
        "Tidak dapat menyambung ke pelayan", "Ralat rangkaian");
    }

    // Factory methods that build the string bundles for the Maltese, Dutch, Norwegian, Polish,
    // Portuguese and Romanian locales. Each call returns a new bundle.
    // --- Maltese ---
    public static final StringBundle maltese() {
        // The constructor arguments are positional, so a string's slot is its meaning: this call
        // passes 87 strings, and every factory in this class passes them in the same order.
        // Insert, drop or swap one and every later slot moves with it. If the count stays at 87,
        // this still compiles and shows text under the wrong label, for example a status line
        // where a button caption belongs. Some slots hold the same text on purpose, such as
        // "Ċempel" in slots 1 and 6. They are separate entries and must not be merged.
        return new StringBundle(
                "Ċempel", "Riċenti", "Kontijiet", "Kwalità tal-linja", "Numru jew indirizz SIP",
                "Ċempel", "Ħassar", "Konferenza · {ext}", "Għaqqad lil min qed iċempel",
                "Mikrofonu", "Awdjo", "Stennija", "Trasferixxi", "Tastiera", "Traskrizzjoni", "Vidjo", "Kamera",
                "Sejħa dieħla…", "Qed iċċempel…", "Qed idoqq…", "F'sejħa", "Fuq stennija", "Is-sejħa ntemmet",
                "Żball", "Trasferixxi s-sejħa",
                "«Issa» jibgħat lil min qed iċempel dritt lejn in-numru. «Staqsi l-ewwel» — l-ewwel iċċempel int hemmhekk (min qed iċempel jistenna fuq stennija), imbagħad agħfas «Għaqqad lil min qed iċempel».",
                "Staqsi l-ewwel", "Issa", "Ikkanċella", "Doqq il-ħoss minn",
                "Magħżul", "Widna tat-telefon", "Laudspiker", "Headset Bluetooth", "Headset bil-wajer",
                "PIN mibgħut: {pin}",
                "Il-PIN jintalab wara l-konnessjoni: {pin}",
                "L-assistent awtomatiku tal-kamra jitlob il-kodiċi bil-leħen",
                "Mibgħut", "Ibgħat il-PIN", "Qed nisma'…",
                "Kwalità tas-sejħa", "Kwalità {score}/5",
                "Kwalità {score}/5 • telf {loss}%", "Storja tas-sejħiet", "Kollha", "Kont #{id}",
                "Traskrizzjoni tas-sejħa", "Traskrizzjoni", "It-test tas-sejħa ma nstabx.", "Ikkopja", "Agħlaq",
                "Disponibbli", "Ċempil", "Okkupat / f'sejħa", "Iddisturbax", "Offline",
                "L-ebda data",
                "Default", "Ringtone magħżul", "Agħżel ringtone",
                "Awtomatiku (RFC 2833)", "Inband (fl-awdjo)",
                "Normali", "Doppja", "Taħbita tal-qalb", "Intensa",
                "Servizz SIP", "Iżżomm ir-reġistrazzjoni ħajja u tirċievi sejħiet fl-isfond",
                "Sejħiet deħlin", "Notifiki dwar sejħiet SIP deħlin",
                "Sejħa dieħla", "Qed tibda l-magna SIP…", "L-ebda kont issettjat", "Reġistrati: {ok} minn {total}",
                "Mhux dħalt", "Ir-reġistrazzjoni ġiet ikkonfermata", "Isem tal-utent jew password ħżiena",
                "Żball SIP mis-server",
                "Is-server ma talabx awtentikazzjoni (mhux registrar, jew port ħażin)",
                "Is-server jeħtieġ algoritmu ta' awtentikazzjoni mhux appoġġjat",
                "Is-server ma weġibx (timeout)",
                "L-isem tas-server ma jistax jiġi riżolt (DNS)",
                "Dan l-indirizz tas-server mhux permess", "It-tweġiba ma tidhirx SIP",
                "Ma setax jikkonnettja mas-server", "Żball tan-netwerk"
        );
    }

    // --- Dutch ---
    public static final StringBundle dutch() {
        // The transfer hint is two literals joined with +; both are constants, so the compiler
        // folds them into one String and the call still gets one argument for slot 25. Slots 11
        // and 21 are both "In de wacht", the hold button and the on-hold state, and slot 18
        // "Bellen…" differs from slots 0 and 5, "Bellen", only by its ellipsis. The low and high
        // quotes around the captions are ordinary characters in the literal.
        return new StringBundle(
                "Bellen", "Recent", "Accounts", "Lijnkwaliteit", "Nummer of SIP-adres",
                "Bellen", "Verwijderen", "Vergadering · {ext}", "Bellers verbinden",
                "Microfoon", "Audio", "In de wacht", "Doorverbinden", "Toetsen", "Transcriptie", "Video", "Camera",
                "Inkomende oproep…", "Bellen…", "Gaat over…", "In gesprek", "In de wacht", "Gesprek beëindigd",
                "Fout", "Oproep doorverbinden",
                "„Nu” stuurt de beller direct door naar het nummer. " +
                "„Eerst vragen” — je belt daar eerst zelf (de beller wacht in de wacht) en tikt dan op „Bellers verbinden”.",
                "Eerst vragen", "Nu", "Annuleren", "Geluid afspelen via",
                "Geselecteerd", "Oorluidspreker", "Luidspreker", "Bluetooth-headset", "Headset met snoer",
                "PIN verstuurd: {pin}",
                "Na het verbinden wordt om de PIN gevraagd: {pin}",
                "De automatische receptie van de ruimte vraagt de code met gesproken tekst",
                "Verstuurd", "PIN versturen", "Luisteren…",
                "Gesprekskwaliteit", "Kwaliteit {score}/5",
                "Kwaliteit {score}/5 • verlies {loss}%", "Oproepgeschiedenis", "Alle", "Account #{id}",
                "Transcriptie van gesprek", "Transcriptie", "De tekst van het gesprek is niet gevonden.",
                "Kopiëren", "Sluiten", "Beschikbaar", "Overgaan", "Bezet / in gesprek",
                "Niet storen", "Offline", "Geen gegevens",
                "Standaard", "Gekozen beltoon", "Beltoon kiezen",
                "Automatisch (RFC 2833)", "Inband (in de audio)",
                "Normaal", "Dubbel", "Hartslag", "Intens",
                "SIP-dienst", "Houdt de registratie actief en ontvangt oproepen op de achtergrond",
                "Inkomende oproepen", "Meldingen over inkomende SIP-oproepen",
                "Inkomende oproep", "SIP-engine starten…", "Geen accounts ingesteld", "Geregistreerd: {ok} van {total}",
                "Niet ingelogd", "Registratie bevestigd", "Onjuiste gebruikersnaam of wachtwoord",
                "SIP-fout van de server",
                "De server vroeg niet om authenticatie (geen registrar, of de verkeerde poort)",
                "De server vereist een niet-ondersteund authenticatie-algoritme",
                "De server reageerde niet (time-out)",
                "De servernaam kan niet worden opgezocht (DNS)",
                "Dit serveradres is niet toegestaan", "Het antwoord lijkt niet op SIP",
                "Verbinden met de server mislukt", "Netwerkfout"
        );
    }

    // --- Norwegian ---
    public static final StringBundle norwegian() {
        // This follows the same 87-slot order as the other bundles. The long transfer hint is
        // joined with + so it stays one argument, and its quoted option names repeat the two
        // button captions that follow it ("Spør først", "Nå") and the merge caption from slot 9.
        // If a caption changes, the hint should change with it. "Innkommende anrop" appears twice,
        // once as the notification channel name and once as the notification title. These are two
        // slots and must both stay.
        return new StringBundle(
                "Ring", "Nylige", "Kontoer", "Linjekvalitet", "Nummer eller SIP-adresse",
                "Ring", "Slett", "Konferanse · {ext}", "Koble sammen partene",
                "Mikrofon", "Lyd", "Sett på vent", "Overfør", "Tastatur", "Transkripsjon", "Video", "Kamera",
                "Innkommende anrop…", "Ringer…", "Det ringer…", "I samtale", "På vent", "Samtalen er avsluttet",
                "Feil", "Overfør anrop",
                "«Nå» sender innringeren rett til nummeret. «Spør først» – du ringer dit selv først (innringeren " +
                "venter på vent), og trykker deretter «Koble sammen partene».",
                "Spør først", "Nå", "Avbryt", "Spill av lyd via",
                "Valgt", "Øretelefon", "Høyttaler", "Bluetooth-headset", "Kablet headset",
                "PIN sendt: {pin}",
                "Du blir bedt om PIN etter tilkobling: {pin}",
                "Rommets automatiske sentralbord ber om koden med tale",
                "Sendt", "Send PIN", "Lytter…",
                "Samtalekvalitet", "Kvalitet {score}/5",
                "Kvalitet {score}/5 • tap {loss} %", "Anropshistorikk", "Alle", "Konto nr. {id}",
                "Transkripsjon av samtalen", "Transkripsjon", "Teksten til samtalen ble ikke funnet.",
                "Kopier", "Lukk", "Tilgjengelig", "Ringing", "Opptatt / i samtale",
                "Ikke forstyrr", "Frakoblet", "Ingen data",
                "Standard", "Valgt ringetone", "Velg ringetone",
                "Auto (RFC 2833)", "Inband (i lyden)",
                "Normal", "Dobbel", "Hjerteslag", "Intens",
                "SIP-tjeneste", "Holder registreringen i live og mottar anrop i bakgrunnen",
                "Innkommende anrop", "Varsler om innkommende SIP-anrop",
                "Innkommende anrop", "Starter SIP-motoren…", "Ingen kontoer er satt opp", "Registrert: {ok} av {total}",
                "Ikke logget inn", "Registrering bekreftet", "Feil brukernavn eller passord",
                "SIP-feil fra serveren",
                "Serveren ba ikke om autentisering (ikke en registrar, eller feil port)",
                "Serveren krever en autentiseringsalgoritme som ikke støttes",
                "Serveren svarte ikke (tidsavbrudd)",
                "Servernavnet kan ikke slås opp (DNS)",
                "Denne serveradressen er ikke tillatt", "Svaret ser ikke ut som SIP",
                "Kunne ikke koble til serveren", "Nettverksfeil"
        );
    }

    // --- Polish ---
    public static final StringBundle polish() {
        // This follows the same 87-slot order. Here the status strings are split across lines
        // differently from the other bundles, so line breaks are no guide to position. Count
        // commas rather than lines when finding a slot. "RFC 2833" names the DTMF standard and
        // stays untranslated in every locale. Only the wording around it is localized.
        return new StringBundle(
                "Zadzwoń", "Ostatnie", "Konta", "Jakość linii", "Numer lub adres SIP",
                "Zadzwoń", "Usuń", "Konferencja · {ext}", "Połącz rozmówców",
                "Mikrofon", "Dźwięk", "Zawieś", "Przekaż", "Klawiatura", "Transkrypcja", "Wideo", "Kamera",
                "Połączenie przychodzące…", "Wybieranie…", "Dzwoni…", "Rozmowa", "Zawieszone",
                "Połączenie zakończone", "Błąd", "Przekaż połączenie",
                "„Teraz” od razu przekazuje dzwoniącego na numer. „Najpierw zapytaj” — najpierw sam tam dzwonisz " +
                "(dzwoniący czeka zawieszony), potem stuknij „Połącz rozmówców”.",
                "Najpierw zapytaj", "Teraz", "Anuluj", "Odtwarzaj dźwięk przez",
                "Wybrano", "Słuchawka", "Głośnik", "Zestaw Bluetooth", "Zestaw przewodowy",
                "Wysłano PIN: {pin}",
                "Po połączeniu zostaniesz poproszony o PIN: {pin}",
                "Automatyczna sekretarka pokoju poprosi o kod głosowo",
                "Wysłano", "Wyślij PIN", "Słucham…",
                "Jakość połączenia", "Jakość {score}/5",
                "Jakość {score}/5 • straty {loss}%", "Historia połączeń", "Wszystkie", "Konto #{id}",
                "Transkrypcja rozmowy", "Transkrypcja", "Nie znaleziono tekstu rozmowy.",
                "Kopiuj", "Zamknij", "Dostępny", "Dzwonienie", "Zajęty / rozmawia",
                "Nie przeszkadzać", "Offline", "Brak danych",
                "Domyślny", "Wybrany dzwonek", "Wybierz dzwonek",
                "Auto (RFC 2833)", "Inband (w dźwięku)",
                "Zwykła", "Podwójny", "Bicie serca", "Intensywny",
                "Usługa SIP", "Podtrzymuje rejestrację i odbiera połączenia w tle",
                "Połączenia przychodzące", "Powiadomienia o przychodzących połączeniach SIP",
                "Połączenie przychodzące", "Uruchamianie silnika SIP…", "Brak skonfigurowanych kont",
                "Zarejestrowano: {ok} z {total}", "Niezalogowano", "Rejestracja potwierdzona",
                "Nieprawidłowa nazwa użytkownika lub hasło", "Błąd SIP z serwera",
                "Serwer nie zażądał uwierzytelnienia (to nie rejestrator lub zły port)",
                "Serwer wymaga nieobsługiwanego algorytmu uwierzytelniania",
                "Serwer nie odpowiedział (przekroczony czas)",
                "Nie można rozwiązać nazwy serwera (DNS)", "Ten adres serwera jest niedozwolony",
                "Odpowiedź nie wygląda na SIP", "Nie udało się połączyć z serwerem", "Błąd sieci"
        );
    }

    // --- Portuguese ---
    public static final StringBundle portuguese() {
        // This follows the same 87-slot order. The transfer hint uses typographic quotes inside
        // the Java literal, so no escaping is needed. A straight double quote added here would end
        // the literal early.
        return new StringBundle(
                "Ligar", "Recentes", "Contas", "Qualidade da linha", "Número ou endereço SIP",
                "Ligar", "Excluir", "Conferência · {ext}", "Conectar as partes",
                "Microfone", "Áudio", "Espera", "Transferir", "Teclado", "Transcrição", "Vídeo", "Câmera",
                "Chamada recebida…", "Chamando…", "Tocando…", "Em chamada", "Em espera", "Chamada encerrada",
                "Erro", "Transferir chamada",
                "“Agora” envia quem ligou direto para o número. “Consultar antes” — você liga para lá " +
                "primeiro (quem ligou aguarda em espera) e depois toca em “Conectar as partes”.",
                "Consultar antes", "Agora", "Cancelar", "Reproduzir som por",
                "Selecionado", "Fone do aparelho", "Viva-voz", "Fone Bluetooth", "Fone com fio",
                "PIN enviado: {pin}",
                "O PIN será pedido após conectar: {pin}",
                "O atendimento automático da sala pedirá o código por voz",
                "Enviado", "Enviar PIN", "Ouvindo…",
                "Qualidade da chamada", "Qualidade {score}/5",
                "Qualidade {score}/5 • perda {loss}%", "Histórico de chamadas", "Todos", "Conta nº {id}",
                "Transcrição da chamada", "Transcrição", "O texto da chamada não foi encontrado.",
                "Copiar", "Fechar", "Disponível", "Toque", "Ocupado / em chamada",
                "Não perturbe", "Offline", "Sem dados",
                "Padrão", "Toque selecionado", "Escolher toque",
                "Automático (RFC 2833)", "Inband (no áudio)",
                "Normal", "Dupla", "Batimento cardíaco", "Intensa",
                "Serviço SIP", "Mantém o registro ativo e recebe chamadas em segundo plano",
                "Chamadas recebidas", "Notificações de chamadas SIP recebidas",
                "Chamada recebida", "Iniciando o motor SIP…", "Nenhuma conta configurada",
                "Registradas: {ok} de {total}", "Não conectado", "Registro confirmado",
                "Usuário ou senha incorretos", "Erro SIP do servidor",
                "O servidor não pediu autenticação (não é um registrador ou a porta está errada)",
                "O servidor exige um algoritmo de autenticação não suportado",
                "O servidor não respondeu (tempo esgotado)",
                "Não foi possível resolver o nome do servidor (DNS)",
                "Este endereço de servidor não é permitido", "A resposta não parece ser SIP",
                "Não foi possível conectar ao servidor", "Erro de rede"
        );
    }

    // --- Romanian ---
    public static final StringBundle romanian() {
        // This follows the same 87-slot order. The status line packs seven strings, running from
        // "Apel primit…" to "Eroare", where other bundles spread them over two lines. The slot
        // positions are unchanged, because only commas separate arguments.
        return new StringBundle(
                "Apelează", "Recente", "Conturi", "Calitatea liniei", "Număr sau adresă SIP",
                "Apelează", "Șterge", "Conferință · {ext}", "Conectează apelanții",
                "Microfon", "Audio", "Așteptare", "Transferă", "Tastatură", "Transcriere", "Video", "Cameră",
                "Apel primit…", "Se apelează…", "Sună…", "În apel", "În așteptare", "Apel încheiat", "Eroare",
                "Transferă apelul",
                "„Acum” trimite apelantul direct la număr. „Întreabă întâi” — mai întâi sunați dvs. acolo " +
                "(apelantul așteaptă în așteptare), apoi atingeți „Conectează apelanții”.",
                "Întreabă întâi", "Acum", "Anulează", "Redă sunetul prin",
                "Selectat", "Cască telefon", "Difuzor", "Cască Bluetooth", "Căști cu fir",
                "PIN trimis: {pin}",
                "După conectare vi se va cere PIN-ul: {pin}",
                "Robotul sălii va cere codul vocal",
                "Trimis", "Trimite PIN", "Se ascultă…",
                "Calitatea apelului", "Calitate {score}/5",
                "Calitate {score}/5 • pierderi {loss}%", "Istoric apeluri", "Toate", "Contul nr. {id}",
                "Transcrierea apelului", "Transcriere", "Textul apelului nu a fost găsit.",
                "Copiază", "Închide", "Disponibil", "Sonerie", "Ocupat / în apel",
                "Nu deranja", "Offline", "Fără date",
                "Implicită", "Sonerie selectată", "Alege soneria",
                "Automat (RFC 2833)", "Inband (în sunet)",
                "Normal", "Dublu", "Bătăi de inimă", "Intens",
                "Serviciu SIP", "Menține înregistrarea și primește apeluri în fundal",
                "Apeluri primite", "Notificări despre apeluri SIP primite",
                "Apel primit", "Se pornește motorul SIP…", "Niciun cont configurat",
                "Înregistrate: {ok} din {total}", "Neconectat", "Înregistrare confirmată",
                "Nume de utilizator sau parolă greșite", "Eroare SIP de la server",
                "Serverul nu a cerut autentificare (nu este registrar sau portul e greșit)",
                "Serverul cere un algoritm de autentificare neacceptat",
                "Serverul nu a răspuns (timp expirat)",
                "Numele serverului nu poate fi rezolvat (DNS)",
                "Această adresă de server nu este permisă", "Răspunsul nu pare SIP",
                "Nu s-a putut conecta la server", "Eroare de rețea"
        );
    }

    /**
    * Factory methods that build the Thai and Turkish string bundles for the call screens.
    */
    public static final StringBundle thai() {
        // The inline numbers count from zero, while the prose notes in the Maltese and Norwegian
        // factories count from one, so their slot 9 is 8 here. Several escape sequences repeat
        // exactly: slots 0 and 5, 12 and 24, 14 and 48, and 69 and 71 each carry the same literal,
        // and each pair stays two arguments. The tokens appear in ASCII in slots 7, 35, 36, 42,
        // 43, 46 and 74, the same slots that hold them in the English bundle.
        return new StringBundle(
            /* 0 */  "\u0e42\u0e17\u0e23",
            /* 1 */  "\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14",
            /* 2 */  "\u0e1a\u0e31\u0e0d\u0e0a\u0e35",
            /* 3 */  "\u0e04\u0e38\u0e13\u0e20\u0e32\u0e1e\u0e2a\u0e32\u0e22",
            /* 4 */  "\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e2b\u0e23\u0e37\u0e2d\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48 SIP",
            /* 5 */  "\u0e42\u0e17\u0e23",
            /* 6 */  "\u0e25\u0e1a",
            /* 7 */  "\u0e01\u0e32\u0e23\u0e1b\u0e23\u0e30\u0e0a\u0e38\u0e21\u0e2a\u0e32\u0e22 \u00b7 {ext}",
            /* 8 */  "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e04\u0e39\u0e48\u0e2a\u0e32\u0e22",
            /* 9 */  "\u0e44\u0e21\u0e42\u0e04\u0e23\u0e42\u0e1f\u0e19",
            /* 10 */ "\u0e40\u0e2a\u0e35\u0e22\u0e07",
            /* 11 */ "\u0e1e\u0e31\u0e01\u0e2a\u0e32\u0e22",
            /* 12 */ "\u0e42\u0e2d\u0e19\u0e2a\u0e32\u0e22",
            /* 13 */ "\u0e1b\u0e38\u0e48\u0e21\u0e01\u0e14",
            /* 14 */ "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e16\u0e2d\u0e14\u0e40\u0e2a\u0e35\u0e22\u0e07",
            /* 15 */ "\u0e27\u0e34\u0e14\u0e35\u0e42\u0e2d",
            /* 16 */ "\u0e01\u0e25\u0e49\u0e2d\u0e07",
            /* 17 */ "\u0e2a\u0e32\u0e22\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32\u2026",
            /* 18 */ "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e42\u0e17\u0e23\u2026",
            /* 19 */ "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e14\u0e31\u0e07\u2026",
            /* 20 */ "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e2a\u0e19\u0e17\u0e19\u0e32",
            /* 21 */ "\u0e1e\u0e31\u0e01\u0e2a\u0e32\u0e22\u0e2d\u0e22\u0e39\u0e48",
            /* 22 */ "\u0e27\u0e32\u0e07\u0e2a\u0e32\u0e22\u0e41\u0e25\u0e49\u0e27",
            /* 23 */ "\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14",
            /* 24 */ "\u0e42\u0e2d\u0e19\u0e2a\u0e32\u0e22",
            /* 25 */ "\u201c\u0e17\u0e31\u0e19\u0e17\u0e35\u201d \u0e08\u0e30\u0e2a\u0e48\u0e07\u0e1c\u0e39\u0e49\u0e42\u0e17\u0e23\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e19\u0e31\u0e49\u0e19\u0e42\u0e14\u0e22\u0e15\u0e23\u0e07 \u201c\u0e16\u0e32\u0e21\u0e01\u0e48\u0e2d\u0e19\u201d \u2014 \u0e04\u0e38\u0e13\u0e42\u0e17\u0e23\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e19\u0e31\u0e48\u0e19\u0e40\u0e2d\u0e07\u0e01\u0e48\u0e2d\u0e19 (\u0e1c\u0e39\u0e49\u0e42\u0e17\u0e23\u0e23\u0e2d\u0e2a\u0e32\u0e22\u0e2d\u0e22\u0e39\u0e48) \u0e41\u0e25\u0e49\u0e27\u0e41\u0e15\u0e30 \u201c\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e04\u0e39\u0e48\u0e2a\u0e32\u0e22\u201d",
            /* 26 */ "\u0e16\u0e32\u0e21\u0e01\u0e48\u0e2d\u0e19",
            /* 27 */ "\u0e17\u0e31\u0e19\u0e17\u0e35",
            /* 28 */ "\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01",
            /* 29 */ "\u0e40\u0e25\u0e48\u0e19\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e1c\u0e48\u0e32\u0e19",
            /* 30 */ "\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e41\u0e25\u0e49\u0e27",
            /* 31 */ "\u0e25\u0e33\u0e42\u0e1e\u0e07\u0e2a\u0e19\u0e17\u0e19\u0e32",
            /* 32 */ "\u0e25\u0e33\u0e42\u0e1e\u0e07",
            /* 33 */ "\u0e0a\u0e38\u0e14\u0e2b\u0e39\u0e1f\u0e31\u0e07\u0e1a\u0e25\u0e39\u0e17\u0e39\u0e18",
            /* 34 */ "\u0e2b\u0e39\u0e1f\u0e31\u0e07\u0e41\u0e1a\u0e1a\u0e21\u0e35\u0e2a\u0e32\u0e22",
            /* 35 */ "\u0e2a\u0e48\u0e07 PIN \u0e41\u0e25\u0e49\u0e27: {pin}",
            /* 36 */ "\u0e2b\u0e25\u0e31\u0e07\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d \u0e23\u0e30\u0e1a\u0e1a\u0e08\u0e30\u0e02\u0e2d PIN: {pin}",
            /* 37 */ "\u0e23\u0e30\u0e1a\u0e1a\u0e15\u0e2d\u0e1a\u0e23\u0e31\u0e1a\u0e2d\u0e31\u0e15\u0e42\u0e19\u0e21\u0e31\u0e15\u0e34\u0e02\u0e2d\u0e07\u0e2b\u0e49\u0e2d\u0e07\u0e08\u0e30\u0e02\u0e2d\u0e23\u0e2b\u0e31\u0e2a\u0e14\u0e49\u0e27\u0e22\u0e40\u0e2a\u0e35\u0e22\u0e07",
            /* 38 */ "\u0e2a\u0e48\u0e07\u0e41\u0e25\u0e49\u0e27",
            /* 39 */ "\u0e2a\u0e48\u0e07 PIN",
            /* 40 */ "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e1f\u0e31\u0e07\u2026",
            /* 41 */ "\u0e04\u0e38\u0e13\u0e20\u0e32\u0e1e\u0e01\u0e32\u0e23\u0e42\u0e17\u0e23",
            /* 42 */ "\u0e04\u0e38\u0e13\u0e20\u0e32\u0e1e {score}/5",
            /* 43 */ "\u0e04\u0e38\u0e13\u0e20\u0e32\u0e1e {score}/5 \u2022 \u0e2a\u0e39\u0e0d\u0e2b\u0e32\u0e22 {loss}%",
            /* 44 */ "\u0e1b\u0e23\u0e30\u0e27\u0e31\u0e15\u0e34\u0e01\u0e32\u0e23\u0e42\u0e17\u0e23",
            /* 45 */ "\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14",
            /* 46 */ "\u0e1a\u0e31\u0e0d\u0e0a\u0e35 #{id}",
            /* 47 */ "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e16\u0e2d\u0e14\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e01\u0e32\u0e23\u0e42\u0e17\u0e23",
            /* 48 */ "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e16\u0e2d\u0e14\u0e40\u0e2a\u0e35\u0e22\u0e07",
            /* 49 */ "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e02\u0e2d\u0e07\u0e2a\u0e32\u0e22\u0e19\u0e35\u0e49",
            /* 50 */ "\u0e04\u0e31\u0e14\u0e25\u0e2d\u0e01",
            /* 51 */ "\u0e1b\u0e34\u0e14",
            /* 52 */ "\u0e27\u0e48\u0e32\u0e07",
            /* 53 */ "\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32",
            /* 54 */ "\u0e44\u0e21\u0e48\u0e27\u0e48\u0e32\u0e07 / \u0e01\u0e33\u0e25\u0e31\u0e07\u0e04\u0e38\u0e22\u0e2a\u0e32\u0e22",
            /* 55 */ "\u0e2b\u0e49\u0e32\u0e21\u0e23\u0e1a\u0e01\u0e27\u0e19",
            /* 56 */ "\u0e2d\u0e2d\u0e1f\u0e44\u0e25\u0e19\u0e4c",
            /* 57 */ "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25",
            /* 58 */ "\u0e04\u0e48\u0e32\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19",
            /* 59 */ "\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01",
            /* 60 */ "\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32",
            /* 61 */ "\u0e2d\u0e31\u0e15\u0e42\u0e19\u0e21\u0e31\u0e15\u0e34 (RFC 2833)",
            /* 62 */ "Inband (\u0e43\u0e19\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e13\u0e40\u0e2a\u0e35\u0e22\u0e07)",
            /* 63 */ "\u0e1b\u0e01\u0e15\u0e34",
            /* 64 */ "\u0e2a\u0e2d\u0e07\u0e04\u0e23\u0e31\u0e49\u0e07",
            /* 65 */ "\u0e08\u0e31\u0e07\u0e2b\u0e27\u0e30\u0e2b\u0e31\u0e27\u0e43\u0e08",
            /* 66 */ "\u0e41\u0e23\u0e07",
            /* 67 */ "\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23 SIP",
            /* 68 */ "\u0e04\u0e07\u0e01\u0e32\u0e23\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e44\u0e27\u0e49\u0e41\u0e25\u0e30\u0e23\u0e31\u0e1a\u0e2a\u0e32\u0e22\u0e43\u0e19\u0e40\u0e1a\u0e37\u0e49\u0e2d\u0e07\u0e2b\u0e25\u0e31\u0e07",
            /* 69 */ "\u0e2a\u0e32\u0e22\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32",
            /* 70 */ "\u0e01\u0e32\u0e23\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e2a\u0e32\u0e22\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32 SIP",
            /* 71 */ "\u0e2a\u0e32\u0e22\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32",
            /* 72 */ "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e40\u0e23\u0e34\u0e48\u0e21\u0e40\u0e2d\u0e19\u0e08\u0e34\u0e19 SIP\u2026",
            /* 73 */ "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e1a\u0e31\u0e0d\u0e0a\u0e35",
            /* 74 */ "\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e41\u0e25\u0e49\u0e27: {ok} \u0e08\u0e32\u0e01 {total}",
            /* 75 */ "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a",
            /* 76 */ "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e01\u0e32\u0e23\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e41\u0e25\u0e49\u0e27",
            /* 77 */ "\u0e0a\u0e37\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49\u0e2b\u0e23\u0e37\u0e2d\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07",
            /* 78 */ "\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14 SIP",
            /* 79 */ "\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e02\u0e2d\u0e01\u0e32\u0e23\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e15\u0e31\u0e27\u0e15\u0e19 (\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48 registrar \u0e2b\u0e23\u0e37\u0e2d\u0e1e\u0e2d\u0e23\u0e4c\u0e15\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07)",
            /* 80 */ "\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2d\u0e31\u0e25\u0e01\u0e2d\u0e23\u0e34\u0e17\u0e36\u0e21\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e15\u0e31\u0e27\u0e15\u0e19\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e23\u0e2d\u0e07\u0e23\u0e31\u0e1a",
            /* 81 */ "\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e15\u0e2d\u0e1a\u0e2a\u0e19\u0e2d\u0e07 (\u0e2b\u0e21\u0e14\u0e40\u0e27\u0e25\u0e32)",
            /* 82 */ "\u0e41\u0e1b\u0e25\u0e07\u0e0a\u0e37\u0e48\u0e2d\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 (DNS)",
            /* 83 */ "\u0e44\u0e21\u0e48\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e19\u0e35\u0e49",
            /* 84 */ "\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e01\u0e25\u0e31\u0e1a\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48 SIP",
            /* 85 */ "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49",
            /* 86 */ "\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e40\u0e04\u0e23\u0e37\u0e2d\u0e02\u0e48\u0e32\u0e22"
        );
    }

    /**
     * Builds the Turkish bundle with the same zero-based inline slot numbers as thai(), so the two
     * can be compared slot by slot. Like every factory here it returns a new StringBundle per
     * call; only the instance made in the static block is stored in bundles.
     */
    public static final StringBundle turkish() {
        return new StringBundle(
            /* 0 */  "Ara",
            /* 1 */  "Son aramalar",
            /* 2 */  "Hesaplar",
            /* 3 */  "Hat kalitesi",
            /* 4 */  "Numara veya SIP adresi",
            /* 5 */  "Ara",
            /* 6 */  "Sil",
            /* 7 */  "Konferans \u00b7 {ext}",
            /* 8 */  "Taraflar\u0131 ba\u011fla",
            /* 9 */  "Mikrofon",
            /* 10 */ "Ses",
            /* 11 */ "Beklet",
            /* 12 */ "Aktar",
            /* 13 */ "Tu\u015f tak\u0131m\u0131",
            /* 14 */ "D\u00f6k\u00fcm",
            /* 15 */ "Video",
            /* 16 */ "Kamera",
            /* 17 */ "Gelen arama\u2026",
            /* 18 */ "Aran\u0131yor\u2026",
            /* 19 */ "\u00c7al\u0131yor\u2026",
            /* 20 */ "G\u00f6r\u00fc\u015fmede",
            /* 21 */ "Beklemede",
            /* 22 */ "Arama sona erdi",
            /* 23 */ "Hata",
            /* 24 */ "Aramay\u0131 aktar",
            /* 25 */ "\u201c\u015eimdi\u201d arayan\u0131 do\u011frudan numaraya g\u00f6nderir. \u201c\u00d6nce sor\u201d \u2014 \u00f6nce oraya siz aray\u0131n (arayan beklemede kal\u0131r), sonra \u201cTaraflar\u0131 ba\u011fla\u201dya dokunun.",
            /* 26 */ "\u00d6nce sor",
            /* 27 */ "\u015eimdi",
            /* 28 */ "\u0130ptal",
            /* 29 */ "Sesi \u015furadan \u00e7al",
            /* 30 */ "Se\u00e7ili",
            /* 31 */ "Ahize",
            /* 32 */ "Hoparl\u00f6r",
            /* 33 */ "Bluetooth kulakl\u0131k",
            /* 34 */ "Kablolu kulakl\u0131k",
            /* 35 */ "PIN g\u00f6nderildi: {pin}",
            /* 36 */ "Ba\u011fland\u0131ktan sonra PIN istenecek: {pin}",
            /* 37 */ "Odan\u0131n otomatik operat\u00f6r\u00fc kodu sesli olarak isteyecek",
            /* 38 */ "G\u00f6nderildi",
            /* 39 */ "PIN g\u00f6nder",
            /* 40 */ "Dinleniyor\u2026",
            /* 41 */ "Arama kalitesi",
            /* 42 */ "Kalite {score}/5",
            /* 43 */ "Kalite {score}/5 \u2022 kay\u0131p %{loss}",
            /* 44 */ "Arama ge\u00e7mi\u015fi",
            /* 45 */ "T\u00fcm\u00fc",
            /* 46 */ "Hesap #{id}",
            /* 47 */ "Arama d\u00f6k\u00fcm\u00fc",
            /* 48 */ "D\u00f6k\u00fcm",
            /* 49 */ "Arama metni bulunamad\u0131.",
            /* 50 */ "Kopyala",
            /* 51 */ "Kapat",
            /* 52 */ "M\u00fcsait",
            /* 53 */ "Zil",
            /* 54 */ "Me\u015fgul / g\u00f6r\u00fc\u015fmede",
            /* 55 */ "Rahats\u0131z etme",
            /* 56 */ "\u00c7evrimd\u0131\u015f\u0131",
            /* 57 */ "Veri yok",
            /* 58 */ "Varsay\u0131lan",
            /* 59 */ "Se\u00e7ili zil sesi",
            /* 60 */ "Zil sesi se\u00e7",
            /* 61 */ "Otomatik (RFC 2833)",
            /* 62 */ "Inband (ses i\u00e7inde)",
            /* 63 */ "Normal",
            /* 64 */ "\u00c7ift",
            /* 65 */ "Kalp at\u0131\u015f\u0131",
            /* 66 */ "Yo\u011fun",
            /* 67 */ "SIP hizmeti",
            /* 68 */ "Kayd\u0131 canl\u0131 tutar ve arka planda arama al\u0131r",
            /* 69 */ "Gelen aramalar",
            /* 70 */ "Gelen SIP aramalar\u0131 hakk\u0131nda bildirimler",
            /* 71 */ "Gelen arama",
            /* 72 */ "SIP motoru ba\u015flat\u0131l\u0131yor\u2026",
            /* 73 */ "Ayarlanm\u0131\u015f hesap yok",
            /* 74 */ "Kay\u0131tl\u0131: {ok} / {total}",
            /* 75 */ "Giri\u015f yap\u0131lmad\u0131",
            /* 76 */ "Kay\u0131t onayland\u0131",
            /* 77 */ "Kullan\u0131c\u0131 ad\u0131 veya \u015fifre yanl\u0131\u015f",
            /* 78 */ "Sunucudan SIP hatas\u0131",
            /* 79 */ "Sunucu kimlik do\u011frulama istemedi (kay\u0131t sunucusu de\u011fil veya port yanl\u0131\u015f)",
            /* 80 */ "Sunucu desteklenmeyen bir kimlik do\u011frulama algoritmas\u0131 istiyor",
            /* 81 */ "Sunucu yan\u0131t vermedi (zaman a\u015f\u0131m\u0131)",
            /* 82 */ "Sunucu ad\u0131 \u00e7\u00f6z\u00fcmlenemiyor (DNS)",
            /* 83 */ "Bu sunucu adresine izin verilmiyor",
            /* 84 */ "Yan\u0131t SIP'e benzemiyor",
            /* 85 */ "Sunucuya ba\u011flan\u0131lamad\u0131",
            /* 86 */ "A\u011f hatas\u0131"
        );
    }

    /**
     * The trailing // labels name each slot, such as call, recent and accounts, and are the
     * quickest key to meanings in the Urdu and Uzbek factories, but they are comments only:
     * StringBundle receives the texts by position, so a label beside the wrong text changes
     * nothing at run time.
     */
    public static final StringBundle urduStrings() {
        // The labels are not unique: "ringing" marks both slot 19, the call-screen state, and slot
        // 53, the presence label, and regNetworkFail and regNetworkError mark slots 85 and 86.
        // Because Urdu runs right to left, an editor may show tokens such as {score} or #{id} in a
        // different place from where they sit in the stored character order; the stored order is
        // what format receives.
        return new StringBundle(
                "کال کریں",                                  // call
                "حالیہ",                                    // recent
                "اکاؤنٹس",                                   // accounts
                "لائن کا معیار",                                   // lineQuality
                "نمبر یا SIP ایڈریس",                             // numberOrSip
                "کال کریں",                                   // startCall
                "حذف کریں",                                  // delete
                "کانفرنس · {ext}",                            // confCallTitle
                "فریقین کو جوڑیں",                          // bridgeParties
                "مائیکروفون",                                  // mic
                "آڈیو",                                     // audio
                "ہولڈ",                                     // hold
                "ٹرانسفر",                                  // transfer
                "کی پیڈ",                                     // keypad
                "ٹرانسکرپٹ",                                // transcript
                "ویڈیو",                                    // video
                "کیمرا",                                   // camera
                "آنے والی کال…",                               // incoming
                "کال ہو رہی ہے…",                             // dialing
                "بج رہا ہے…",                                // ringing
                "کال پر",                                  // onCall
                "ہولڈ پر",                                  // onHold
                "کال ختم",                                  // ended
                "خرابی",                                      // callFailed
                "کال ٹرانسفر کریں",                             // xferTitle
                "“ابھی” کال کرنے والے کو سیدھا نمبر پر بھیجتا ہے۔ “پہلے پوچھیں” — آپ پہلے خود وہاں کال کرتے ہیں (کال کرنے والا ہولڈ پر انتظار کرتا ہے)، پھر “فریقین کو جوڑیں” دبائیں۔", // xferHelp
                "پہلے پوچھیں",                            // askFirst
                "ابھی",                                   // now
                "منسوخ",                                  // cancel
                "آواز چلائیں بذریعہ",                             // voiceVia
                "منتخب",                                  // selected
                "ایئرپیس",                                  // earpiece
                "اسپیکر فون",                                // speaker
                "Bluetooth ہیڈسیٹ",                          // bluetooth
                "تار والا ہیڈسیٹ",                             // wired
                "PIN بھیج دیا: {pin}",                       // dtmfSentPin
                "جڑنے کے بعد آپ سے PIN مانگا جائے گا: {pin}",                 // dtmfQueuedPin
                "روم کا آٹو اٹینڈنٹ آواز سے کوڈ مانگے گا",                            // dtmfQueuedVoice
                "بھیج دیا",                                  // sent
                "PIN بھیجیں",                             // sendPin
                "سن رہا ہے…",                                 // detecting
                "کال کا معیار",                               // quality
                "معیار {score}/5",                               // qualityScore
                "معیار {score}/5 • نقصان {loss}%",                  // qualityDetail
                "کال کی تاریخ",                                  // history
                "سب",                                      // all
                "اکاؤنٹ #{id}",                                // accountId
                "کال ٹرانسکرپٹ",                              // callTranscript
                "ٹرانسکرپٹ",                                 // transcriptTitle
                "کال کا متن نہیں ملا۔",                           // transcriptEmpty
                "کاپی کریں",                                   // copy
                "بند کریں",                                   // close
                "دستیاب",                                  // available
                "گھنٹی",                                   // ringing
                "مصروف / کال پر",                             // busy
                "تنگ نہ کریں",                      // donotdisturb
                "آف لائن",                                  // offline
                "ڈیٹا نہیں",                                // noData
                "ڈیفالٹ",                                  // ringDefault
                "منتخب رنگ ٹون",                                 // ringPick
                "رنگ ٹون منتخب کریں",                        // ringTone
                "خودکار (RFC 2833)",                        // dtmfRfc
                "Inband (آڈیو کے اندر)",                       // dtmfInband
                "عام",                                    // normal
                "دوہری",                                   // double
                "دل کی دھڑکن",                                  // heartbeat
                "شدید",                                    // intense
                "SIP سروس",                                // sipService
                "رجسٹریشن برقرار رکھتی ہے اور پس منظر میں کالز وصول کرتی ہے", // sipServiceDesc
                "آنے والی کالز",                                  // incomingCalls
                "آنے والی SIP کالز کی اطلاعات",                        // incomingCallsDesc
                "آنے والی کال",                                   // incomingNotifTitle
                "SIP انجن شروع ہو رہا ہے…",                         // sipNotifTitle
                "کوئی اکاؤنٹ سیٹ اپ نہیں",                   // noAccounts
                "رجسٹرڈ: {ok} از {total}",                          // registered
                "سائن ان نہیں",                               // notSignedIn
                "رجسٹریشن کی تصدیق ہو گئی",           // regOk
                "غلط یوزر نیم یا پاس ورڈ",                           // regAuthFail
                "سرور سے SIP خرابی",                            // regServerError
                "سرور نے تصدیق نہیں مانگی (رجسٹرار نہیں، یا غلط پورٹ)",     // regNoChallenge
                "سرور کو غیر معاون تصدیقی الگورتھم درکار ہے",                    // regUnsupportedAuth
                "سرور نے جواب نہیں دیا (ٹائم آؤٹ)",                         // regTimeout
                "سرور کا نام حل نہیں ہو سکا (DNS)",                     // regDnsFail
                "اس سرور ایڈریس کی اجازت نہیں",                         // regIpBlocked
                "جواب SIP جیسا نہیں لگتا",                      // regBadResponse
                "سرور سے جڑ نہیں سکا",                              // regNetworkFail
                "نیٹ ورک خرابی"                                  // regNetworkError
        );
    }

    /**
     * Carries the same label comments as urduStrings, slot for slot, which gives a second
     * cross-check of positions; both mark slot 25 as xferHelp and slot 74 as registered, for
     * example.
     */
    public static final StringBundle uzbekStrings() {
        // The Uzbek letters o‘ and g‘ use a typographic apostrophe, while slot 6 "O'chirish" uses
        // the ASCII one; both are plain characters in a double-quoted literal, but a text search
        // for one form does not find the other. Slots 0 and 5 are both "Qo‘ng‘iroq", and slot 20
        // "Suhbat", in call, and slot 54 "Band / suhbatda", busy, share a stem yet stay separate
        // labels.
        return new StringBundle(
                "Qo‘ng‘iroq",                                 // call
                "So‘nggi qo‘ng‘iroqlar",                           // recent
                "Hisoblar",                                       // accounts
                "Liniya sifati",                                  // lineQuality
                "Raqam yoki SIP manzil",                          // numberOrSip
                "Qo‘ng‘iroq",                                    // startCall
                "O'chirish",                                       // delete
                "Konferensiya · {ext}",                          // confCallTitle
                "Suhbatdoshlarni ulash",                                  // bridgeParties
                "Mikrofon",                                       // mic
                "Ovoz",                                           // audio
                "Kutish",                                         // hold
                "O‘tkazish",                                     // transfer
                "Klaviatura",                                     // keypad
                "Transkript",                                     // transcript
                "Video",                                          // video
                "Kamera",                                         // camera
                "Kiruvchi qo‘ng‘iroq…",                           // incoming
                "Qo‘ng‘iroq qilinmoqda…",                        // dialing
                "Jiringlamoqda…",                                // ringing
                "Suhbat",                                     // onCall
                "Kutishda",                                     // onHold
                "Qo‘ng‘iroq tugadi",                                 // ended
                "Xato",                                     // callFailed
                "Qo‘ng‘iroqni o‘tkazish",                           // xferTitle
                "«Hozir» qo‘ng‘iroq qiluvchini to‘g‘ridan-to‘g‘ri raqamga yuboradi. «Avval so‘rash» — avval o‘zingiz qo‘ng‘iroq qilasiz (qo‘ng‘iroq qiluvchi kutishda qoladi), so‘ng «Suhbatdoshlarni ulash» tugmasini bosing.", // xferHelp
                "Avval so‘rash",                                   // askFirst
                "Hozir",                                          // now
                "Bekor qilish",                                           // cancel
                "Ovozni chiqarish",                               // voiceVia
                "Tanlangan",                                     // selected
                "Quloq dinamigi",                                   // earpiece
                "Karnay",                                       // speaker
                "Bluetooth garnitura",                           // bluetooth
                "Simli garnitura",                                    // wired
                "PIN yuborildi: {pin}",                        // dtmfSentPin
                "Ulangandan so‘ng PIN so‘raladi: {pin}",                    // dtmfQueuedPin
                "Xonaning avtojavobgichi kodni ovoz orqali so‘raydi",                            // dtmfQueuedVoice
                "Yuborildi",                                        // sent
                "PIN yuborish",                                  // sendPin
                "Tinglanmoqda…",                                   // detecting
                "Qo‘ng‘iroq sifati",                                   // quality
                "Sifat {score}/5",                               // qualityScore
                "Sifat {score}/5 • yo‘qotish {loss}%",                  // qualityDetail
                "Qo‘ng‘iroqlar tarixi",                                // history
                "Barchasi",                                           // all
                "Hisob #{id}",                                 // accountId
                "Qo‘ng‘iroq transkripti",                             // callTranscript
                "Transkript",                                    // transcriptTitle
                "Qo‘ng‘iroq matni topilmadi.",                           // transcriptEmpty
                "Nusxalash",                                          // copy
                "Yopish",                                          // close
                "Mavjud",                                             // available
                "Jiringlash",                                         // ringing
                "Band / suhbatda",                                      // busy
                "Bezovta qilinmasin",                                // donotdisturb
                "Oflayn",                                          // offline
                "Ma’lumot yo‘q",                                       // noData
                "Standart",                                       // ringDefault
                "Tanlangan ohang",                                    // ringPick
                "Ohang tanlash",                                      // ringTone
                "Avtomatik (RFC 2833)",                           // dtmfRfc
                "Inband (ovoz ichida)",                               // dtmfInband
                "Oddiy",                                           // normal
                "Ikki marta",                                          // double
                "Yurak urishi",                                         // heartbeat
                "Kuchli",                                           // intense
                "SIP xizmati",                                     // sipService
                "Ro‘yxatdan o‘tishni faol ushlab turadi va fonda qo‘ng‘iroqlarni qabul qiladi",                  // sipServiceDesc
                "Kiruvchi qo‘ng‘iroqlar",                                 // incomingCalls
                "Kiruvchi SIP qo‘ng‘iroqlari haqida bildirishnomalar",   // incomingCallsDesc
                "Kiruvchi qo‘ng‘iroq",                                 // incomingNotifTitle
                "SIP dvigateli ishga tushmoqda…",                          // sipNotifTitle
                "Sozlangan hisoblar yo‘q",                           // noAccounts
                "Ro‘yxatdan o‘tgan: {ok} / {total}",                          // registered
                "Tizimga kirilmagan",                                   // notSignedIn
                "Ro‘yxatdan o‘tish tasdiqlandi",               // regOk
                "Foydalanuvchi nomi yoki parol noto‘g‘ri",                      // regAuthFail
                "Serverdan SIP xatosi",                                       // regServerError
                "Server autentifikatsiya so‘ramadi (registrar emas yoki port noto‘g‘ri)", // regNoChallenge
                "Server qo‘llab-quvvatlanmaydigan autentifikatsiya algoritmini talab qiladi",   // regUnsupportedAuth
                "Server javob bermadi (vaqt tugadi)",                                // regTimeout
                "Server nomini aniqlab bo‘lmaydi (DNS)",                            // regDnsFail
                "Bu server manziliga ruxsat berilmagan",                              // regIpBlocked
                "Javob SIPga o‘xshamaydi",                                        // regBadResponse
                "Serverga ulanib bo‘lmadi",                               // regNetworkFail
                "Tarmoq xatosi"                                          // regNetworkError
        );
    }

    // Builds the Vietnamese string bundle for the call and SIP screens.
    public static final StringBundle createStrings() {
        // Indented with tabs and several texts per line, so commas, not lines, mark slots. Slot 18
        // "Đang gọi…", dialing, and slot 20 "Đang gọi", in call, differ only by the trailing
        // ellipsis, and slot 17 differs from slots 69 and 71, both "Cuộc gọi đến", in the same
        // way; changing one of these does not change its near twin. Slot 74 writes "{ok}/{total}"
        // with no spaces.
        return new StringBundle(
			"Gọi", "Gần đây", "Tài khoản", "Chất lượng đường dây",
			"Số hoặc địa chỉ SIP", "Gọi", "Xóa",
			"Hội nghị · {ext}", "Nối hai bên", "Micrô", "Âm thanh",
			"Giữ máy", "Chuyển", "Bàn phím",
			"Bản chép lời", "Video", "Camera",
			"Cuộc gọi đến…", "Đang gọi…", "Đang đổ chuông…", "Đang gọi",
			"Đang giữ máy", "Cuộc gọi kết thúc", "Lỗi",
			"Chuyển cuộc gọi",
			"“Ngay” chuyển người gọi thẳng đến số đó. “Hỏi trước” — bạn tự gọi đến đó trước (người gọi chờ ở chế độ giữ máy), rồi chạm “Nối hai bên”.",
			"Hỏi trước", "Ngay", "Hủy",
			"Phát âm thanh qua", "Đã chọn",
			"Loa nghe", "Loa ngoài", "Tai nghe Bluetooth", "Tai nghe có dây",
			"Đã gửi PIN: {pin}", "Sau khi kết nối, bạn sẽ được hỏi PIN: {pin}",
			"Lời chào tự động của phòng sẽ hỏi mã bằng giọng nói",
			"Đã gửi", "Gửi PIN", "Đang nghe…",
			"Chất lượng cuộc gọi", "Chất lượng {score}/5", "Chất lượng {score}/5 • mất gói {loss}%",
			"Lịch sử cuộc gọi", "Tất cả", "Tài khoản #{id}",
			"Bản chép lời cuộc gọi", "Bản chép lời",
			"Không tìm thấy nội dung cuộc gọi.",
			"Sao chép", "Đóng",
			"Sẵn sàng", "Đổ chuông", "Bận / đang gọi", "Không làm phiền", "Ngoại tuyến",
			"Không có dữ liệu",
			"Mặc định", "Nhạc chuông đã chọn", "Chọn nhạc chuông",
			"Tự động (RFC 2833)", "Inband (trong âm thanh)",
			"Bình thường", "Hai lần", "Nhịp tim", "Mạnh",
			"Dịch vụ SIP", "Duy trì đăng ký và nhận cuộc gọi ở chế độ nền",
			"Cuộc gọi đến", "Thông báo về cuộc gọi SIP đến",
			"Cuộc gọi đến", "Đang khởi động bộ máy SIP…",
			"Chưa thiết lập tài khoản", "Đã đăng ký: {ok}/{total}",
			"Chưa đăng nhập", "Đã xác nhận đăng ký",
			"Sai tên người dùng hoặc mật khẩu", "Lỗi SIP từ máy chủ",
			"Máy chủ không yêu cầu xác thực (không phải máy chủ đăng ký, hoặc sai cổng)",
			"Máy chủ yêu cầu thuật toán xác thực không được hỗ trợ",
			"Máy chủ không phản hồi (hết thời gian chờ)",
			"Không phân giải được tên máy chủ (DNS)",
			"Địa chỉ máy chủ này không được phép",
			"Phản hồi không giống SIP",
			"Không kết nối được đến máy chủ",
			"Lỗi mạng");
    }

    // Localized UI strings, one bundle per language.
    public static final StringBundle albanianStrings() {
        return new StringBundle(
            "Telefono",
            "Të fundit",
            "Llogaritë",
            "Cilësia e linjës",
            "Numër ose adresë SIP",
            "Telefono",
            "Fshi",
            "Konferencë · {ext}",
            "Lidh palët",
            "Mikrofoni",
            "Audio",
            "Në pritje",
            "Transfero",
            "Tastiera",
            "Transkripti",
            "Video",
            "Kamera",
            "Thirrje hyrëse…",
            "Po telefonohet…",
            "Po bie…",
            "Në bisedë",
            "Në pritje",
            "Thirrja përfundoi",
            "Gabim",
            "Transfero thirrjen",
            "“Tani” e dërgon telefonuesin drejt e te numri. “Pyet më parë” — telefononi vetë atje fillimisht (telefonuesi pret në pritje), pastaj prekni “Lidh palët”.",
            "Pyet më parë",
            "Tani",
            "Anulo",
            "Luaj zërin përmes",
            "E zgjedhur",
            "Kufja e telefonit",
            "Altoparlanti",
            "Kufje Bluetooth",
            "Kufje me kabllo",
            "PIN-i u dërgua: {pin}",
            "Pas lidhjes do t'ju kërkohet PIN-i: {pin}",
            "Përgjigjësi automatik i sallës do ta kërkojë kodin me zë",
            "U dërgua",
            "Dërgo PIN",
            "Po dëgjohet…",
            "Cilësia e thirrjes",
            "Cilësia {score}/5",
            "Cilësia {score}/5 • humbje {loss}%",
            "Historiku i thirrjeve",
            "Të gjitha",
            "Llogaria #{id}",
            "Transkripti i thirrjes",
            "Transkripti",
            "Teksti i thirrjes nuk u gjet.",
            "Kopjo",
            "Mbyll",
            "I disponueshëm",
            "Zilja",
            "I zënë / në bisedë",
            "Mos shqetëso",
            "Jashtë linje",
            "Pa të dhëna",
            "E parazgjedhur",
            "Zilja e zgjedhur",
            "Zgjidh ziljen",
            "Automatik (RFC 2833)",
            "Inband (brenda audios)",
            "E zakonshme",
            "E dyfishtë",
            "Rrahje zemre",
            "Intensive",
            "Shërbimi SIP",
            "Mban regjistrimin aktiv dhe merr thirrje në sfond",
            "Thirrjet hyrëse",
            "Njoftime për thirrjet hyrëse SIP",
            "Thirrje hyrëse",
            "Po niset motori SIP…",
            "Nuk ka llogari të konfiguruara",
            "Të regjistruara: {ok} nga {total}",
            "Nuk keni hyrë",
            "Regjistrimi u konfirmua",
            "Em\u00ebr p\u00ebrdoruesi ose fjal\u00ebkalim i gabuar",
            "Gabim SIP nga serveri",
            "Serveri nuk k\u00ebrkoi v\u00ebrtetim (nuk \u00ebsht\u00eb regjistrues, ose porta \u00ebsht\u00eb e gabuar)",
            "Serveri k\u00ebrkon nj\u00eb algorit\u00ebm v\u00ebrtetimi q\u00eb nuk mb\u00ebshtetet",
            "Serveri nuk u p\u00ebrgjigj (afati mbaroi)",
            "Emri i serverit nuk zgjidhet (DNS)",
            "Kjo adres\u00eb serveri nuk lejohet",
            "P\u00ebrgjigja nuk duket si SIP",
            "Lidhja me serverin d\u00ebshtoi",
            "Gabim rrjeti"
        );
    }

    /**
     * The Serbian bundle is written in Cyrillic and stored under "sr"; the map has no script
     * level, so this is the only Serbian text a lookup returns.
     */
    public static final StringBundle serbianStrings() {
        // Slot 11 "На чекање", the hold button, and slot 21 "На чекању", the on-hold state, differ
        // by one final letter, easy to lose when copying one over the other. Slot 79 keeps the
        // Latin word registrar inside Cyrillic text, and SIP, PIN, DNS, Bluetooth and RFC 2833
        // stay Latin as well. The tokens {ext}, {pin}, {score}, {loss}, {id}, {ok} and {total}
        // must stay in ASCII: a look-alike Cyrillic letter typed inside the braces would be a
        // different character and a different token name.
        return new StringBundle(
            "Позови",
            "Недавно",
            "Налози",
            "Квалитет линије",
            "Број или SIP адреса",
            "Позови",
            "Обриши",
            "Конференција · {ext}",
            "Повежи саговорнике",
            "Микрофон",
            "Звук",
            "На чекање",
            "Пребаци",
            "Тастатура",
            "Транскрипт",
            "Видео",
            "Камера",
            "Долазни позив…",
            "Позивање…",
            "Звони…",
            "У разговору",
            "На чекању",
            "Позив је завршен",
            "Грешка",
            "Пребацивање позива",
            "„Сада“ одмах пребацује позиваоца на број. „Прво питај“ — прво сами позовете тај број (позивалац чека на чекању), затим додирнете „Повежи саговорнике“.",
            "Прво питај",
            "Сада",
            "Откажи",
            "Пусти звук преко",
            "Изабрано",
            "Слушалица",
            "Звучник",
            "Bluetooth слушалице",
            "Жичане слушалице",
            "PIN послат: {pin}",
            "Након повезивања биће затражен PIN: {pin}",
            "Аутоматски секретар сале ће гласом затражити код",
            "Послато",
            "Пошаљи PIN",
            "Слушам…",
            "Квалитет позива",
            "Квалитет {score}/5",
            "Квалитет {score}/5 • губици {loss}%",
            "Историја позива",
            "Све",
            "Налог бр. {id}",
            "Транскрипт позива",
            "Транскрипт",
            "Текст позива није пронађен.",
            "Копирај",
            "Затвори",
            "Доступан",
            "Звоњење",
            "Заузет / у разговору",
            "Не узнемиравај",
            "Ван мреже",
            "Нема података",
            "Подразумевана",
            "Изабрана мелодија",
            "Изабери мелодију",
            "Аутоматски (RFC 2833)",
            "Inband (у звуку)",
            "Обична",
            "Двострука",
            "Откуцаји срца",
            "Интензивна",
            "SIP сервис",
            "Одржава регистрацију и прима позиве у позадини",
            "Долазни позиви",
            "Обавештења о долазним SIP позивима",
            "Долазни позив",
            "Покретање SIP механизма…",
            "Нема подешених налога",
            "Регистровано: {ok} од {total}",
            "Нисте пријављени",
            "Регистрација је потврђена",
            "Погрешно корисничко име или лозинка",
            "SIP грешка са сервера",
            "Сервер није затражио аутентификацију (није registrar или је погрешан порт)",
            "Сервер захтева неподржан алгоритам аутентификације",
            "Сервер није одговорио (истекло време)",
            "Име сервера не може да се разреши (DNS)",
            "Ова адреса сервера није дозвољена",
            "Одговор не личи на SIP",
            "Повезивање са сервером није успело",
            "Грешка у мрежи"
        );
    }

    /**
     * The Swedish factory, called last in the static block, so its bundle is the final entry in
     * the map's iteration order.
     */
    public static final StringBundle swedishStrings() {
        // The hint uses the same right quote to open and close each caption, and its quoted names
        // must equal slots 27, 26 and 8, "Nu", "Fråga först" and "Koppla ihop parterna". Slot 12
        // "Koppla", the transfer button, slot 24 "Koppla samtal", the transfer dialog title, and
        // slot 8 share a stem, and slot 19 "Ringer…", ringing, differs from slot 18 "Ringer upp…",
        // calling. Slots 69 and 71 are both "Inkommande samtal", and slot 43 writes "{loss} %"
        // with a space.
        return new StringBundle(
            "Ring",
            "Senaste",
            "Konton",
            "Linjekvalitet",
            "Nummer eller SIP-adress",
            "Ring",
            "Ta bort",
            "Konferens · {ext}",
            "Koppla ihop parterna",
            "Mikrofon",
            "Ljud",
            "Parkera",
            "Koppla",
            "Knappsats",
            "Transkription",
            "Video",
            "Kamera",
            "Inkommande samtal…",
            "Ringer upp…",
            "Ringer…",
            "I samtal",
            "Parkerat",
            "Samtalet avslutat",
            "Fel",
            "Koppla samtal",
            "”Nu” skickar den som ringer direkt till numret. ”Fråga först” – du ringer dit själv först (den som ringer väntar parkerad) och trycker sedan på ”Koppla ihop parterna”.",
            "Fråga först",
            "Nu",
            "Avbryt",
            "Spela upp ljud via",
            "Vald",
            "Hörlur",
            "Högtalartelefon",
            "Bluetooth-headset",
            "Headset med sladd",
            "PIN skickad: {pin}",
            "Du blir ombedd att ange PIN efter anslutningen: {pin}",
            "Rummets automatiska växel frågar efter koden med röst",
            "Skickad",
            "Skicka PIN",
            "Lyssnar…",
            "Samtalskvalitet",
            "Kvalitet {score}/5",
            "Kvalitet {score}/5 • förlust {loss} %",
            "Samtalshistorik",
            "Alla",
            "Konto nr {id}",
            "Samtalets transkription",
            "Transkription",
            "Samtalstexten hittades inte.",
            "Kopiera",
            "Stäng",
            "Tillgänglig",
            "Ringsignal",
            "Upptagen / i samtal",
            "Stör ej",
            "Offline",
            "Inga data",
            "Standard",
            "Vald ringsignal",
            "Välj ringsignal",
            "Auto (RFC 2833)",
            "Inband (i ljudet)",
            "Normal",
            "Dubbel",
            "Hjärtslag",
            "Intensiv",
            "SIP-tjänst",
            "Håller registreringen vid liv och tar emot samtal i bakgrunden",
            "Inkommande samtal",
            "Aviseringar om inkommande SIP-samtal",
            "Inkommande samtal",
            "Startar SIP-motorn…",
            "Inga konton konfigurerade",
            "Registrerade: {ok} av {total}",
            "Inte inloggad",
            "Registreringen bekräftad",
            "Fel användarnamn eller lösenord",
            "SIP-fel från servern",
            "Servern bad inte om autentisering (inte en registrar eller fel port)",
            "Servern kräver en autentiseringsalgoritm som inte stöds",
            "Servern svarade inte (tidsgräns)",
            "Servernamnet kan inte slås upp (DNS)",
            "Den här serveradressen är inte tillåten",
            "Svaret ser inte ut som SIP",
            "Det gick inte att ansluta till servern",
            "Nätverksfel"
        );
    }

}

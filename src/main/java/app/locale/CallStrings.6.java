package app.locale;

// Factory methods that build the string bundles for the Maltese, Dutch, Norwegian, Polish,
// Portuguese and Romanian locales. Each call returns a new bundle.
public abstract class CallStrings {

    // --- Maltese ---
    public static final StringBundle maltese() {
        // The constructor arguments are positional, so a string's slot is its meaning: this call
        // passes 88 strings, and every factory in this class passes them in the same order.
        // Insert, drop or swap one and every later slot moves with it. If the count stays at 88,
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
        // Tokens in braces, such as {ext}, {pin}, {score}, {loss}, {id}, {ok} and {total}, are
        // spelled the same in every bundle here. A translation must keep each token exactly as
        // written, because only the words around it are localized. Moving a token within the
        // sentence, as this bundle does with "{ok} van {total}", keeps the slot order intact. The
        // two-line transfer hint is joined with + into one argument. Writing a comma there instead
        // would split it into two slots and shift every later string.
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
        // This follows the same 88-slot order as the other bundles. The long transfer hint is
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
        // This follows the same 88-slot order. Here the status strings are split across lines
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
        // This follows the same 88-slot order. The transfer hint uses typographic quotes inside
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
        // This follows the same 88-slot order. The status line packs seven strings, running from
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

}

/*
 * Renders one of several Compose UI blocks: a status picker, a contact card, a generic dropdown, a
 * collapsible section, a SIP account row, the account list body, a call transcript, or an "all"
 * filter chip. Each ContactCardContent holds a numeric kind and three untyped slots, which the
 * secondary constructors fill in a fixed order for each kind. invoke picks the branch by kind and
 * casts each slot back to the type that branch expects. The scope argument is read only by the
 * account list branch.
 */
package app.map

import account.sync.AccountRow
import accountlist.AccountsViewModel
import accountlist.accountEntries
import actions.openContactLink
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.Messages
import contacts.ContactController
import contacts.ContactFilterState
import app.locale.StringBundle
import app.crm2.UiStrings
import app.crm.Contact
import leads.ContactLinks
import app.crm.LeadConstants
import palette.StatusColors
import sip.RegistrationState
import app.calls.SipDiagnosis
import app.calls.TranscriptState
import theme.LeadColors
import java.util.Locale

/**
 * Composable content blocks of the contact, account and transcript screens; [kind] selects the block.
 */
class ContactCardContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {
    /**
     * Builds a contact card (kind 1), with the slots holding strings, contact and context, in an
     * order that differs from the parameter order, because branch 1 casts first to UiStrings,
     * second to Contact and third to Context.
     */
    constructor(contact: Contact, strings: UiStrings, context: Context) : this(1, strings, contact, context)

    /**
     * General entry point that places the three values in the slots unchanged and takes the kind
     * last; kinds 0, 4, 5, 6 and the fallback chip are reachable only through this constructor, so
     * callers must supply the slot types that the matching branch casts to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Builds a key/label dropdown (kind 2), storing expanded before onSelect because branch 2
     * reads second as the MutableState and third as the callback.
     */
    constructor(
        options: ArrayList<Pair<String, String>>,
        onSelect: (String) -> Unit,
        expanded: MutableState<Boolean>,
    ) : this(2, options, expanded, onSelect)

    /**
     * Builds a collapsible section (kind 3) whose title slot is always the fixed literal passed
     * here; callers cannot choose a different title through this constructor.
     */
    constructor(content: @Composable () -> Unit, expanded: MutableState<Boolean>) :
        this(3, content, expanded, "Дополнительно")

    /**
     * Composes the block for kind. Each branch casts its slots without checks, so a slot holding
     * the wrong type throws ClassCastException during composition. Any kind other than 0 to 6,
     * negative values included, falls through to the filter chip branch.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Status picker entries of a dropdown menu
                val strings = first as UiStrings
                val selected = second as MutableState<String>
                val expanded = third as MutableState<Boolean>
                // Adds one menu item per entry of LeadConstants.statuses, in that list's order,
                // and labels each one through strings.statusLabel.
                for (status in LeadConstants.statuses) {
                    DropdownMenuItem(
                        text = { Text(strings.statusLabel(status)) },
                        onClick = remember(status) {
                            {
                                // Clicking an item writes its status into the shared selected
                                // state and then sets expanded to false, so the owning menu closes
                                // after the choice.
                                selected.value = status
                                expanded.value = false
                            }
                        },
                    )
                }
            }
            1 -> {
                // Contact card body
                val strings = first as UiStrings
                val contact = second as Contact
                val context = third as Context
                Column(modifier = Modifier.padding(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A blank or whitespace-only name shows as a dash, so the title row never
                        // collapses to zero height; the status badge sits to the right because the
                        // name takes the remaining weight.
                        Text(
                            text = if (contact.name.isBlank()) "—" else contact.name,
                            modifier = Modifier.weight(1f),
                            color = LeadColors.title,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        StatusBadge(contact.status, strings.statusLabel(contact.status))
                    }
                    val position = contact.position
                    val company = contact.company
                    // && binds tighter than ||, so this line shows when company or position is
                    // both non-null and non-blank. The join below drops nulls and blank values.
                    if (company != null && !company.isBlank() || position != null && !position.isBlank()) {
                        Spacer(modifier = Modifier.height(2.dp))
                        // For example, company "Acme" with a null position gives "Acme", while
                        // company "Acme" with position "Manager" gives "Acme · Manager".
                        Text(
                            text = listOfNotNull(company, position).filter { it.isNotBlank() }.joinToString(" · "),
                            color = LeadColors.muted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Adds one chip entry for each non-null channel, in a fixed order: phone,
                    // WhatsApp, email, Facebook, Instagram. A non-null but empty value still adds
                    // an entry, because only null is skipped.
                    val links = buildList {
                        contact.phone?.let { add("📞" to ContactLinks.build("phone", it)) }
                        contact.whatsapp?.let { add("🟢" to ContactLinks.build("whatsapp", it)) }
                        contact.email?.let { add("✉️" to ContactLinks.build("email", it)) }
                        contact.facebook?.let { add("🔵" to ContactLinks.build("facebook", it)) }
                        contact.instagram?.let { add("📷" to ContactLinks.build("instagram", it)) }
                    }
                    val followUp = contact.followUp
                    val tags = contact.tags ?: emptyList()
                    // The chip row is composed when there is a link or a follow-up, and also when
                    // only tags exist; in that last case it holds only the spacer.
                    if (links.isNotEmpty() || tags.isNotEmpty() || followUp != null) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            for ((icon, link) in links) {
                                // Each chip opens its prebuilt link through openContactLink,
                                // passing the whole contact along with it.
                                AssistChip(
                                    onClick = { openContactLink(context, link, contact) },
                                    label = { Text(icon) },
                                )
                            }
                            // The weighted spacer pushes the follow-up text to the right edge of
                            // the row after the link chips.
                            Spacer(modifier = Modifier.weight(1f))
                            if (followUp != null) {
                                // An overdue follow-up, as judged by isFollowUpOverdue, is drawn
                                // in the warning color and semibold; otherwise it uses the muted
                                // color with normal weight.
                                Text(
                                    text = formatFollowUp(followUp),
                                    color = if (isFollowUpOverdue(followUp)) LeadColors.warning else LeadColors.muted,
                                    fontWeight = if (isFollowUpOverdue(followUp)) FontWeight.SemiBold else FontWeight.Normal,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                    // Tags get their own row below the chips, and a null tag list is treated as
                    // empty through the earlier fallback to emptyList.
                    if (tags.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            for (tag in tags) {
                                Surface(
                                    shape = MaterialTheme.shapes.small,
                                    color = LeadColors.tagBackground,
                                ) {
                                    Text(
                                        text = tag,
                                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // Generic key/label dropdown entries
                val options = first as List<Pair<String, String>>
                val expanded = second as MutableState<Boolean>
                val onSelect = third as (String) -> Unit
                for ((key, label) in options) {
                    // The click lambda is remembered per onSelect and key pair, so it is rebuilt
                    // when the caller passes a new callback or the option key changes.
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = remember(onSelect, key) {
                            {
                                // The selected key is handed to the caller first, and only then is
                                // the menu closed by clearing expanded.
                                onSelect(key)
                                expanded.value = false
                            }
                        },
                    )
                }
            }
            3 -> {
                // Expandable section with a clickable header
                val content = first as @Composable () -> Unit
                val expanded = second as MutableState<Boolean>
                val title = third as String
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Flips the shared expanded state. Because it is remembered without keys, it
                    // keeps the expanded state captured in the first composition.
                    val onToggle = remember { { expanded.value = !expanded.value } }
                    // The whole header row is clickable, not just the icon, and the title takes
                    // the free width so the arrow icon stays at the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Icon(
                            imageVector = if (expanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                            contentDescription = if (expanded.value) "Свернуть" else "Развернуть",
                        )
                    }
                    // The content lambda is composed only while the section is expanded.
                    // Collapsing the section removes it from composition, which drops any state it
                    // remembered.
                    if (expanded.value) {
                        content()
                    }
                }
            }
            4 -> {
                // SIP account row with registration status
                val row = first as AccountRow
                val onToggle = second as () -> Unit
                val onEdit = third as () -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val status = row.registration
                    // The dot color follows the registration state: OK and PROGRESS have their own
                    // colors, while CLEARED, NONE and a missing registration share the neutral
                    // color. Every other state is shown as failed.
                    val statusColor = when (status?.state) {
                        RegistrationState.OK -> StatusColors.registered
                        RegistrationState.PROGRESS -> StatusColors.registering
                        RegistrationState.CLEARED, RegistrationState.NONE, null -> StatusColors.neutral
                        else -> StatusColors.failed
                    }
                    Icon(
                        imageVector = Icons.Filled.Circle,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 12.dp),
                        tint = statusColor,
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        val account = row.account
                        // When the display name is blank the username is shown instead.
                        Text(
                            text = if (account.displayName.isBlank()) account.username else account.displayName,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // The URI is shown with its "sip:" scheme removed; removePrefix leaves the
                        // text unchanged if it does not start with that prefix.
                        Text(
                            text = account.sipUri().removePrefix("sip:"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Known states map to fixed labels. Any other non-null state takes the
                        // else branch, where a diagnosis title is derived, so the non-null
                        // assertion on status holds there.
                        val statusText = when (status?.state) {
                            RegistrationState.OK -> "зарегистрирован"
                            RegistrationState.PROGRESS -> "регистрация…"
                            RegistrationState.CLEARED -> "отключён"
                            RegistrationState.NONE, null -> "нет регистрации"
                            else -> {
                                val registration = status!!
                                val strings = Messages.current()
                                val message = registration.message
                                // Maps the SIP response code, or else the error text, to a readable diagnosis
                                val diagnosis: SipDiagnosis? = when (registration.state) {
                                    RegistrationState.OK -> SipDiagnosis(strings.regRegistered, "")
                                    RegistrationState.PROGRESS -> SipDiagnosis(strings.regInProgress, "")
                                    RegistrationState.CLEARED -> SipDiagnosis(strings.regCleared, "")
                                    RegistrationState.NONE -> null
                                    else -> when (registration.code) {
                                        401, 407 -> SipDiagnosis(strings.regAuthFailed, strings.regAuthFailedHint)
                                        403 -> SipDiagnosis(strings.regForbidden, strings.regForbiddenHint)
                                        404 -> SipDiagnosis(strings.regNotFound, strings.regNotFoundHint)
                                        408, 504 -> SipDiagnosis(strings.regTimeout, strings.regTimeoutHint)
                                        480 -> SipDiagnosis(strings.regUnavailable, strings.regUnavailableHint)
                                        486, 600 -> SipDiagnosis(strings.regBusy, strings.regBusyHint)
                                        500 -> SipDiagnosis(strings.regServerError, strings.regServerErrorHint)
                                        503 -> SipDiagnosis(strings.regServiceUnavailable, strings.regServiceUnavailableHint)
                                        else -> {
                                            // Codes outside the table fall back to keyword
                                            // matching on the lowercased message, checked in order
                                            // so the first matching group wins. For example, "TLS
                                            // handshake timeout" hits the timeout check before the
                                            // TLS check and is reported as no response, and
                                            // "Connection name lookup" hits "name" and is reported
                                            // as DNS.
                                            val lower = message.lowercase(Locale.ROOT)
                                            when {
                                                lower.contains("некорректные параметры") ||
                                                    lower.contains("bad identity") ||
                                                    lower.contains("bad server") ->
                                                    SipDiagnosis(strings.regBadParameters, strings.regBadParametersHint)
                                                lower.contains("timeout") || lower.contains("timed out") ->
                                                    SipDiagnosis(strings.regNoResponse, strings.regNoResponseHint)
                                                lower.contains("dns") ||
                                                    lower.contains("resolve") ||
                                                    lower.contains("name") ->
                                                    SipDiagnosis(strings.regDnsError, strings.regDnsErrorHint)
                                                lower.contains("tls") ||
                                                    lower.contains("ssl") ||
                                                    lower.contains("certificate") ||
                                                    lower.contains("handshake") ->
                                                    SipDiagnosis(strings.regTlsError, strings.regTlsErrorHint)
                                                lower.contains("network") ||
                                                    lower.contains("unreachable") ||
                                                    lower.contains("connection") ->
                                                    SipDiagnosis(strings.regNetworkError, strings.regNetworkErrorHint)
                                                else -> SipDiagnosis(
                                                    strings.regUnknownError,
                                                    if (message.isBlank()) strings.regUnknownErrorHint else message,
                                                )
                                            }
                                        }
                                    }
                                }
                                // Falls back to a fixed error label if no diagnosis was produced.
                                diagnosis?.title ?: "ошибка регистрации"
                            }
                        }
                        // The subtitle joins the transport enum name with the status text, for
                        // example "UDP • " followed by the status label.
                        Text(
                            text = account.transport.name + " • " + statusText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        val hint = row.hint
                        // An optional per-row hint appears under the subtitle in the primary
                        // color.
                        if (hint != null) {
                            Text(
                                text = hint,
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    // The switch shows account.enabled, and the remembered wrapper ignores the new
                    // checked value, so whether the switch actually flips depends on what onToggle
                    // does to the account.
                    Switch(
                        checked = row.account.enabled,
                        onCheckedChange = remember(onToggle) { { _: Boolean -> onToggle() } },
                    )
                    IconButton(onClick = onEdit) {
                        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                    }
                }
            }
            5 -> {
                // Scaffold body with the account list
                val padding = scope as PaddingValues
                val entries = first as MutableState<*>
                val onOpen = second as Function1<*, *>
                val viewModel = third as AccountsViewModel
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The entries state and onOpen callback are forwarded untyped, so
                    // accountEntries must accept these exact types.
                    accountEntries(entries, onOpen, viewModel)
                }
            }
            6 -> {
                // Call transcript card
                val scrollState = first as ScrollState
                val transcript = second as TranscriptState
                val strings = third as StringBundle
                // Scrolling is driven by the caller's ScrollState, so the owner can read or move
                // the scroll position, for example to follow new lines.
                Column(
                    modifier = Modifier.fillMaxSize().padding(12.dp).verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    val header = transcript.header
                    // The header line appears above the transcript whenever it is non-null, even
                    // if there are no lines yet.
                    if (header != null) {
                        Text(
                            text = header,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    val lines = transcript.lines
                    val partial = transcript.partial
                    // The empty placeholder shows only when there are no final lines, the partial
                    // text is blank and there is no header; any one of these hides it.
                    if (lines.isEmpty() && partial.isBlank() && transcript.header == null) {
                        Text(
                            text = strings.transcriptEmpty,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Final lines come in list order, and the in-progress partial text, if not
                    // blank, comes after them in italic and a dimmer color.
                    for (line in lines) {
                        Text(text = line, style = MaterialTheme.typography.bodyMedium)
                    }
                    if (!partial.isBlank()) {
                        Text(
                            text = transcript.partial,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontStyle = FontStyle.Italic,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            else -> {
                // "All" filter chip of the contact list
                val state = first as State<ContactFilterState>
                val controller = second as ContactController
                val strings = third as StringBundle
                // The chip counts as selected when no filter is set in the current filter state,
                // and clicking it asks the controller to clear the filter.
                FilterChip(
                    selected = state.value.filter == null,
                    onClick = { controller.clearFilter() },
                    label = { Text(strings.allFilter) },
                )
            }
        }
    }
}

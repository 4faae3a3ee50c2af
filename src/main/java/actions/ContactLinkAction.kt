package actions

import android.content.Context
import app.crm.Contact
import app.dialer.ui.openLink

/** Hands a client's [link] ([leads.ContactLinks.build]) to [openLink], the client's name going with a call. */
fun openContactLink(context: Context, link: String, contact: Contact) = openLink(context, link, contact.name)

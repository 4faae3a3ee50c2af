/*
 * Declares one named serializer object per CRM record type, each delegating every call to that
 * type's own serializer, so it writes the same form. Most of them delegate to
 * generatedSerializer(), the plugin's field-by-field serializer. Code that needs a serializer
 * object can name it here instead of reaching into the class's companion.
 */
package crmserial

import app.crm.AdminCodeRecord
import app.crm.Contact
import app.crm.ContactEntry
import app.crm.CrmEvent
import app.crm.FlyerCode
import app.crm.Interaction
import app.crm.Item
import app.crm.Meta
import app.crm.PlaceResult
import app.crm.Profile
import kotlinx.serialization.KSerializer

/*
 * The serializers of the CRM records (com.lanmevia.crm.data.*), each the one the class names and
 * its companion hands out: the field-by-field serializer the plugin generates for the class.
 */

object CrmClientSerializer : KSerializer<Contact> by Contact.generatedSerializer()

object CrmContactSerializer : KSerializer<ContactEntry> by ContactEntry.generatedSerializer()

object CrmInteractionSerializer : KSerializer<Interaction> by Interaction.generatedSerializer()

object CrmProfileSerializer : KSerializer<Profile> by Profile.generatedSerializer()

object FlyerSummarySerializer : KSerializer<Item> by Item.generatedSerializer()

object FlyerMetaSerializer : KSerializer<Meta> by Meta.generatedSerializer()

object FlyerCodeSerializer : KSerializer<FlyerCode> by FlyerCode.generatedSerializer()

object AdminCodeRecordSerializer : KSerializer<AdminCodeRecord> by AdminCodeRecord.generatedSerializer()

object FlyerEventSerializer : KSerializer<CrmEvent> by CrmEvent.generatedSerializer()

/**
 * This is the only one that delegates to serializer() rather than generatedSerializer().
 */
object PlaceResultSerializer : KSerializer<PlaceResult> by PlaceResult.serializer()

object BusinessCardDataSerializer : KSerializer<app.crm.BusinessCard> by app.crm.BusinessCard.generatedSerializer()

object FlyerContactSerializer : KSerializer<app.crm.FlyerContact> by app.crm.FlyerContact.generatedSerializer()

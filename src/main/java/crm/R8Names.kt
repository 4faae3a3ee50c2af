/*
 * Exposes CRM types under crm names and adds a Context dataStore property.
 */
package crm

import android.content.Context
import app.crm.crmDataStore

typealias BusinessCard = app.crm.BusinessCard
typealias FlyerContact = app.crm.FlyerContact
typealias JsonFileStore = app.crm.CrmFileStore

/**
 * Every read returns crmDataStore.
 */
val Context.dataStore get() = crmDataStore

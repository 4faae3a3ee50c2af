/*
 * Picks the error message bundle for the device language. The language comes from LocaleUtil
 * applied to the default locale. Two languages are answered from fixed fields, the rest are looked
 * up in a shared map, and a miss yields an English bundle built in place. Nothing is cached, so
 * every call repeats the lookup and a locale change shows on the next call.
 */
package app.feature;

import app.locale.ErrorMessages;
import app.locale.ErrorRegistry;
import app.locale.MessageBundle;

/**
 * Error-message catalog selector, derived from device locale.
 *
 * <p>Resolves the active device locale via {@link LocaleUtil}, extracts
 * the language portion, and returns the corresponding
 * {@link MessageBundle}. Russian and Georgian use precompiled singletons
 * in {@link ErrorMessages}; other languages use entries registered in
 * {@link ErrorRegistry}. Languages without an entry fall back to the
 * inlined English bundle.
 */
public abstract class ErrorStrings {

  /**
   * Resolves the locale-appropriate bundle by language, with English
   * inline fallback.
   */
  public static MessageBundle getErrorStrings() {
    // lang is compared with equals on the next lines, so a null language would throw
    // NullPointerException before the map is reached.
    String lang = LocaleUtil.languageOf(LocaleUtil.defaultLocale());
    // These fixed checks run before the map, so an ru or ka entry in ErrorRegistry.messages is
    // never returned.
    if (lang.equals("ru")) return ErrorMessages.russianMessages;
    if (lang.equals("ka")) return ErrorMessages.georgianMessages;
    // An absent key gives null and falls through. A present value is cast, so a value of another
    // type fails with ClassCastException.
    MessageBundle m = (MessageBundle) ErrorRegistry.messages.get(lang);
    if (m != null) return m;
    // The fallback is a new object on each call, so two calls never return the same English bundle
    // by identity. The messages are passed by position: inserting, removing or reordering one
    // shifts every later message into another slot of MessageBundle. The fallback never returns
    // null, unlike a registry lookup.
    return new MessageBundle(
        "Something went wrong. Try again.", "Sign in to continue.",
        "The session has expired. Sign in again.", "The payment notice could not be verified.",
        "Top up the balance to continue.", "Pay off the balance before ordering something new.",
        "This sign-in belongs to an employer and cannot create a company.",
        "You do not have access to this location.", "Only the company owner can do this.",
        "This page is not available here.", "Ordering is not available in this version of the app.",
        "A PBX is not available in your location’s country.",
        "This location belongs to another region of our service.",
        "The limit has been reached: one PBX per account for now.",
        "Confirm your email first.", "This link was opened on another device or account.",
        "The request came from an unexpected page.", "The page is out of date. Reopen it.",
        "Not allowed by your company’s rules or local law.",
        "You can only use your own phone for this.", "The PBX cannot be resumed right now.",
        "Not found.", "This request has already been sent with other data. Start again.",
        "Someone has just changed these settings. Check the current values and save again.",
        "The company has already been created with other details. Change them in the settings.",
        "Enter your password again to confirm.", "The price offer is out of date. Check the new price.",
        "Check the price first.", "New PBX orders are temporarily closed.",
        "The price is not approved yet. Try later.", "The ordering rules have changed. Check the order again.",
        "The order has been cancelled.", "The order can no longer be cancelled. You can disconnect the PBX.",
        "This link has already been used. Open the page from the app again.",
        "Payment is not available for this region yet.",
        "Payment by invoice is not available yet.",
        "There is nothing to refund.",
        "A refund is already being processed. Try later.",
        "This sign-in is already linked to another account.",
        "This invitation has already been used.",
        "Your phone is not connected to the PBX.",
        "Your phone is on another call.",
        "Your PBX does not support this yet.",
        "The link has expired. Open the page from the app again.",
        "The invitation has expired. Ask for a new one.",
        "Check the highlighted fields.",
        "This currency is not supported here.",
        "This payment method is not available here.",
        "Check the amount.",
        "Too many attempts. Wait a little and try again.",
        "The service is temporarily unavailable. Nothing is lost — try again.",
        "A service we depend on is not responding. Try again in a minute.",
        "Invoice processing is not set up yet. Try later.",
        "This bank payment has already been matched to another invoice.",
        "This purchase belongs to another account.",
        "This purchase has already been credited.",
        "The store could not confirm this purchase.",
        "Test purchases are not accepted for this account.",
        "Paying through the app store is not available yet.",
        "This invoice has already been paid.",
        "The invoice has expired. Request a new one.",
        "This invoice can no longer be matched to a payment.",
        "The payment does not match the invoice amount or details.");
  }
}

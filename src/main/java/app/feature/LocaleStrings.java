/*
 * Chooses texts for the device language in two independent ways. current() reads call and
 * notification bundles from one shared map and, on a miss, asks the same map for its English
 * entry. getStrings() answers two languages from fixed fields, then tries a second shared map, and
 * finally builds the English UI set through english(). Neither method stores anything, so the
 * device locale is read again on each call and a locale change shows on the next call. Because
 * english() is public, callers can also get the English set without any lookup.
 */
package app.feature;

import app.locale.CallStrings;
import app.locale.LocaleRegistry;
import app.locale.LocaleStringSet;
import app.locale.PresetLocales;
import app.locale.StringBundle;

/**
 * UI language catalog selector, derived from device locale.
 *
 * <p>Resolves the active device locale via {@link LocaleUtil}, extracts
 * the language portion, and returns the corresponding {@link LocaleStringSet}.
 * Russian and Georgian use precompiled singletons in {@link PresetLocales};
 * other languages use entries registered in {@link LocaleRegistry}.
 * Languages without an entry fall back to the inlined English set.
 */
public abstract class LocaleStrings {

    /**
     * Resolves the call and notification texts for the device language from
     * {@link CallStrings#bundles}. A language without a bundle gets the English one.
     */
    public static StringBundle current() {
        // Same language lookup as in getStrings(). Here the result is used only as a map key, so
        // no language is handled before the map, and a null language is simply passed to get.
        String lang = LocaleUtil.languageOf(LocaleUtil.defaultLocale());
        // A missing key and a stored null both give null and fall through to the English entry. A
        // value that is not a StringBundle fails the cast with ClassCastException.
        StringBundle bundle = (StringBundle) CallStrings.bundles.get(lang);
        if (bundle != null) return bundle;
        // The fallback is itself a map lookup, so with no en entry this returns null instead of
        // throwing. Example: device language de, no de entry, an en entry present gives the en
        // bundle; with neither entry present the caller gets null.
        return (StringBundle) CallStrings.bundles.get("en");
    }

    /** Resolves the locale-appropriate UI text set keyed by language. */
    public static LocaleStringSet getStrings() {
        // lang is compared with equals on the next lines, so a null language would throw
        // NullPointerException before LocaleRegistry.locales is consulted.
        String lang = LocaleUtil.languageOf(LocaleUtil.defaultLocale());
        // The fixed checks come first, so ru and ka are answered from PresetLocales even if
        // LocaleRegistry.locales holds entries under those keys. Example: device language ka
        // returns PresetLocales.georgian without touching the map.
        if (lang.equals("ru")) return PresetLocales.russian;
        if (lang.equals("ka")) return PresetLocales.georgian;
        // The cast applies only to a non-null value. An absent key returns null and skips to
        // english(); a stored value of another type fails with ClassCastException.
        LocaleStringSet set = (LocaleStringSet) LocaleRegistry.locales.get(lang);
        if (set != null) return set;
        // Unlike current(), this fallback never touches a map, so getStrings() does not return
        // null when a language is missing. The cost is a new English set built on each such call.
        return english();
    }

    /** The inlined English set, built anew on every call. */
    public static LocaleStringSet english() {
        // Every text is passed by position, so adding, removing or reordering one shifts every
        // later text into a different field of LocaleStringSet. A new field needs its argument at
        // the matching position. Placeholders in braces such as {email}, {provider}, {price},
        // {sec}, {store} and {brand} pass through unchanged, so whatever fills them must use those
        // exact names. A string joined with + is still a single argument. Repeated texts such as
        // "Try again" and "Confirm your email" each fill their own slot, so removing one copy also
        // shifts positions.
        return new LocaleStringSet(
                "Company owner", "Employee", "Shared device", "Welcome to Nordvale Dialer", "Sign in",
                "Create a company account", "Code or QR from your employer",
                "No connection. What you have entered is saved — continue when the network is back.",
                "Continue setting up your company",
                "Your employer has not assigned you a location yet",
                "Your sign-in is fine. Ask your manager to add you to a location — then calls will work here.",
                "Your company", "Country", "Where your business operates. We suggest it, you confirm it.",
                "Company name", "What best describes your business", "You can change it later.", "Café", "Salon", "Hotel", "Shop", "Services", "Other",
                "Your account will be created on {brand}.",
                "Accounts on {brand} are separate: data, balance and sign-in are not transferred.",
                "In this country internet calls are allowed only to licensed local operators, "
                        + "so we cannot offer a PBX here. You can still create an account.",
                "A PBX in this country requires a local licence and infrastructure, "
                        + "which we do not have yet. You can still create an account.",
                "Cloud providers do not serve this region, so a PBX is not available here.",
                "Terms of service", "Privacy policy",
                "By continuing, you accept the terms of service and the privacy policy.",
                "Continue", "Back",
                "Your account", "Email and password", "Continue with Google", "Continue with Apple",
                "Sign in with a passkey", "Email", "Password", "At least 8 characters",
                "This email already has an account. Sign in or reset the password.",
                "Reset password", "Sign-in was cancelled. Choose a way to continue.",
                "Continue with Yandex ID", "Continue with Sber ID", "or",
                "Could not sign in with {provider}. Try again or use your email and password.",
                "Sign-in with {provider} is not available right now. Use your email and password.",
                "There is no Nordvale account for {email} yet. Create a company account or ask your employer for access.",
                "{email} already has an account. Sign in to it with your password — then {provider} "
                        + "will be linked to it.",
                "{provider} is now linked to your account.",
                "The time to link {provider} has run out. Sign in with {provider} again.",
                "Finish signing in in your browser — the app will open again.",
                "Sign in and link",
                "Confirm your email", "We sent a code to {email}. Enter it here.",
                "Code from the email", "Send the code again", "Send again in {sec} s",
                "The code is wrong or expired. Check it or request a new one.",
                "Confirm later", "Confirm your email before ordering a PBX.",
                "Creating your company", "Reserving your location", "Saving the company profile",
                "Getting everything ready",
                "Taking longer than usual. You can close the app — we will continue from the same step.",
                "Try again",
                "Create an account with a passkey",
                "No password: you will sign in with your fingerprint, face or screen lock. "
                        + "The passkey is saved in your Google account or password manager.",
                "No password: you will sign in with Face ID, Touch ID or your device passcode. "
                        + "The passkey is saved in iCloud Keychain or your password manager.",
                "Use a password instead",
                "Create a passkey",
                "The account {email} is ready. Create a passkey on this phone — you will sign "
                        + "in with one touch, without a password.",
                "The passkey was not created. Try again or set a password instead.",
                "Set a password instead",
                "Set a password",
                "You will sign in to {email} with this password. You can add a passkey later in the account settings.",
                "We have emailed a code to {email}. Enter it and a new password — you will sign "
                        + "in with this password.",
                "Sign in with your passkey to continue, or set a password with a code from the email.",
                "Your company PBX", "PBX not connected",
                "Your own PBX in the cloud: lines, extensions, groups and voicemail for the whole team.",
                "Order not finished", "Check the order and continue where you stopped.",
                "Getting your PBX ready",
                "This takes a few minutes. Charges start only when the PBX is ready.",
                "PBX is running", "Calls go through your PBX.", "PBX suspended",
                "Calls are not received. The settings are kept.",
                "Suspended: the balance is negative. Top up to resume.",
                "Top up before {date} to keep the PBX running.", "PBX disconnected",
                "You can order a new PBX at any time.",
                "Set up the PBX", "PBX for your company",
                "Use your own number: connect a SIP trunk from your provider. We do not sell phone numbers.",
                "Size",
                "PBX not connected",
                "Ordering a PBX is not available in this version of the app. If your company "
                        + "already has a PBX, sign in to work with it.",
                "Payment opens in the browser",
                "You will pay on our website and return to the app.",
                "You are leaving the app to pay on our website. The store is not responsible "
                        + "for this purchase.",
                "Ordering is not available here yet: we could not confirm your app store region.",
                "Ordering is not available in this app store region.",
                "Payments for this region are not open yet. Your account and settings are kept.",
                "A PBX is not available in your location’s country.",
                "This location belongs to another region of our service. Sign in there to order.",
                "New PBX orders are temporarily closed. Existing PBXs keep working.",
                "Check your order",
                "Country of the location: {country}",
                "Data is stored in: {region}",
                "{price} per day",
                "About {price} for 30 days",
                "This is an estimate, not a subscription: you pay for the days the PBX runs.",
                "Tax: {tax}",
                "To start, the balance must cover at least one day: {price}",
                "We recommend topping up for 7 days: {price}",
                "On the balance: {price}",
                "Charges are made daily from the shared balance. If the balance runs out, the PBX "
                        + "keeps working for {days} more days, then it is suspended.",
                "Offer terms",
                "I accept the offer terms and daily charges",
                "Price valid until {time}",
                "The price offer has expired. Check the new price and confirm again.",
                "The price has changed: was {old}, now {new}.",
                "Confirm the order", "Top up the balance", "Top up", "Pay by invoice", "Payment",
                "Checking the payment",
                "The payment provider has not confirmed it yet. This page will update by itself.",
                "Funds credited", "Payment did not go through. Nothing was charged.",
                "Payment cancelled. Your order is kept.", "Pay again",
                "Start the PBX", "Getting your PBX ready", "Request accepted", "Starting the server",
                "Connecting it to the network", "PBX is ready",
                "Something went wrong — trying again",
                "Could not start the PBX. No charges were made.",
                "Charges start when the PBX is ready.", "Cancel the order", "Charges and payments",
                "included in the price", "{rate}% on top of the price",
                "Not included: phone numbers and calls from your provider, recording storage and "
                        + "paid AI features — they are paid separately.",
                "Checking is taking longer than usual. Nothing is lost — check again a bit later.",
                "The payment is disputed with the bank. The PBX can't be started until the dispute is resolved.",
                "The payment was refunded.",
                "Cancel the order? Money already credited stays on your balance.",
                "Keep the order",
                "No payments for this order yet.", "Top up with {store}",
                "Paid through {store}. The amount goes to your company's shared balance.",
                "+{amount} to the balance",
                "Checking the purchase…",
                "The purchase is waiting for approval. We will credit it as soon as the store confirms it.",
                "Balance topped up: +{amount}",
                "The purchase is saved on this phone. We will credit it automatically when the connection is back.",
                "Purchases are turned off on this device.",
                "The store refunded this purchase — the balance was not topped up.",
                "The store cancelled the purchase — the balance was not topped up.",
                "The purchase is paid; support is checking the top-up. The balance will update after the check.",
                "This purchase was made under another sign-in on this phone. It will be credited when that account signs in.",
                "Top-up with {store} is not available here.",
                "PBX management",
                "You can view the settings. Changes are made by the owner or an administrator.",
                "Your access has changed. The editor is closed.",
                "PBX setup",
                "Step {n} of {total}",
                "Connect your number", "Your extension", "Who answers calls", "Incoming call",
                "Working hours", "If nobody answers", "Check with a call", "PBX is set up",
                "I don’t have a number yet",
                "The step is saved. The PBX works with your provider’s SIP trunk — get a number "
                        + "from a provider and come back.",
                "Not set", "Saved", "Applied", "Checked with a call", "Not applied",
                "Saved, incoming calls not checked yet", "Open the phone", "Settings", "Colleagues",
                "Invite a colleague", "Invitation sent — not signed in yet",
                "Balance and disconnection", "Disconnect the PBX",
                "Charges stop, the server and its address are deleted. Unused funds stay on the balance.",
                "Disconnecting the PBX",
                "Account", "Delete account",
                "The company account will be deleted in all Nordvale apps in this region, "
                        + "together with all locations and employee access.",
                "Active PBXs will be stopped and their servers deleted.",
                "Balance: {balance}. A refund of unused funds, if any, is handled separately and does not delay deletion.",
                "Some records must be kept by law (payments, invoices). Only the minimum required is kept, for the required period.",
                "Download your data first", "Enter your password again to confirm",
                "Delete the company account", "Deletion request accepted",
                "Deleting data and resources", "Deletion is taking longer — we keep trying",
                "Account deleted", "Request number: {id}",
                "Delete my sign-in",
                "Your sign-in and personal data will be deleted. The company and its records stay with your employer.",
                "Disconnect this device",
                "The device will stop receiving calls. Access is managed by: {owner}.",
                "Account deletion", "Usually finishes by {time}",
                "Debt or an unfinished refund doesn't block deletion. A refund of unused funds, if any, is handled separately.",
                "Sign in without a password (passkey, Google, Apple)? Sign out and sign in again — deletion opens right after you sign in.",
                "Sign out and sign in again",
                "This password belongs to a different account. Enter the password of the account you're deleting.",
                "You're signed out on this phone. SIP passwords, the call log and contacts saved only on this phone were erased. The deletion status stays visible here until it finishes.",
                "Check status", "Refund in progress", "Refund completed",
                "The refund didn't go through — support will complete it",
                "The status isn't available: the request wasn't found or the time to check it has expired.",
                "your employer",
                "Confirm your email",
                "Checking…",
                "Sign in to the region of your location",
                "Sign in again",
                "See the price",
                "Confirm the order",
                "Top up the balance",
                "Start the PBX",
                "The PBX is being prepared",
                "Connect your phone",
                "Try again",
                "Pay off the balance",
                "Contact support");
    }
}

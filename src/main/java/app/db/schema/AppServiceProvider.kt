/*
 * Supplies context-dependent services from one object: small settings kept in private shared
 * preferences, SQLite helpers whose files go in the no-backup directory, credential provider
 * selection and assembly of the injected component. Every instance method dereferences context, so
 * an instance made with the no-argument constructor needs context assigned before any call;
 * otherwise the settings, database and credential methods throw NullPointerException and
 * buildComponent throws IllegalStateException. Contour settings and the login method live in two
 * separate preferences files, both reached through the application context. Credential lookup
 * starts at selectCredentialProvider, which may fall back to findCredentialProvider.
 */
package app.db.schema

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.credentials.CredentialProvider
import androidx.credentials.CredentialProviderFrameworkImpl
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.contour.Contour
import app.contour.ContourMode
import app.contour.ContourSelection
import app.contour.ContourSettings
import app.dialer.ui.storedContourDomain
import app.dialer.ui.storedContourName
import app.passkey.LoginMethodStore
import java.util.Locale

/**
 * Context-backed implementations: contour and login method preferences,
 * a no-backup SQLite helper factory, credential provider lookup and the
 * injected component builder.
 */
class AppServiceProvider : SupportSQLiteOpenHelper.Factory, ContourSettings, LoginMethodStore {
    /**
     * Public and nullable so it can be assigned after the no-argument constructor; every method
     * needs it set.
     */
    @JvmField
    var context: Context? = null

    constructor()

    constructor(context: Context) {
        this.context = context
    }

    // The flag is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, flag: Boolean) {
        this.context = context
    }

    /**
     * Instantiates each provider class named in service metadata of this package's manifest
     * through its Context constructor and returns the single one available on the device, or null
     * when none is declared or available or a second available one appears. Example: A available
     * then B available selects A, then logs at B and returns null; A unavailable then B available
     * returns B.
     */
    fun findCredentialProvider(): CredentialProvider? {
        val app = context!!
        // Without GET_SERVICES the services array is not filled, and without GET_META_DATA each
        // service's metaData is null, so the lookup would find nothing.
        val packageInfo =
            app.packageManager.getPackageInfo(
                app.packageName,
                PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
            )

        val classNames = ArrayList<String>()
        val services = packageInfo.services
        if (services != null) {
            for (info in services) {
                val metaData = info.metaData
                if (metaData != null) {
                    val className = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (className != null) {
                        classNames.add(className)
                    }
                }
            }
        }
        val allowedProviders = classNames.toList()
        if (allowedProviders.isEmpty()) {
            return null
        }

        var selected: CredentialProvider? = null
        for (className in allowedProviders) {
            try {
                val candidate = Class.forName(className).getConstructor(Context::class.java)
                    .newInstance(app) as CredentialProvider
                if (!candidate.isAvailableOnDevice()) {
                    continue
                }
                if (selected == null) {
                    selected = candidate
                    continue
                }
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            // More than one available provider: none is chosen
            return null
        }
        return selected
    }

    override fun getAccountInfo(): ContourSelection? {
        val app = context!!
        // No stored contour name means no selection; the domain is read separately and passed on
        // as stored.
        val storedName = storedContourName(app) ?: return null
        return ContourSelection(Contour.fromValue(storedName), storedContourDomain(app))
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val app = context!!
        val callback = configuration.callback
        val name = configuration.name
        // Both null and empty names are rejected before any helper is created.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Keeps the caller's name and callback, sets the no-backup flag, then lets the framework
        // factory build the helper.
        val noBackupConfiguration = SupportSQLiteOpenHelper.Configuration(app, name, callback, true)
        return FrameworkSQLiteOpenHelperFactory().create(noBackupConfiguration)
    }

    override fun getManualBrandDomain(): String? {
        val app = context!!
        val sharedPreferences = app.applicationContext
            .getSharedPreferences("lanmevia_contour_prefs", Context.MODE_PRIVATE)
        // A stored blank value such as "  " is returned as null, the same as no value.
        return sharedPreferences.getString("manual_brand_domain", null)
            ?.takeIf { it.isNotBlank() }
    }

    override fun getContourMode(): ContourMode {
        val app = context!!
        val sharedPreferences = app.applicationContext
            .getSharedPreferences("lanmevia_contour_prefs", Context.MODE_PRIVATE)
        // Example: a stored " auto " becomes "AUTO" and matches that entry; a missing or unmatched
        // value falls back to AUTO. Locale.ROOT keeps the uppercase result the same under every
        // device locale.
        val storedName = sharedPreferences.getString("contour_mode", null)
            ?.trim()
            ?.uppercase(Locale.ROOT)
        return ContourMode.entries.firstOrNull { it.name == storedName }
            ?: ContourMode.AUTO
    }

    override fun getLastLoginMethod(): String? {
        val app = context!!
        val sharedPreferences =
            app.applicationContext.getSharedPreferences("lanmevia_passkey_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getString("last_login_method", null)
    }

    override fun setLastLoginMethod(method: String?) {
        val app = context!!
        val editor = app.applicationContext
            .getSharedPreferences("lanmevia_passkey_prefs", Context.MODE_PRIVATE)
            .edit()
        // Null deletes the key, so getLastLoginMethod returns null afterwards; apply() updates the
        // in-memory values at once and writes to disk in the background.
        if (method == null) {
            editor.remove("last_login_method")
        } else {
            editor.putString("last_login_method", method)
        }
        editor.apply()
    }

    /** Builds the injected component; the context must be set first. */
    fun buildComponent(): s6.c_2 {
        val app = context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")

        val component = s6.c_2()
        component.h = u6.a_2.a(s6.f_2.a)
        val contextProvider = Q1.l_2(app)
        component.w = contextProvider
        val firstFactory = t6.f_2(contextProvider, 0)
        component.x = u6.a_2.a(t6.g_2(contextProvider, 1, firstFactory))
        // These reads of component.w, h and x depend on the assignments above them, so the order
        // of steps must be kept.
        val contextInstance = component.w
        val secondFactory = t6.f_2(contextInstance, 1)
        val storeProvider = u6.a_2.a(w6.c_2(secondFactory))
        component.y = storeProvider
        val config = g2.a_2(16)
        val contextInstance2 = component.w
        val schedulerFactory = w6.c_2(contextInstance2, storeProvider, config)
        val executorProvider = component.h
        val registryProvider = component.x
        val scheduler = s6.j(executorProvider, registryProvider, schedulerFactory, storeProvider, storeProvider)
        val clock = A6.a_2.a
        val uploader = J6.d_2()
        uploader.x = contextInstance2
        uploader.y = registryProvider
        uploader.H = storeProvider
        uploader.h = schedulerFactory
        uploader.w = executorProvider
        uploader.L = storeProvider
        uploader.M = clock
        // storeProvider fills several argument positions here and above, so all these objects
        // share that one value.
        val initializer = w6.c_2(executorProvider, storeProvider, schedulerFactory, storeProvider)
        component.H = u6.a_2.a(s6.j(scheduler, uploader, initializer))
        return component
    }

    companion object {
        /**
         * On Android 14 and later the framework provider is used when available on the device,
         * otherwise the manifest lookup runs; on Android 13 and earlier only the manifest lookup
         * is used.
         */
        fun selectCredentialProvider(provider: AppServiceProvider): CredentialProvider? =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    val frameworkProvider = CredentialProviderFrameworkImpl(provider.context!!)
                        .takeIf { it.isAvailableOnDevice() }
                    frameworkProvider ?: provider.findCredentialProvider()
                }

                Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU -> provider.findCredentialProvider()
                else -> null
            }
    }

}

package account.sync

import T0.X
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.blf.BlfSection
import app.feature.Checkbox
import app.feature.SectionCard
import app.dialer.ui.x7_2
import kotlin.jvm.internal.Lambda

/** Padded content of the account settings screen: a scrolling column of setting sections. */
class SyncSettingsContent(
    syncState: MutableState<Any?>,
    @JvmField val vm: AccountViewModel,
    accountState: MutableState<Any?>,
    blfState: MutableState<Any?>,
    @JvmField val blfLines: MutableState<Any?>,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {

    /**
     * These are stored as State and cast back to MutableState when read. The casts hold because the
     * constructor accepts only MutableState.
     */
    @JvmField val syncState: State<Any?> = syncState
    @JvmField val accountState: State<Any?> = accountState
    @JvmField val blfState: State<Any?> = blfState

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // When bits 0xe are clear, bit 4 or 2 is added from composer.changed(padding). The body
        // is bypassed only when the masked value equals 18 and composer.skipping is true. For
        // example, changed 16 with changed(padding) false gives 16 or 2 = 18; changed 0 gives 2,
        // so the body runs.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x5b) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val scrolling = Modifier.fillMaxSize().padding(padding).verticalScroll(
                x7_2.d(composer),
            )
            // The same 16f is used for the outer padding and for the gap between sections.
            val spacing = 16f
            val modifier = androidx.compose.foundation.layout.a_2.i(scrolling, spacing)
            val arrangement = Z.j.g(spacing)
            // The group keys passed to startReplaceableGroup here and below are fixed constants.
            // Keep their values and order unchanged so every run emits the same sequence.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = Z.s_2.a(arrangement, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compoundKey = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val factory = V0.j.b
            val content = X.i(modifier)
            if (composer.applier !is Applier<*>) {
                p0.d_2.J()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            p0.d_2.V(measurePolicy, V0.j.f, composer)
            p0.d_2.V(localMap, V0.j.e, composer)
            val setCompoundKey = V0.j.g
            // Only this condition reapplies the key. An unchanged key read back through
            // rememberedValue() is not written again.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                A9.d_2.v(compoundKey, composer, compoundKey, setCompoundKey)
            }
            content.invoke(SkippableUpdater<Any?>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val syncState = this.syncState as MutableState<Any?>
            val vm = this.vm
            // Sections appear in call order. Only this first section reads syncState; the rest
            // share accountState and are told apart by the SettingsSection index. Indices 0 and 1
            // come last, so the index does not follow screen order.
            Checkbox(
                "Синхронизация Norvale",
                x0.b_2.c(-1983430660, SettingsSection(syncState, vm, 2), composer), composer, 54,
            )
            val accountState = this.accountState as MutableState<Any?>
            Checkbox(
                "Учётные данные",
                x0.b_2.c(-1456597147, SettingsSection(accountState, vm, 3), composer), composer, 54,
            )
            Checkbox(
                "Транспорт и прокси",
                x0.b_2.c(1502996420, SettingsSection(accountState, vm, 4), composer), composer, 54,
            )
            Checkbox(
                "Регистрация и стабильность",
                x0.b_2.c(167622691, SettingsSection(accountState, vm, 5), composer), composer, 54,
            )
            Checkbox(
                "NAT traversal",
                x0.b_2.c(-1167751038, SettingsSection(accountState, vm, 6), composer), composer, 54,
            )
            Checkbox(
                "Медиа и безопасность",
                x0.b_2.c(1791842529, SettingsSection(accountState, vm, 7), composer), composer, 54,
            )
            Checkbox(
                "Видеосвязь",
                x0.b_2.c(456468800, SettingsSection(accountState, vm, 8), composer), composer, 54,
            )
            Checkbox(
                "Рингтон учётки",
                x0.b_2.c(-878904929, SettingsSection(accountState, vm, 9), composer), composer, 54,
            )
            Checkbox(
                "Автоответ",
                x0.b_2.c(2080688638, SettingsSection(accountState, vm, 10), composer), composer, 54,
            )
            val blfLines = this.blfLines
            val blfState = this.blfState as MutableState<Any?>
            // This is the one section that also needs blfState and blfLines, so it uses BlfSection
            // rather than SettingsSection.
            Checkbox(
                "BLF — мониторинг линий",
                x0.b_2.c(745314909, BlfSection(accountState, vm, blfState, blfLines), composer), composer, 54,
            )
            SectionCard(x0.b_2.c(-1835007536, SettingsSection(accountState, vm, 0), composer), composer, 54)
            Checkbox(
                "Прочее",
                x0.b_2.c(96836435, SettingsSection(accountState, vm, 1), composer), composer, 54,
            )
            A9.d_2.A(composer, false, true, false, false)
        }
    }
}

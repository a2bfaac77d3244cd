/*
 * Supplies the bodies of thirty Jetpack Compose content lambdas for the settings, category,
 * backup, language and help screens. Each shared instance in the companion carries an id, and c
 * routes that id to one branch. That branch casts its three arguments and emits text, icons or
 * nested cards through the composer it is handed. Every branch first tests the changed bit mask
 * together with composer.D(); when that test passes, it only calls composer.R() and emits nothing.
 * Vector icons are built on first use and stored in static fields on other classes, so later calls
 * reuse them. The three longest bodies live in private helpers that c calls for ids 25, 27 and 28,
 * and every path returns the same bb.p_2.a object.
 */
package app.ui.settings

import com.example.anpaandroid.data.sync.DeviceNameSupplier
import l0.o7_2
import l0.p2_2
import l0.z2_2

/**
 * Composable lambda bodies for the settings, category, backup and help screens,
 * selected by [id].
 */
class SettingsComposableLambdas(@JvmField val id: Int) : ob.f_2 {

    /**
     * Holds thirty preallocated instances with ids 0 through 29, one for each branch of c. Callers
     * pass these fields instead of constructing new instances, so each id is allocated once. Ids
     * 0, 2, 14 and 21 all render the identical "取消" text but stay separate objects with their own
     * names.
     */
    companion object {
        /**
         * Ids 0 and 1 form a text pair for a dialog's two buttons. Both branches cast their scope
         * to t.l1_2, as the other single-text branches do.
         */
        @JvmField val cancelText = SettingsComposableLambdas(0)
        @JvmField val confirmText = SettingsComposableLambdas(1)
        @JvmField val categoryCancelText = SettingsComposableLambdas(2)
        @JvmField val allCategoriesHeader = SettingsComposableLambdas(3)
        @JvmField val emptyCategoriesText = SettingsComposableLambdas(4)
        @JvmField val categorySection = SettingsComposableLambdas(5)
        @JvmField val categoryHintText = SettingsComposableLambdas(6)
        @JvmField val restoreDefaultCategoriesText = SettingsComposableLambdas(7)
        @JvmField val deleteText = SettingsComposableLambdas(8)
        @JvmField val exportLocationText = SettingsComposableLambdas(9)
        @JvmField val backupFileText = SettingsComposableLambdas(10)
        @JvmField val closeText = SettingsComposableLambdas(11)
        @JvmField val mergeText = SettingsComposableLambdas(12)
        /**
         * Id 29 is the only id reached through c's else branch, so any id above 28, not just 29,
         * would render the welcome card.
         */
        @JvmField val replaceText = SettingsComposableLambdas(13)
        @JvmField val importCancelText = SettingsComposableLambdas(14)
        @JvmField val appearanceHeader = SettingsComposableLambdas(15)
        @JvmField val appearanceDescription = SettingsComposableLambdas(16)
        @JvmField val languageHeader = SettingsComposableLambdas(17)
        @JvmField val languageGroupItems = SettingsComposableLambdas(18)
        @JvmField val languageGroup = SettingsComposableLambdas(19)
        @JvmField val languageDescription = SettingsComposableLambdas(20)
        @JvmField val languageCancelText = SettingsComposableLambdas(21)
        @JvmField val featuresGroupItems = SettingsComposableLambdas(22)
        @JvmField val featuresGroup = SettingsComposableLambdas(23)
        @JvmField val faqHeader = SettingsComposableLambdas(24)
        @JvmField val faqGroupItems = SettingsComposableLambdas(25)
        @JvmField val faqGroup = SettingsComposableLambdas(26)
        @JvmField val scaffoldContent = SettingsComposableLambdas(27)
        @JvmField val welcomeCardBody = SettingsComposableLambdas(28)
        @JvmField val welcomeCard = SettingsComposableLambdas(29)
    }

    /**
     * Renders the body for id 25: two help items, each with an icon, a colour, a title and
     * multi-line text, separated by one divider. The first item's icon is assembled here on first
     * use. The second item takes its icon from j0.d_2.q0() on every call.
     */
    private fun invokeFaqGroupItems(scope: Any?, composerObj: Any?, changedObj: Any?): Any? {
        scope as t.u_2
        val composer = composerObj as o0.p_2
        val changed = (changedObj as Number).toInt()
        // Masks changed with 0x11 and compares the result with 16. Only when that holds and
        // composer.D() returns true does the branch call composer.R() and skip the whole body,
        // icon building included. For example, changed = 16 passes the mask, while changed = 17 or
        // 0 does not.
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            // j9.b_2.l acts as a process-wide cache. When it is non-null, the whole construction
            // block is skipped and the stored icon is reused as is.
            var icon: n1.f_2? = j9.b_2.l
            if (icon == null) {
                // The builder is created with the name "Outlined.QuestionAnswer" and the four
                // 24.0f dimensions. It collects the path commands below before b() produces the
                // finished icon.
                val builder = n1.e("Outlined.QuestionAnswer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = n1.h0.a
                val fill = h1.v0_2(h1.w_2.b)
                // The calls on path are issued strictly in sequence, and each call's numbers
                // depend on where the previous one ended, so their order must not change. The a()
                // call in the middle splits the list into two runs: the second run begins at
                // h(21.0f, 6.0f).
                val path = n.m1_2()
                path.h(15.0f, 4.0f)
                path.m(7.0f)
                path.f(5.17f, 11.0f)
                path.g(-0.59f, 0.59f)
                path.g(-0.58f, 0.58f)
                path.f(4.0f, 4.0f)
                path.e(11.0f)
                path.i(1.0f, -2.0f)
                path.f(3.0f, 2.0f)
                path.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.m(14.0f)
                path.g(4.0f, -4.0f)
                path.e(10.0f)
                path.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.f(17.0f, 3.0f)
                path.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.a()
                path.h(21.0f, 6.0f)
                path.e(-2.0f)
                path.m(9.0f)
                path.f(6.0f, 15.0f)
                path.m(2.0f)
                path.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.e(11.0f)
                path.g(4.0f, 4.0f)
                path.f(22.0f, 7.0f)
                path.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.a()
                // The accumulated commands in path.a are handed to the builder together with fill.
                // b() runs only after that, so the icon it returns contains both runs of commands.
                n1.e.a(builder, path.a, fill)
                icon = builder.b()
                // The icon is stored back into the static field, which means only the first call
                // that finds it null pays for the construction.
                j9.b_2.l = icon
            }
            // The colour is derived from a fixed 64-bit constant through h1.o0_2.d. Along with the
            // cached icon, both strings and the composer, it is passed with the flag value 3504,
            // and the second item below uses the same flag.
            AppInfoScreens.HelpItem(icon, h1.o0_2.d(4294916912L), "AI 解析不准确？",
                "尝试更明确地描述时间信息，例如：\n• 使用具体日期：1月25日 而不是 这周\n• 添加时间范围：3点到5点 而不是 下午\n\n开启「创建前确认」可以在创建前修改。",
                composer, 3504)
            // The divider sits between the two items, so the card shows item, divider, item with
            // no divider before the first or after the last.
            SettingsComponents.SettingsDivider(0, composer)
            AppInfoScreens.HelpItem(j0.d_2.q0(), h1.o0_2.d(4294939904L), "没有收到提醒？",
                "请检查：\n1. 系统通知权限是否开启\n2. 应用是否被后台限制\n3. 电池优化是否影响提醒\n\n可在系统设置中为 Anpa 关闭电池优化。",
                composer, 3504)
        }
        // Both outcomes, skipped or rendered, return the same bb.p_2.a object. That matches every
        // other branch of c.
        return bb.p_2.a
    }

    /**
     * Renders the body for id 27. The scope is the padding value handed down by the caller, and it
     * decides both the skip test and the modifier of the list that fills the scaffold.
     */
    private fun invokeScaffoldContent(scope: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val paddingValues = scope as t.c1_2
        val composer = composerObj as o0.p_2
        val changed = (changedObj as Number).toInt()
        // When the low bits (changed and 6) are zero, changed is first widened with 4 if
        // composer.f(paddingValues) is true and with 2 if it is false. The result is then masked
        // with 0x13 and compared with 18. Worked example: with changed = 16 and f false, 16 or 2
        // gives 18, which masks to 18, so skipping depends on D(). With f true, 16 or 4 gives 20,
        // which masks to 16, so the list is always emitted.
        if (((if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.D()) {
            composer.R()
        } else {
            // The list modifier combines the shared androidx.compose.foundation.layout.c_2.c value
            // with the incoming padding values. As a result, the scaffold's insets reach the list.
            val contentModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, paddingValues)
            // Of the three float values given, only the third is non-zero (32f). The trailing 7 is
            // passed through unchanged.
            val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 32f, 7)
            // The key 772675406 is passed to Y before the cached slot is read. The matching
            // q(false) comes after the slot is read or written, so the lookup stays between these
            // two calls.
            composer.Y(772675406)
            var remembered = composer.M()
            // M() returns o0.l_2.a when nothing is stored yet. Only in that case is a new
            // SettingsListContent(0) created and written back with i0, and later passes find and
            // reuse that same object.
            if (remembered === o0.l_2.a) {
                remembered = SettingsListContent(0)
                composer.i0(remembered)
            }
            val listContent = remembered as ob.c_2
            composer.q(false)
            // The remembered list content goes in together with the modifier and padding built
            // above. Most other positions receive null or false.
            j0.g_2.i(contentModifier, null, contentPadding, null, null, null, false, listContent, composer, 100663680, 250)
        }
        return bb.p_2.a
    }

    /**
     * Renders the body for id 28: a padded column holding a wave emoji, a bold title and a dimmed
     * subtitle. The column's node setup is written out step by step here, not delegated to a
     * helper.
     */
    private fun invokeWelcomeCardBody(scope: Any?, composerObj: Any?, changedObj: Any?): Any? {
        scope as t.u_2
        val composer = composerObj as o0.p_2
        val changed = (changedObj as Number).toInt()
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            // The 20f padding is applied on every side through
            // androidx.compose.foundation.layout.a_2.l.
            val padding = 20f
            val modifier = a1.o_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
            val horizontalAlignment = a1.b_2.n
            // The measure policy combines t.j_2.c with the horizontal alignment a1.b_2.n. It is
            // computed before the node is opened because it is written into the node further down.
            val measurePolicy = t.r_2.a(t.j_2.c, horizontalAlignment, composer, 48)
            // The hash and the local map are read before c0() opens the node, and the modifier is
            // materialised then as well. All three are written into the node after it has been
            // created or reused.
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = a1.a_2.c(paddedModifier, composer)
            val factory = z1.j_2.b
            composer.c0()
            // When composer.O is true, the node is created from the factory. Otherwise l0() is
            // called, and the existing node is presumably reused; the values below are then
            // applied in both cases.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            // Values are written in a fixed order through o0.d_2.W: measure policy first, then
            // local map, then the conditional hash, and the modifier last.
            o0.d_2.W(measurePolicy, composer, z1.j_2.f)
            o0.d_2.W(localMap, composer, z1.j_2.e)
            val setCompositeKeyHash = z1.j_2.g
            // The hash is written only when composer.O is set or when the value stored in the slot
            // differs from the current hash. An unchanged node therefore skips this write.
            if (composer.O || composer.M() != compositeKeyHash) {
                h4.a_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            o0.d_2.W(materializedModifier, composer, z1.j_2.d)
            // The emoji is passed with j0.h_2.n(48) as its size argument. Colour and weight are
            // left at 0L and null.
            o7_2.b("👋", null, 0L, j0.h_2.n(48), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                131062)
            // The title's font size is not a literal: it comes from s6.j_2.a, which is called with
            // modifier, 8f, the composer and 20.
            val titleFontSize = s6.j_2.a(modifier, 8f, composer, 20)
            val fontWeight = n2.k_2.f
            val colorSchemeLocal = l0.n1_2.a
            // Both the title and the subtitle read their colour from the q field of the value that
            // composer.k returns for l0.n1_2.a. A change to that value therefore recolours both
            // texts.
            o7_2.b("欢迎使用 Anpa", null, (composer.k(colorSchemeLocal) as l0.l1_2).q, titleFontSize, fontWeight, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
            val subtitleFontSize = j0.h_2.n(14)
            // The subtitle passes the same colour through h1.w_2.c with 0.7f, using a fixed size
            // of 14 and no weight.
            o7_2.b("用自然语言，轻松安排你的一天", null,
                h1.w_2.c(0.7f, (composer.k(colorSchemeLocal) as l0.l1_2).q), subtitleFontSize, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 3078, 0, 131058)
            // q(true) follows the three text calls and closes the sequence that c0() opened before
            // them. The texts are therefore emitted inside the column node.
            composer.q(true)
        }
        return bb.p_2.a
    }

    /**
     * Dispatches on id. Each inline branch repeats the same steps: cast scope, cast the composer,
     * turn changedObj into an Int, run the 0x11 test, and then either call R() or emit content.
     * Ids 25, 27 and 28 delegate to private helpers. A wrong argument type makes one of the casts
     * throw ClassCastException before anything is emitted.
     */
    override fun c(scope: Any?, composerObj: Any?, changedObj: Any?): Any? {
        // modifier is the shared a1.o_2.a value, and each branch derives its own padding or sizing
        // from it. unit is the single value every branch returns.
        val modifier = a1.o_2.a
        val unit = bb.p_2.a
        return when (id) {
            // Ids 0, 1, 2, 8, 11, 12, 13, 14 and 21 share one shape: a scope cast to t.l1_2 and a
            // single text with every optional argument left at its default. Only the literal
            // differs.
            0 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            1 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("确定", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            2 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            // The header text uses padding of 20f on three sides and 8f on the fourth, size 13 and
            // weight n2.k_2.d. Its colour is the scheme colour passed through h1.w_2.c with 0.6f.
            3 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val fontSize = j0.h_2.n(13)
                    val fontWeight = n2.k_2.d
                    val color = h1.w_2.c(0.6f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                    val padding = 20f
                    o7_2.b("全部分类", androidx.compose.foundation.layout.a_2.o(modifier, padding, padding, padding, 8f),
                        color, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131024)
                }
                unit
            }
            // The empty-list message is the only text branch whose scope is cast to t.u_2 instead
            // of t.l1_2 or u.c_2. It is padded by 24f on all sides.
            4 -> {
                scope as t.u_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val fontSize = j0.h_2.n(14)
                    val color = h1.w_2.c(0.4f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                    o7_2.b("暂无分类，点击右上角添加",
                        androidx.compose.foundation.layout.a_2.l(modifier, 24f), color, fontSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 3126, 0, 131056)
                }
                unit
            }
            // The section card receives CategoryScreenLambdas.sectionCardContent as its content.
            // The category rows therefore come from that object, not from this class.
            5 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    CategoryComponents.SectionCard(CategoryScreenLambdas.sectionCardContent, composer, 6)
                }
                unit
            }
            // The hint text is padded through a_2.m with 20f and 8f, sized 12, and coloured from
            // the scheme colour at 0.5f. The literal describes renaming, reordering, hiding,
            // deletion and sync behaviour, so it has to be edited if those rules change.
            6 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val fontSize = j0.h_2.n(12)
                    val color = h1.w_2.c(0.5f, (composer.k(l0.n1_2.a) as l0.l1_2).q)
                    o7_2.b("可改名、改颜色和图标；用箭头调整顺序；隐藏后不出现在首页分类栏和分类选择里。删除分类后，其下待办变为「无分类」。分类会随 WebDAV、局域网同步和备份在各设备间保持一致。",
                        androidx.compose.foundation.layout.a_2.m(modifier, 20f, 8f), color, fontSize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 3126, 0, 131056)
                }
                unit
            }
            7 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The restore icon is cached in wc.g_2.n on the same first-use pattern as the
                    // other icons. Its path starts from s6.j_2.j(13.0f, 3.0f) rather than from an
                    // empty n.m1_2().
                    var icon: n1.f_2? = wc.g_2.n
                    if (icon == null) {
                        val builder = n1.e("Outlined.Restore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = n1.h0.a
                        val fill = h1.v0_2(h1.w_2.b)
                        val path = s6.j_2.j(13.0f, 3.0f)
                        path.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.f(1.0f, 12.0f)
                        path.g(4.0f, 3.99f)
                        path.f(9.0f, 12.0f)
                        path.f(6.0f, 12.0f)
                        path.c(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        path.k(7.0f, 3.13f, 7.0f, 7.0f)
                        path.k(-3.13f, 7.0f, -7.0f, 7.0f)
                        path.c(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
                        path.g(-1.42f, 1.42f)
                        path.b(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
                        path.c(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                        path.k(-4.03f, -9.0f, -9.0f, -9.0f)
                        path.a()
                        path.h(12.0f, 8.0f)
                        path.m(5.0f)
                        path.g(4.25f, 2.52f)
                        path.g(0.77f, -1.28f)
                        h4.a_2.t(path, -3.52f, -2.09f, 13.5f, 8.0f)
                        n1.e.a(builder, path.a, fill)
                        icon = builder.b()
                        wc.g_2.n = icon
                    }
                    // Unlike the file icons in branches 9 and 10, this icon passes a modifier
                    // derived from 18f and the flag 432 instead of null and 48. It is followed by
                    // a 6f spacer instead of 8f.
                    p2_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18f), 0L, composer, 432, 8)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                    o7_2.b("恢复默认分类", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070)
                }
                unit
            }
            8 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("删除", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            9 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The download and upload icons run the same command list up to their first
                    // a() call. They differ only in the commands after it and in the four values
                    // passed to h4.a_2.t. Each is cached in its own field: v5.f_2.g here and
                    // wc.g_2.i in branch 10.
                    var icon: n1.f_2? = v5.f_2.g
                    if (icon == null) {
                        val builder = n1.e("Outlined.FileDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = n1.h0.a
                        val fill = h1.v0_2(h1.w_2.b)
                        val path = n.m1_2()
                        path.h(18.0f, 15.0f)
                        path.m(3.0f)
                        path.d(6.0f)
                        path.m(-3.0f)
                        path.d(4.0f)
                        path.m(3.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(12.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.m(-3.0f)
                        path.d(18.0f)
                        path.a()
                        path.h(17.0f, 11.0f)
                        path.g(-1.41f, -1.41f)
                        path.f(13.0f, 12.17f)
                        path.l(4.0f)
                        path.e(-2.0f)
                        path.m(8.17f)
                        path.f(8.41f, 9.59f)
                        path.f(7.0f, 11.0f)
                        h4.a_2.t(path, 5.0f, 5.0f, 17.0f, 11.0f)
                        n1.e.a(builder, path.a, fill)
                        icon = builder.b()
                        v5.f_2.g = icon
                    }
                    // The icon, then an 8f spacer, then the text are emitted in that order, so
                    // they appear side by side within the t.l1_2 scope.
                    p2_2.b(icon, null, null, 0L, composer, 48, 12)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    o7_2.b("选择导出位置", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070)
                }
                unit
            }
            10 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // This cache field lives on the same class as the restore icon's field
                    // (wc.g_2.n) but is a distinct member, so the two icons never overwrite each
                    // other.
                    var icon: n1.f_2? = wc.g_2.i
                    if (icon == null) {
                        val builder = n1.e("Outlined.FileUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = n1.h0.a
                        val fill = h1.v0_2(h1.w_2.b)
                        val path = n.m1_2()
                        path.h(18.0f, 15.0f)
                        path.m(3.0f)
                        path.d(6.0f)
                        path.m(-3.0f)
                        path.d(4.0f)
                        path.m(3.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(12.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.m(-3.0f)
                        path.d(18.0f)
                        path.a()
                        path.h(7.0f, 9.0f)
                        path.g(1.41f, 1.41f)
                        path.f(11.0f, 7.83f)
                        path.l(16.0f)
                        path.e(2.0f)
                        path.l(7.83f)
                        path.g(2.59f, 2.58f)
                        path.f(17.0f, 9.0f)
                        h4.a_2.t(path, -5.0f, -5.0f, 7.0f, 9.0f)
                        n1.e.a(builder, path.a, fill)
                        icon = builder.b()
                        wc.g_2.i = icon
                    }
                    p2_2.b(icon, null, null, 0L, composer, 48, 12)
                    t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                    o7_2.b("选择备份文件", null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070)
                }
                unit
            }
            11 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("关闭", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            12 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("合并", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            13 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("替换", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            14 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            // Ids 15 to 17 and 20 delegate entirely to SettingsComponents with a fixed string. The
            // only argument besides the string and the composer is the flag 6.
            15 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SectionHeader("外观", composer, 6)
                }
                unit
            }
            16 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SectionDescription("选择应用的外观模式。跟随系统会自动适应设备的深色模式设置。",
                        composer, 6)
                }
                unit
            }
            17 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SectionHeader("语言", composer, 6)
                }
                unit
            }
            18 -> {
                scope as t.u_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The language icon is cached in m5.e0_2.i. Its path is the longest in the
                    // class, and it uses s6.j_2.n in two places to insert commands between the
                    // calls on path.
                    var icon: n1.f_2? = m5.e0_2.i
                    if (icon == null) {
                        val builder = n1.e("Outlined.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = n1.h0.a
                        val fill = h1.v0_2(h1.w_2.b)
                        val path = s6.j_2.j(11.99f, 2.0f)
                        path.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.k(4.47f, 10.0f, 9.99f, 10.0f)
                        path.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.j(17.52f, 2.0f, 11.99f, 2.0f)
                        path.a()
                        path.h(18.92f, 8.0f)
                        path.e(-2.95f)
                        path.c(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
                        path.c(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
                        path.a()
                        path.h(12.0f, 4.04f)
                        path.c(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
                        path.e(-3.82f)
                        path.c(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
                        path.a()
                        path.h(4.26f, 14.0f)
                        path.b(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
                        path.k(0.1f, -1.36f, 0.26f, -2.0f)
                        path.e(3.38f)
                        path.c(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
                        path.k(0.06f, 1.34f, 0.14f, 2.0f)
                        path.f(4.26f, 14.0f)
                        path.a()
                        path.h(5.08f, 16.0f)
                        path.e(2.95f)
                        path.c(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
                        path.c(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
                        s6.j_2.n(path, 8.03f, 8.0f, 5.08f, 8.0f)
                        path.c(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
                        path.b(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
                        path.a()
                        path.h(12.0f, 19.96f)
                        path.c(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
                        path.e(3.82f)
                        path.c(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
                        s6.j_2.n(path, 14.34f, 14.0f, 9.66f, 14.0f)
                        path.c(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
                        path.k(0.07f, -1.35f, 0.16f, -2.0f)
                        path.e(4.68f)
                        path.c(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
                        path.k(-0.07f, 1.34f, -0.16f, 2.0f)
                        path.a()
                        path.h(14.59f, 19.56f)
                        path.c(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
                        path.e(2.95f)
                        path.c(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
                        path.a()
                        path.h(16.36f, 14.0f)
                        path.c(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
                        path.k(-0.06f, -1.34f, -0.14f, -2.0f)
                        path.e(3.38f)
                        path.c(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
                        path.k(-0.1f, 1.36f, -0.26f, 2.0f)
                        path.e(-3.38f)
                        path.a()
                        n1.e.a(builder, path.a, fill)
                        icon = builder.b()
                        m5.e0_2.i = icon
                    }
                    // The tint comes from a fixed constant through h1.o0_2.d. Branch 22 derives
                    // its first item's colour from the same constant.
                    val iconTint = h1.o0_2.d(4281648985L)
                    // This uses the same key, read, create-once and q(false) sequence as the
                    // scaffold body. A single DeviceNameSupplier(3) instance is kept in the slot
                    // and reused as the item's onClick on every later pass.
                    composer.Y(-915542100)
                    var remembered = composer.M()
                    if (remembered === o0.l_2.a) {
                        remembered = DeviceNameSupplier(3)
                        composer.i0(remembered)
                    }
                    val onClick = remembered as ob.a_2
                    composer.q(false)
                    // The item is emitted with the fixed subtitle "跟随系统" and false as the fifth
                    // argument. It does not read any current language value in this code.
                    SettingsComponents.SettingsItem(icon, iconTint, "应用语言", "跟随系统", false, onClick, composer, 200112)
                }
                unit
            }
            // Ids 19, 23 and 26 each wrap a content object from another class in
            // SettingsGroupCard. The items those cards show are defined in LanguageScreenLambdas
            // and HelpScreenLambdas, not here.
            19 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SettingsGroupCard(LanguageScreenLambdas.languageGroupContent, composer, 6)
                }
                unit
            }
            20 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SectionDescription("应用语言默认跟随系统设置。您可以在设备设置中更改语言。",
                        composer, 6)
                }
                unit
            }
            21 -> {
                scope as t.l1_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    o7_2.b("取消", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                unit
            }
            22 -> {
                scope as t.u_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Three feature help items are separated by two dividers. Their icons come
                    // from j0.d_2 calls made on every pass, and only their colour constants differ
                    // in how they are derived.
                    AppInfoScreens.HelpItem(j0.d_2.G0(), h1.o0_2.d(4281648985L), "日历同步",
                        "在设置中开启日历同步后，您的日程会自动同步到系统日历。\n\n支持双向同步：App 创建的日程会出现在系统日历中。",
                        composer, 3504)
                    SettingsComponents.SettingsDivider(0, composer)
                    AppInfoScreens.HelpItem(j0.d_2.k0(), h1.o0_2.d(4294953984L), "AI 洞察",
                        "在首页菜单中可以访问 AI 洞察功能。\n\nAI 会分析您的任务和日程，给出时间管理建议和效率提升方法。",
                        composer, 3504)
                    SettingsComponents.SettingsDivider(0, composer)
                    AppInfoScreens.HelpItem(j0.d_2.L0(), h1.o0_2.d(4278221567L), "多种视图",
                        "待办页面支持三种视图：\n• 列表视图：经典列表展示\n• 看板视图：按状态分列显示\n• 日历视图：按日期查看任务",
                        composer, 3504)
                }
                unit
            }
            23 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SettingsGroupCard(HelpScreenLambdas.featuresGroupContent, composer, 6)
                }
                unit
            }
            24 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SectionHeader("常见问题", composer, 6)
                }
                unit
            }
            // The FAQ items need an icon built in code, so this id goes through the helper that
            // builds and caches it.
            25 -> invokeFaqGroupItems(scope, composerObj, changedObj)
            26 -> {
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    SettingsComponents.SettingsGroupCard(HelpScreenLambdas.faqGroupContent, composer, 6)
                }
                unit
            }
            // The scaffold body tests its scope as well as the changed mask, so it cannot share
            // the common 0x11 test and has its own helper.
            27 -> invokeScaffoldContent(scope, composerObj, changedObj)
            28 -> invokeWelcomeCardBody(scope, composerObj, changedObj)
            else -> {
                // Reached for id 29 and for any other id not listed above. It emits a z2_2.c card:
                // the modifier is derived with 1.0f, the value a0.e.a(16f) is passed, and the
                // colours come from z2_2.n with the fixed c7.a_2.a colour at 0.1f.
                scope as u.c_2
                val composer = composerObj as o0.p_2
                val changed = (changedObj as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The card's content is HelpScreenLambdas.welcomeCardContent, so what appears
                    // inside the welcome card is decided there, not by branch 28 of this class.
                    z2_2.c(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), a0.e.a(16f),
                        z2_2.n(h1.w_2.c(0.1f, c7.a_2.a), composer, 6), null, null, HelpScreenLambdas.welcomeCardContent,
                        composer, 196614, 24)
                }
                unit
            }
        }
    }
}

package app.todo.ui

import app.ui.home.HomeSectionLambda
import app.ui.home.HomeSectionLambda2
import app.ui2.EventSheetContent
import com.example.anpaandroid.data.ai.AIInsightResult

class InsightListContent(
    @JvmField val insights: List<*>,
    @JvmField val onAction: Function1<*, Unit>,
    @JvmField val count: Int,
    @JvmField val total: Int,
    @JvmField val score: Double,
    @JvmField val summaryState: o0.g2_2,
    @JvmField val onRefresh: Function0<Unit>,
    @JvmField val filterState: o0.u0_2,
    @JvmField val sortState: o0.u0_2,
    @JvmField val searchState: o0.u0_2,
    @JvmField val insightState: o0.u0_2,
    @JvmField val errorState: o0.u0_2,
    @JvmField val title: String,
    @JvmField val tags: List<*>,
    @JvmField val notes: List<*>,
    @JvmField val history: List<*>
): Function1<u.g_2, Unit> {
    override fun invoke(p1: u.g_2) {
        val todoContent = TodoSectionContent(insights, onAction, 0)
        val cmp = w0.a_2(todoContent, -452232723, true)
        u.g_2.D(p1, null, cmp, 3)

        val sectionContent = StatsItem(count, total, score)
        val cmp2 = w0.a_2(sectionContent, -872747562, true)
        u.g_2.D(p1, null, cmp2, 3)

        val eventContent = EventSheetContent(summaryState, onRefresh, filterState, sortState, searchState, insightState)
        val cmp3 = w0.a_2(eventContent, 298461109, true)
        u.g_2.D(p1, null, cmp3, 3)

        // errorState.value is cast to String?, so a non-string value throws ClassCastException.
        // Null skips the error section.
        val error = errorState.value as String?
        if (error != null) {
            val sectionContent2 = HomeSectionLambda(error, 5)
            val cmp4 = w0.a_2(sectionContent2, -1076716787, true)
            u.g_2.D(p1, null, cmp4, 3)
        }

        // insightState also feeds EventSheetContent above. Here only whether it is null decides if
        // PasswordInfo.insightItem is added.
        if ((insightState.value as AIInsightResult?) != null) {
            u.g_2.D(p1, null, PasswordInfo.insightItem, 3)
        }

        val sectionData = HomeSectionLambda(title, 6)
        val cmp5 = w0.a_2(sectionData, 1469669780, true)
        u.g_2.D(p1, null, cmp5, 3)

        val sectionData2 = HomeSectionLambda2(5, tags)
        val cmp6 = w0.a_2(sectionData2, -1654088845, true)
        u.g_2.D(p1, null, cmp6, 3)

        val sectionData3 = HomeSectionLambda2(6, notes)
        val cmp7 = w0.a_2(sectionData3, -482880174, true)
        u.g_2.D(p1, null, cmp7, 3)

        val sectionData4 = HomeSectionLambda2(7, history)
        val cmp8 = w0.a_2(sectionData4, 688328497, true)
        u.g_2.D(p1, null, cmp8, 3)

        u.g_2.D(p1, null, PasswordInfo.footerItem, 3)
    }
}

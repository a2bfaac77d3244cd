/*
 * Packs many suspend bodies into one function object. Each constructor stores a case number and up
 * to three captured arguments, ignoring its completion argument. invoke switches on that number
 * and casts the captured values and the receiver to the types that case expects. Cases 7 to 10
 * hand off to private helpers that drive HomeViewModel state, and case 26 builds a case-25
 * instance around its own block. A mismatch between case number and argument types surfaces only
 * when invoke runs, as a ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import com.example.anpaandroid.data.backup.ImportMergeMode
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Todo
import app.todo.actions.HomeViewModel
import app.todo.actions.UiState
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend bodies shared by several call sites; [caseIndex] selects the body that runs
 * and the captured arguments it works on.
 */
class BlockSuspendLambda private constructor(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : suspend (Any?) -> Any? {

    constructor(channel: Channel<Unit>, completion: Continuation<Any?>?) :
        this(0, null, null, channel)

    /**
     * firstArg stays null here, so this constructor suits only cases that never read firstArg;
     * cases 6 to 9, 13, 17, 22 and 26 do read it.
     */
    constructor(secondArg: Any?, thirdArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(caseIndex, null, secondArg, thirdArg)

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(caseIndex, firstArg, secondArg, thirdArg)

    /**
     * Case 29 has no branch of its own in invoke, so this instance runs the else branch.
     */
    constructor(scope: q.k1_2, block: suspend (q.j1_2) -> Unit, completion: Continuation<Any?>?) :
        this(29, null, scope, block)

    /**
     * The loading state goes up before importBackup suspends; the result then feeds both the
     * navigation emission and the final state's message and success flag.
     */
    private suspend fun handleImport(vm: HomeViewModel, uri: Uri, mode: ImportMergeMode) {
        vm.uiState.value = UiState(isLoading = true, message = "正在导入...")
        val result = vm.backupManager.importBackup(uri, mode)
        vm.pendingNavigation.tryEmit(result)
        vm.uiState.value = UiState(message = result.message, success = result.success)
    }

    private suspend fun handleImageUri(vm: HomeViewModel, uri: Uri, mimeType: String) {
        // With no consent the method returns before touching uiState, so no loading state appears.
        if (!vm.requireAiConsent()) return
        vm.uiState.value = UiState(isLoading = true)
        try {
            val imageResult = vm.imageRecognitionService.recognizeFromUri(uri, mimeType)
            vm.handleImageResult(imageResult)
        } catch (e: Exception) {
            vm.uiState.value = UiState(message = "图片识别失败：${e.message}", success = false)
        }
    }

    private suspend fun handleCategory(vm: HomeViewModel, option: CustomCategory, todo: Todo) {
        val assignment = vm.categoryCatalog.value.assignment(option)
        vm.todoRepository.updateCategory(todo.id, assignment.first, assignment.second)
    }

    private suspend fun handleRestore(vm: HomeViewModel, onRestored: (Any?) -> Unit) {
        // Whatever restoreDefaults returns goes to the callback unexamined.
        onRestored(vm.customCategoryRepository.restoreDefaults())
    }

    private suspend fun handleForeground(worker: CoroutineWorker, future: m5.j_2) {
        // getForegroundInfo is awaited first, and its result is passed to i on the future's field
        // a.
        future.a.i(worker.getForegroundInfo())
    }

    /**
     * The receiver's type depends on the case. Cases ending in Unit discard their body's result,
     * while cases such as 3, 6 and 15 return it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> {
            // Runs once for every signal sent on the channel until it is closed.
            (thirdArg as Channel<Unit>).consumeEach {
                // The flag is reset on each signal, before the locked check.
                a2.l2_2.b.set(false)
                // Only the check reads shared state under the lock; y0.m_2.a() runs after the lock
                // is released.
                val hasChanges = synchronized(y0.m_2.b) {
                    (y0.m_2.i.get() as y0.b_2).h?.h() == true
                }
                if (hasChanges) {
                    y0.m_2.a()
                }
            }
            Unit
        }
        // join makes the caller suspend until the child launched on Dispatchers.Main.immediate
        // completes.
        1 -> (receiver as CoroutineScope).launch(
            Dispatchers.Main.immediate,
            block = a2.h1_2(thirdArg as a6.l_2, secondArg as l6.i_2, null, 3) as suspend CoroutineScope.() -> Unit
        ).join()
        2 -> {
            val scope = receiver as CoroutineScope
            withContext(
                Dispatchers.Main.immediate,
                a6.j_2(secondArg as androidx.lifecycle.m0_2, scope, thirdArg as androidx.room.d_2, null, 1)
                    as suspend CoroutineScope.() -> Any?
            )
            Unit
        }
        3 -> {
            val db = secondArg as androidx.room.t_2
            // The !! requires the caller's context to carry the element keyed by
            // androidx.room.b0_2.c; without it this case throws NullPointerException before the
            // counter moves.
            val transaction = (receiver as CoroutineScope).coroutineContext[androidx.room.b0_2.c]!!
            // The counter rises before beginTransaction and falls in the outer finally, so it
            // stays balanced even if beginTransaction or the block throws. Example: 0 goes to 1
            // and back to 0. A result below 0 means more releases than acquisitions and raises
            // IllegalStateException.
            transaction.b.incrementAndGet()
            try {
                db.beginTransaction()
                try {
                    val result = (thirdArg as suspend () -> Any?)()
                    // Reached only when the block returns normally; a throw skips it, so
                    // endTransaction runs without this call.
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
            } finally {
                if (transaction.b.decrementAndGet() < 0) {
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
            }
        }
        4 -> {
            coroutineScope(
                b0.l0_2(receiver as t1.x_2, secondArg as b0.h1_2, thirdArg as f0.k0_2, null, 0)
                    as suspend CoroutineScope.() -> Any?
            )
            Unit
        }
        5 -> {
            val channel = (thirdArg as cc.e).e(receiver as CoroutineScope)
            bc.g0.g(secondArg as bc.i_2, channel, true)
            Unit
        }
        6 -> (firstArg as d4.h0).b(secondArg as Context)
        7 -> handleImport(firstArg as HomeViewModel, secondArg as Uri, thirdArg as ImportMergeMode)
        8 -> handleCategory(firstArg as HomeViewModel, secondArg as CustomCategory, thirdArg as Todo)
        9 -> handleImageUri(firstArg as HomeViewModel, secondArg as Uri, thirdArg as String)
        10 -> handleRestore(thirdArg as HomeViewModel, secondArg as (Any?) -> Unit)
        11 -> {
            val pointerScope = receiver as t1.x_2
            val current = z1.f_2.v(pointerScope).s
            // A new holder built with 0 takes the value read from the pointer scope before both
            // are passed on.
            val holder = f0.l_2(0)
            holder.b = current
            j0.a_2.n(pointerScope, c0.a_2(secondArg as g8.i_2, holder, thirdArg as b0.h1_2, null))
            Unit
        }
        12 -> {
            o0.d_2.X(f0.a0_2(secondArg as o0.g2_2, 1))
                .collect(bc.u_2(2, thirdArg as n.b_2, receiver as CoroutineScope))
            Unit
        }
        13 -> {
            val entry = thirdArg as s.k_2
            val owner = secondArg as k0.c_2
            val entries = owner.x
            // The finally removes the entry and runs the follow-up call even when a() throws or
            // the coroutine is cancelled.
            try {
                (firstArg as k0.j_2).a()
            } finally {
                entries.g(entry)
                z1.f_2.n(owner)
            }
            Unit
        }
        14 -> (secondArg as s.i_2).a.collect(bc.u_2(3, thirdArg as k0.a_2, receiver as CoroutineScope))
        15 -> {
            // jobRef goes into the inner body; once coroutineScope returns, any job it holds is
            // cancelled and the body's result is still returned.
            val jobRef = AtomicReference<Job?>(null)
            val result = coroutineScope(
                a6.j_2(secondArg as suspend (Any?) -> Any?, thirdArg as h1.y_2, receiver as CoroutineScope, jobRef, null, 7)
                    as suspend CoroutineScope.() -> Any?
            )
            jobRef.get()?.cancel()
            result
        }
        16 -> {
            val source = secondArg as n.e1_2
            o0.d_2.X(m.o_2(source, 0))
                .collect(bc.q_2(receiver as o0.h1_2, source, thirdArg as o0.u0_2, 2))
            Unit
        }
        // The scope is cancelled only after the block returns; if the block throws, the cancel is
        // skipped.
        17 -> {
            (firstArg as suspend (Any?) -> Any?)(secondArg)
            (thirdArg as CoroutineScope).cancel(m0.c_2())
            Unit
        }
        18 -> {
            val latest = kotlin.jvm.internal.x_2()
            o0.d_2.X(secondArg as () -> Any?)
                .collect(bc.q_2(latest, receiver as CoroutineScope, thirdArg as suspend (Any?) -> Any?, 3))
            Unit
        }
        19 -> {
            (secondArg as ob.f_2).c((thirdArg as m0.o_2).n, receiver as m0.b0_2)
            Unit
        }
        20 -> {
            // The pair's first must be an m0.b0_2, while its second is passed on untyped.
            val pair = receiver as Pair<*, *>
            (secondArg as ob.g_2).e((thirdArg as m0.o_2).n, pair.first as m0.b0_2, pair.second)
            Unit
        }
        21 -> handleForeground(thirdArg as CoroutineWorker, secondArg as m5.j_2)
        // thirdArg may be null; the handle is disposed only after a() returns normally.
        22 -> {
            (firstArg as s.i_2).a(secondArg as s.h_2)
            (thirdArg as DisposableHandle?)?.dispose()
            Unit
        }
        23 -> (secondArg as o0.n1_2).c(receiver as CoroutineScope, thirdArg as o0.q0_2)
        24 -> {
            val flow = thirdArg as bc.h_2
            val context = secondArg as CoroutineContext
            val producer = receiver as o0.h1_2
            // An empty context collects in the current coroutine; any other context moves
            // collection into withContext.
            if (context == EmptyCoroutineContext) {
                flow.collect(o0.e2_2(producer, 0))
            } else {
                withContext(context, k4.r_2(flow, producer, null, 10) as suspend CoroutineScope.() -> Any?)
            }
            Unit
        }
        25 -> {
            val active = (secondArg as q.n_2).d
            // The flag is true only while the block runs, and finally clears it on return,
            // exception or cancellation.
            active.value = true
            try {
                (thirdArg as suspend (q.t0_2) -> Any?)(receiver as q.t0_2)
            } finally {
                active.value = false
            }
            Unit
        }
        26 -> {
            val node = firstArg as q.n_2
            val state = node.c
            val handler = node.b
            // The inner instance gets this node as secondArg and the block as thirdArg, so case 25
            // raises the node's d flag around that block.
            val inner = BlockSuspendLambda(node, thirdArg as suspend (q.t0_2) -> Any?, null, 25)
            coroutineScope(
                o.s0_2(secondArg as o.q0_2, state, inner, handler, null) as suspend CoroutineScope.() -> Any?
            )
            Unit
        }
        27 -> {
            (secondArg as q.h0).invoke(m0.p0_2(18, receiver as m0.n_2, thirdArg as q.m0_2))
            Unit
        }
        28 -> {
            (secondArg as q.h0).invoke(m0.p0_2(19, receiver as q.j1_2, thirdArg as q.k1_2))
            Unit
        }
        else -> {
            // The receiver is stored in scope.h before the block runs with scope.i, so the block
            // sees the new value.
            val scope = secondArg as q.k1_2
            scope.h = receiver as q.t0_2
            (thirdArg as suspend (q.j1_2) -> Any?)(scope.i)
            Unit
        }
    }
}

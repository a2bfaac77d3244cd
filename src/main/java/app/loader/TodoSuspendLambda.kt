/*
 * Runs one of fifteen suspend blocks from a single class: `id` picks the block, and the five
 * untyped slots `first` to `fifth` hold that block's captured values. A caller builds an instance
 * with its captures. `invoke` then calls `create` to clone it with a fresh continuation, putting
 * the receiver into a slot for eight of the ids, and runs `invokeSuspend` on the clone.
 * `invokeSuspend` is a state machine keyed on `label`: state 0 does the work up to a suspension
 * point, later states pick up from there, and some blocks reuse `first` and `second` to keep
 * locals alive across suspension. Block 5 builds and runs an instance with id 10, so those two
 * work as a pair.
 */
package app.loader

import app.callbacks.a4_2
import app.callbacks.h1_2
import app.callbacks.i1_2
import app.callbacks.k2_2
import app.callbacks.k3_2
import app.callbacks.x0_2
import app.loader.d_2
import app.loader.l_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.n_2
import androidx.lifecycle.o_2
import androidx.lifecycle.r_2
import androidx.room.b0_2
import androidx.room.t_2
import b0.a1_2
import b0.c2_2
import b0.m1_2
import b0.s1_2
import b0.w0_2
import bb.p_2
import calendar.CalendarScale
import com.example.anpaandroid.data.model.Todo
import d0.q_2
import d0.u_2
import f0.k0_2
import h1.y_2
import i2.i0
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import l0.g6_2
import l0.z5_2
import o0.l1_2
import o0.n1_2
import o0.o1_2
import o0.p0_2
import o0.q0_2
import o0.u0_2
import o2.a0_2
import o2.m_2
import o2.s_2
import o2.z_2
import app.core.a2_2
import app.core.j1_2
import app.core.r1_2
import app.core.s0_2
import t1.x_2
import x.w_2
import app.coroutines.f0_2
import app.coroutines.g0
import app.coroutines.g1_2

/**
 * Suspend blocks for several call sites; [id] selects which block runs.
 */
@Suppress("UNCHECKED_CAST")
class TodoSuspendLambda : hb.i_2, ob.e {
    /**
     * Step of the state machine in invokeSuspend. It is 0 before the block starts, and each
     * suspension point stores 1 (or 2 in blocks 11 and 12) before its call, so a resume re-enters
     * the matching branch. Any other value makes the block throw IllegalStateException.
     */
    var label: Int = 0
    val id: Int
    /**
     * Writable because create stores the receiver here for id 11, and block 11 keeps its output
     * list here across suspension.
     */
    var third: Any? = null
    val fourth: Any?
    val fifth: Any?
    var second: Any? = null
    /**
     * Receiver slot for most blocks. Blocks 1, 8 and 14 overwrite it and second with values that
     * must outlive a suspension, such as a reference holder, the unregister handle or the undo
     * callback.
     */
    var first: Any? = null

    /**
     * Captures only the last three slots, so first and second stay null until create or
     * invokeSuspend fills them. Used by create for ids 1, 8 and the fallback block.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, completion: fb.d_2?, id: Int) : super(2, completion) {
        this.id = id
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Leaves first empty so create can put the receiver there right after construction.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: fb.d_2?, id: Int) : super(2, completion) {
        this.id = id
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: fb.d_2?,
        id: Int,
    ) : super(2, completion) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes the id at 11 and puts the items in fourth and the output list in fifth, which leaves
     * third free for the receiver that create supplies.
     */
    constructor(items: List<*>, collected: ArrayList<*>, completion: fb.d_2?) : super(2, completion) {
        this.id = 11
        this.fourth = items
        this.fifth = collected
    }

    /**
     * Fixes the id at 10. Block 5 calls this with a null completion and runs the result nested,
     * and create copies these four values into the instance that runs.
     */
    constructor(
        gestureScope: x_2,
        block: ob.f_2,
        callback: ob.c_2,
        pressScope: s0_2,
        completion: fb.d_2?,
    ) : super(2, completion) {
        this.id = 10
        this.second = gestureScope
        this.third = block
        this.fourth = callback
        this.fifth = pressScope
    }

    /**
     * Builds the instance that actually runs, copying the captures so each invoke starts at label
     * 0 with its own continuation. The receiver is kept in first for ids 2, 5, 6, 7, 9 and 10, in
     * second for id 8 and in third for id 11. Ids 0, 1, 3, 4, 12, 13 and the fallback ignore it.
     */
    override fun create(value: Any?, completion: fb.d_2): fb.d_2 {
        when (id) {
            0 -> return TodoSuspendLambda(first, second, third, fourth, fifth, completion, 0)
            // Uses the three-slot constructor, so first and second are not carried over; block 1
            // fills them itself before it suspends.
            1 -> return TodoSuspendLambda(third, fourth, fifth, completion, 1)
            2 -> {
                val lambda = TodoSuspendLambda(second, third, fourth, fifth, completion, 2)
                lambda.first = value
                return lambda
            }
            3 -> return TodoSuspendLambda(first, second, third, fourth, fifth, completion, 3)
            4 -> return TodoSuspendLambda(first, second, third, fourth, fifth, completion, 4)
            5 -> {
                val lambda = TodoSuspendLambda(second, third, fourth, fifth, completion, 5)
                lambda.first = value
                return lambda
            }
            6 -> {
                val lambda = TodoSuspendLambda(second, third, fourth, fifth, completion, 6)
                lambda.first = value
                return lambda
            }
            7 -> {
                val lambda = TodoSuspendLambda(second, third, fourth, fifth, completion, 7)
                lambda.first = value
                return lambda
            }
            8 -> {
                val lambda = TodoSuspendLambda(third, fourth, fifth, completion, 8)
                lambda.second = value
                return lambda
            }
            9 -> {
                val lambda = TodoSuspendLambda(second, third, fourth, fifth, completion, 9)
                lambda.first = value
                return lambda
            }
            10 -> {
                val lambda = TodoSuspendLambda(
                    second as x_2,
                    third as ob.f_2,
                    fourth as ob.c_2,
                    fifth as s0_2,
                    completion,
                )
                lambda.first = value
                return lambda
            }
            11 -> {
                val lambda = TodoSuspendLambda(fourth as List<*>, fifth as ArrayList<*>, completion)
                lambda.third = value
                return lambda
            }
            12 -> return TodoSuspendLambda(first, second, third, fourth, fifth, completion, 12)
            13 -> return TodoSuspendLambda(first, second, third, fourth, fifth, completion, 13)
            else -> return TodoSuspendLambda(third, fourth, fifth, completion, 14)
        }
    }

    /**
     * Each call works on a fresh copy from create, so running never advances this instance's own
     * label or slots. p_2.a is passed in as the initial result.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val lambda = create(receiver, continuation as fb.d_2) as TodoSuspendLambda
        if (id == 6) {
            // This block never completes normally, so the caller always sees a suspension.
            lambda.invokeSuspend(p_2.a)
            return gb.a_2.COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(p_2.a)
    }

    /**
     * Entry point for the first run and for every resume. result is what was delivered to the
     * pending suspension point, and each branch passes it to v5.f_2.r before using anything else.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (id) {
            0 -> {
                // Starts as the suspension marker. If the chain returns any other value, that
                // value is returned instead.
                var outcome: Any? = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the value the chain finally produced becomes this block's result.
                    v5.f_2.r(result)
                    outcome = result
                } else {
                    v5.f_2.r(result)
                    val request = first as l6.i_2
                    // Assembles the chain from the receiver request, the g field of second, a
                    // starting index of 0, the request again, and the third and fourth captures.
                    // The last argument is true only when fifth is non-null.
                    val chain = g6.i_2(
                        request,
                        (second as l_2).g,
                        0,
                        request,
                        third as m6.g_2,
                        fourth as d_2,
                        fifth != null,
                    )
                    // Set before the call so that, if chain.b suspends, the later resume enters
                    // the state-1 branch.
                    label = 1
                    val proceeded = chain.b(request, this)
                    if (proceeded !== outcome) {
                        outcome = proceeded
                    }
                }
                return outcome
            }
            1 -> {
                val done = p_2.a
                val lifecycle = third as m0_2
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                val jobRef: kotlin.jvm.internal.x_2
                val observerRef: kotlin.jvm.internal.x_2
                var failure: Throwable? = null
                if (state == 0) {
                    v5.f_2.r(result)
                    // A lifecycle that is already DESTROYED ends the block at once with Unit,
                    // without registering anything.
                    if (lifecycle.g() == o_2.DESTROYED) {
                        return done
                    }
                    // The holders let the observer publish the job it starts, and let cleanup find
                    // both the job and the observer however the block exits.
                    jobRef = kotlin.jvm.internal.x_2()
                    observerRef = kotlin.jvm.internal.x_2()
                    try {
                        val scope = fourth as f0_2
                        val block = fifth as androidx.room.d_2
                        // Saved in slots because locals do not survive suspension; the state-1
                        // branch reads them back from first and second.
                        first = jobRef
                        second = observerRef
                        label = 1
                        // The block parks on this continuation and resumes only when something
                        // completes it. The observer registered below is what holds it, so the
                        // observer's work decides when the block ends.
                        val continuation = yb.m_2(1, qb.a_2.u(this))
                        continuation.s()
                        // The observer receives ON_RESUME and ON_PAUSE as its two events, along
                        // with the job holder, the scope from fourth, the continuation, the value
                        // from hc.e.a() and the block from fifth.
                        val observer = androidx.lifecycle.f0_2(
                            n_2.ON_RESUME,
                            jobRef,
                            scope,
                            n_2.ON_PAUSE,
                            continuation,
                            hc.e.a(),
                            block,
                        )
                        // Stored before registering, so cleanup can still remove the observer if
                        // lifecycle.a throws after adding it.
                        observerRef.a = observer
                        lifecycle.a(observer)
                        // If the continuation already holds a result, the block falls through to
                        // cleanup at once instead of returning the marker.
                        if (continuation.r() === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerRef = second as kotlin.jvm.internal.x_2
                    jobRef = first as kotlin.jvm.internal.x_2
                    try {
                        v5.f_2.r(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs on normal completion, on a failure caught here and after any
                // resume. A job left in the holder is cancelled, the observer is removed, and only
                // then is the failure rethrown.
                val job = jobRef.a as g1_2?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.a as r_2?
                if (observer != null) {
                    lifecycle.j(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return done
            }
            2 -> {
                val database = second as t_2
                var done: Any? = p_2.a
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    val scope = first as f0_2
                    // signals is created before the observer so the observer can be built on it.
                    // done (Unit) is handed to signals.i before the producer is launched.
                    val signals = cb.f0_2.a(-1, 0, 6)
                    // The observer is built from the table name array in fourth and the signals
                    // channel.
                    val observer = d0.p_2(fourth as Array<String>, signals)
                    signals.i(done)
                    // If the receiver's context carries an element under b0_2.c, its a_3 becomes
                    // the launch context; otherwise a context is derived from the database.
                    val transaction = scope.e().get(b0_2.c) as b0_2?
                    val context = if (transaction != null) transaction.a_3 else cb.f0_2.x(database)
                    val results = cb.f0_2.a(0, 0, 7)
                    // Launches a4_2 with the database, observer, signals, the Callable in fifth
                    // and the results channel. The 2 is forwarded unchanged to g0.v.
                    g0.v(
                        scope,
                        context,
                        a4_2(second as t_2, observer, signals, fifth as Callable<*>, results, null, 1),
                        2,
                    )
                    // The collector in third is fed from results through bc.g0.g. The block's
                    // result stays Unit unless that call suspends.
                    val collector = third as bc.i_2
                    label = 1
                    val emitted = bc.g0.g(collector, results, true, this)
                    if (emitted === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            3 -> {
                val fieldState = first as a1_2
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        v5.f_2.r(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    v5.f_2.r(result)
                    try {
                        // Builds a flow around the state holder in second and collects it with a
                        // b0.q_2 collector over fieldState and the third, fourth and fifth
                        // captures.
                        val flow = o0.d_2.X(b0.p_2(0, second as u0_2))
                        val collector = b0.q_2(fieldState, third as a0_2, fourth as k0_2, fifth as m_2, 0)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs on every exit — normal end, caught failure or failed resume — and before
                // any rethrow, so fieldState always reaches w0_2.g.
                w0_2.g(fieldState)
                if (failure != null) {
                    throw failure
                }
                return p_2.a
            }
            4 -> {
                var done: Any? = p_2.a
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    // Takes a requester from first, the current value from second, the delegate
                    // inside third, the layout inside fourth and the offset mapping from fifth.
                    val requester = first as y.c_2
                    val value = second as z_2
                    val textDelegate = (third as a1_2).a
                    val layout = (fourth as c2_2).a
                    val offsetMapping = fifth as s_2
                    label = 1
                    // The value's b field goes through i0.d and then through the mapping in fifth,
                    // giving the offset used to pick a rectangle from the layout.
                    val offset = offsetMapping.e(i0.d(value.b))
                    val rect: g1.d_2
                    // An offset inside the text uses its own rectangle. An offset at or past the
                    // end falls back to the one before it: with text length 5, offset 5 uses 4.
                    if (offset < layout.a.a.a.length) {
                        rect = layout.b(offset)
                    } else if (offset != 0) {
                        rect = layout.b(offset - 1)
                    } else {
                        // Only offset 0 in an empty text reaches this branch. The rectangle's
                        // first three coordinates are 0, 0 and 1, and the last is the low 32 bits
                        // of the packed value, so 0x0000000A00000014 gives 20.
                        val size = m1_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
                        rect = g1.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    // The chosen rectangle goes to the requester. The result is Unit unless that
                    // call suspends.
                    val outcome = requester.a(rect, this)
                    if (outcome === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            5 -> {
                var done: Any? = p_2.a
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    val gestureScope = first as x_2
                    // Wraps second, third and fourth into a drag block, and fifth into a tap
                    // callback with x0_2 tag 1.
                    val dragBlock = s1_2(second as dc.e, third as u0_2, fourth as s.i_2, null)
                    val tapCallback = x0_2(1, fifth as u0_2)
                    label = 1
                    // The id 10 instance receives the receiver, both callbacks and a new s0_2
                    // built on the same receiver, and g0.h runs it nested. This block resumes only
                    // after that nested run ends.
                    val pressScope = s0_2(gestureScope)
                    val outcome = g0.h(TodoSuspendLambda(gestureScope, dragBlock, tapCallback, pressScope, null), this)
                    if (outcome === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            6 -> {
                val holder = fourth as d0.c_2
                val host = second as i1_2
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                val failure: Throwable
                if (state == 0) {
                    v5.f_2.r(result)
                    val scope = first as f0_2
                    // The observer and the session are both built from host.a; the session also
                    // gets a d0.b_2 wrapping fifth.
                    val observer = d0.p_2(host.a)
                    val session = u_2(host.a, d0.b_2(fifth as q_2), observer)
                    // The extra launch of h1_2 on the receiver scope happens only while c0.d_2.a
                    // is true.
                    if (c0.d_2.a) {
                        g0.v(scope, null, h1_2(holder, observer, null, 12), 3)
                    }
                    // The optional callback in third sees the session before it is published in
                    // holder.c.
                    val onSession = third as ob.c_2?
                    if (onSession != null) {
                        onSession.invoke(session)
                    }
                    // holder.c points to the session for as long as the block is parked, and is
                    // cleared just before the block exits by throwing.
                    holder.c = session
                    failure = try {
                        label = 1
                        // Whatever host.a returns, the block reports suspension. A throw from
                        // host.a is caught here and rethrown after holder.c is cleared.
                        host.a(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    failure = try {
                        v5.f_2.r(result)
                        // A resume, with a value or with a failure, ends in a throw, so this block
                        // only ever leaves by exception.
                        throw a4.g_2()
                    } catch (e: Throwable) {
                        e
                    }
                }
                holder.c = null
                throw failure
            }
            7 -> {
                var outcome: Any? = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                    outcome = result
                } else {
                    v5.f_2.r(result)
                    val scope = first as f0_2
                    // The wrapper bundles the receiver, third, fourth, the block in second and the
                    // atomic reference in fifth.
                    val wrapper = k4.b0_2(
                        scope,
                        third as y_2,
                        fourth as f0_2,
                        second as ob.e,
                        fifth as AtomicReference<*>,
                    )
                    val block = second as ob.e
                    label = 1
                    // The block in second runs with the wrapper as its receiver. Its return value,
                    // or the marker, becomes this block's result; after a resume, the delivered
                    // value is returned unchanged.
                    val invoked = block.invoke(wrapper, this)
                    if (invoked !== outcome) {
                        outcome = invoked
                    }
                }
                return outcome
            }
            8 -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                val job: g1_2
                val unregister: com.google.firebase.crashlytics.b_2
                var failure: Throwable? = null
                if (state == 0) {
                    v5.f_2.r(result)
                    // job comes from g0.n applied to the receiver's e(), and is what gets recorded
                    // in recomposer.d below.
                    job = g0.n((second as f0_2).e())
                    val recomposer = third as o1_2
                    // All checks and the store happen under recomposer.c. A stored close cause is
                    // rethrown, a state at or below ShuttingDown throws, and a d that is already
                    // set throws, so only one job is recorded at a time.
                    synchronized(recomposer.c) {
                        val closeCause = recomposer.e
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.s.value as l1_2).compareTo(l1_2.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.d = job
                        recomposer.t()
                    }
                    // The observer built on the recomposer is added to y0.m_2.g under the y0.m_2.b
                    // lock. unregister wraps the same observer so the exit path can undo the
                    // registration.
                    val applyObserver = a1.n_2(third as o1_2, 14)
                    y0.m_2.f(y0.l_2.c)
                    synchronized(y0.m_2.b) {
                        y0.m_2.g = cb.o_2.b0(y0.m_2.g, applyObserver)
                    }
                    unregister = com.google.firebase.crashlytics.b_2(applyObserver, 23)
                    val info = (third as o1_2).v
                    // Adds info as the new last entry of the linked structure in o1_2.w. On first
                    // use it becomes both ends, with two empty links. Otherwise the old last entry
                    // is linked forward to info and info back to it. An entry that is already
                    // present leaves the value as it was.
                    while (true) {
                        val running = o1_2.w
                        var current: Any? = running.value as r0.b_2
                        var updated = current as u0.b_2
                        val empty = v0.b_2.a
                        val links = updated.c
                        if (!links.containsKey(info)) {
                            if (updated.isEmpty()) {
                                val newLinks = links.a(info, u0.a_2(empty, empty))
                                updated = u0.b_2(info, info, newLinks)
                            } else {
                                val last = updated.b
                                val lastLink = links.get(last)!! as u0.a_2
                                val newLinks = links.a(last, u0.a_2(lastLink.a, info)).a(info, u0.a_2(last, empty))
                                updated = u0.b_2(updated.a, info, newLinks)
                            }
                        }
                        // A value is written only if it changed. When h returns false, the loop
                        // starts over from a fresh read and rebuilds the value.
                        if (current !== updated) {
                            val nullMarker = cc.c_2.b
                            // A null current is swapped for cc.c_2.b before being passed to h.
                            if (current == null) {
                                current = nullMarker
                            }
                            if (!running.h(current, updated)) {
                                continue
                            }
                        }
                        val afterRun = try {
                            val owner = third as o1_2
                            // The list from owner.w() is taken under the lock, and q() is called
                            // on each entry outside it.
                            val toRecompose = synchronized(owner.c) {
                                owner.w()
                            }
                            val size = toRecompose.size
                            for (i in 0 until size) {
                                (toRecompose[i] as o0.t_2).q()
                            }
                            // Before running the k2_2 block over fourth and fifth, job and
                            // unregister are saved in slots so the resume path can still clean up.
                            val block = k2_2(fourth as n1_2, fifth as q0_2, null, 23)
                            second = job
                            first = unregister
                            label = 1
                            g0.h(block, this)
                        } catch (e: Throwable) {
                            // A throw before or during the nested run skips straight to cleanup
                            // with the failure kept.
                            failure = e
                            break
                        }
                        if (afterRun === suspended) {
                            return suspended
                        }
                        break
                    }
                } else {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    unregister = first as com.google.firebase.crashlytics.b_2
                    job = second as g1_2
                    try {
                        v5.f_2.r(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup on every exit: the registration is undone, recomposer.d is cleared only
                // if it still holds this job, t() runs under the lock, and p0_2.b gets info before
                // any failure is rethrown.
                unregister.e()
                val recomposer = third as o1_2
                synchronized(recomposer.c) {
                    if (recomposer.d === job) {
                        recomposer.d = null
                    }
                    recomposer.t()
                }
                p0_2.b((third as o1_2).v)
                if (failure != null) {
                    throw failure
                }
                return p_2.a
            }
            9 -> {
                val config = fourth as q.e
                val node = third as q.j_2
                val detector = second as a2_2
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    val scope = first as j1_2
                    // detector.e is set from the node and config before detector.a runs, so both
                    // callbacks built below can read it.
                    detector.e = q.j_2.F0(node, config)
                    // onStart gets the node, the job in fifth and the receiver; onDelta gets the
                    // node, the detector and the config. Both go to detector.a.
                    val onStart = b0.i_2(node, fifth as g1_2, scope, 15)
                    val onDelta = k3_2(node, detector, config, 4)
                    label = 1
                    if (detector.a(onStart, onDelta, this) === suspended) {
                        return suspended
                    }
                }
                return p_2.a
            }
            10 -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    val scope = first as f0_2
                    val gestureScope = second as x_2
                    // Combines the receiver with the two callbacks and the s0_2 captured by block
                    // 5 into an r1_2, then hands it to j0.a_2.n together with the scope in second.
                    val detector = r1_2(scope, third as ob.f_2, fourth as ob.c_2, fifth as s0_2, null)
                    label = 1
                    if (j0.a_2.n(gestureScope, detector, this) === suspended) {
                        return suspended
                    }
                }
                return p_2.a
            }
            11 -> {
                val state = label
                val outcome: Any?
                val collected: MutableList<Any?>
                val iterator: Iterator<*>
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // On resume, the iterator and output list come back from first and third.
                        // In state 2 the delivered value becomes the result.
                        iterator = first as Iterator<*>
                        collected = third as MutableList<Any?>
                        v5.f_2.r(result)
                        outcome = result
                    } else {
                        // In state 1 the result held before suspending is restored from second,
                        // and a true result adds one entry to the list.
                        outcome = second
                        iterator = first as Iterator<*>
                        collected = third as MutableList<Any?>
                        v5.f_2.r(result)
                        if (result as Boolean) {
                            collected.add(t3.e(1, null))
                            third = collected
                            first = iterator
                            second = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    v5.f_2.r(result)
                    // Before the first element, the result is whatever create put in third; with
                    // no elements it is returned unchanged.
                    outcome = third
                    val items = fourth as List<*>
                    collected = fifth as ArrayList<Any?>
                    iterator = items.iterator()
                }
                if (!iterator.hasNext()) {
                    return outcome
                }
                // Only null elements are accepted, and processing one always fails.
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                // Saved before going on, so a later resume finds the iterator, the list and the
                // result.
                third = collected
                first = iterator
                second = outcome
                label = 1
                throw NullPointerException()
            }
            12 -> {
                var done: Any? = p_2.a
                val pagerState = second as w_2
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    // third is the base date, the receiver in first is the target date, and
                    // fourth's ordinal picks the unit.
                    val baseDate = third as LocalDate
                    val scale = fourth as CalendarScale
                    val targetDate = first as LocalDate
                    // Ordinal 0 counts days, 2 counts calendar months, 3 takes the difference of
                    // the year numbers, and any other ordinal throws. For example, a target three
                    // days before the base gives -3 at ordinal 0.
                    val distance: Long = when (scale.ordinal) {
                        0 -> ChronoUnit.DAYS.between(baseDate, targetDate)
                        1 -> {
                            val unit = ChronoUnit.WEEKS
                            val weekStart = DayOfWeek.MONDAY
                            // Both dates move to the Monday of their Monday-to-Sunday week, so two
                            // dates in the same week give 0 and any count is in whole weeks.
                            val baseWeek = baseDate.with(weekStart)
                            val targetWeek = targetDate.with(weekStart)
                            unit.between(baseWeek, targetWeek)
                        }
                        2 -> ChronoUnit.MONTHS.between(YearMonth.from(baseDate), YearMonth.from(targetDate))
                        3 -> (targetDate.year - baseDate.year).toLong()
                        else -> throw a4.g_2()
                    }
                    // Pages are offset so that dates before the base date still map to non-negative pages.
                    val page = j0.f_2.r(distance.toInt() + 400000, 0, 2147483646)
                    // Nothing happens when the pager's t already equals page. Otherwise fifth is
                    // updated first and the pager is moved afterwards.
                    if ((pagerState.t.value as Number).toInt() != page) {
                        (fifth as u0_2).value = page
                        // A gap of exactly one, such as 400000 to 400001, uses w_2.g under label
                        // 1. Any larger gap, such as 400000 to 400005, uses w_2.s under label 2.
                        // Both resume through the same branch.
                        if (Math.abs((pagerState.t.value as Number).toInt() - page) == 1) {
                            label = 1
                            if (w_2.g(pagerState, page, this) !== suspended) {
                                return done
                            }
                        } else {
                            label = 2
                            if (w_2.s(pagerState, page, this) !== suspended) {
                                return done
                            }
                        }
                        done = suspended
                    }
                }
                return done
            }
            13 -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    val pagerState = first as w_2
                    // The flow built on the pager state passes through bc.g0.f before collection.
                    // The collector carries the callback, the holder in third, the base date and
                    // the scale, with tag 3.
                    val pages = bc.g0.f(o0.d_2.X(c.d_2(pagerState, 2)))
                    val collector = b0.q_2(
                        second as ob.c_2,
                        third as u0_2,
                        fourth as LocalDate,
                        fifth as CalendarScale,
                        3,
                    )
                    label = 1
                    if (pages.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return p_2.a
            }
            else -> {
                var pendingTodo = third as u0_2
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val state = label
                val snackbarResult: Any?
                val onUndo: ob.a_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pendingTodo = second as u0_2
                    onUndo = first as ob.a_2
                    v5.f_2.r(result)
                    snackbarResult = result
                } else {
                    v5.f_2.r(result)
                    val todo = pendingTodo.value as Todo?
                    if (todo == null) {
                        return p_2.a
                    }
                    val snackbarHost = fourth as z5_2
                    onUndo = fifth as ob.a_2
                    val message = "\u5df2\u5220\u9664\u300c" + todo.title + "\u300d"
                    // onUndo and pendingTodo go into slots so they are still available when the
                    // host call returns after suspending.
                    first = onUndo
                    second = pendingTodo
                    label = 1
                    // The host, the message and the flag 4 go to z5_2.b, and its result is checked
                    // below.
                    snackbarResult = z5_2.b(snackbarHost, message, this, 4)
                    if (snackbarResult === suspended) {
                        return suspended
                    }
                }
                // onUndo runs only when the result equals g6_2.ActionPerformed; any other result
                // skips it.
                if (snackbarResult as g6_2 == g6_2.ActionPerformed) {
                    onUndo.invoke()
                }
                pendingTodo.value = null
                return p_2.a
            }
        }
    }
}

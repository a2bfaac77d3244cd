/*
 * A one-argument function that runs one of thirty branches chosen by kind. The target holds the
 * object each branch acts on, and the receiver is the call argument. Kinds 0 to 28 have their own
 * branch, and any other kind dispatches a pointer event. Each branch casts target and receiver to
 * the types it needs, so the kind must match the target passed in at construction. Most branches
 * return Unit, while the toString, scroll, list, size, color and disposer branches return values
 * the caller uses.
 */
package app.callbacks

import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.animation.FloatAnimation
import app.animation.FloatVector4
import app.cache.JournalCache
import app.channels.ClosablePort
import app.channels.SignalChannel
import app.collections.BaseCollection
import app.collections.BaseMap
import app.colorspace.ColorSpaceModel
import app.colorspace.ColorSpaceSet
import app.containers.CompactList
import app.coroutines.BuildersKt
import app.coroutines.CancellableContinuation
import app.coroutines.Job
import app.drawing.DrawingScope
import app.effects.ScopeCallback
import app.futures.FutureBridge
import app.geometry.PackedOffset
import app.gestures.FloatSource
import app.graphics.ColorFactory
import app.graphics.ColorValue
import app.graphics.GraphicsCanvas
import app.graphics.LayerProperties
import app.graphics.LayerScope
import app.graphics.TransformMatrix
import app.input.EventDispatcher
import app.input.PointerInputEvent
import app.layers.DrawLayer
import app.layout.NodeOwners
import app.layout.PlacedNode
import app.material.DragController
import app.material.DragStartJob
import app.material.ScaleMath
import app.nodes.TrackedScope
import app.runtime.EffectScope
import app.runtime.ValueState
import app.selection.HandleInfo
import app.selection.HandlePosition
import app.selection.SelectionSemantics
import app.semantics.ElementRole
import app.semantics.PropertyReceiver
import app.semantics.SemanticsSetters
import app.sync.SyncPermit
import app.text.HandleKind
import app.text.TextScrollState
import app.textfield.ConnectionDelegate
import app.textinput.ClosableConnection
import app.textinput.EditOperation
import app.transition.SizeTransition
import app.unit.PackedSize
import app.work.TaskTracker
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

public class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    public override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                receiver as EffectScope
                // The scope is only type-checked; the returned disposer wraps the target owner
                // with kind 0.
                return EffectDisposer(target as EffectOwner, 0)
            }
            1 -> {
                // Only the first write after a reset sends a signal.
                if (SnapshotWriteGate.sent.compareAndSet(false, true)) {
                    (target as SignalChannel<Unit>).trySend(Unit)
                }
                return Unit
            }
            2 -> {
                val scope = receiver as DrawingScope
                val widget = target as DrawLayerOwner
                val canvas = scope.drawContext.canvas
                val drawBlock = widget.drawBlock
                // With no draw block set nothing is drawn; the current layer may be null and is
                // passed as is.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, scope.drawContext.layer as DrawLayer?)
                }
                return Unit
            }
            3 -> {
                val dispatcher = receiver as ClosableConnection
                // The dispatcher's own delegate is closed and cleared before the dispatcher is
                // removed from the owner's list.
                val old = dispatcher.delegate
                if (old != null) {
                    dispatcher.closeDelegate(old)
                    dispatcher.delegate = null
                }
                val owner = target as InputSession
                val list = owner.connections
                val size = list.size
                var index = -1
                if (size > 0) {
                    val content = list.content
                    for (i2 in 0 until size) {
                        // Entries are weak references, so a cleared entry yields null and never
                        // matches, and only the first matching slot is removed.
                        val slotRef: Any? = (content[i2] as WeakReference<*>).get()
                        if (slotRef == dispatcher) {
                            index = i2
                            break
                        }
                    }
                }
                if (index >= 0) {
                    list.removeAt(index)
                }
                // This runs whenever the list ends up empty, including when it was already empty
                // or no entry matched.
                if (list.isEmpty()) {
                    owner.onAllConnectionsClosed.invoke()
                }
                return Unit
            }
            4 -> {
                val canvas = receiver as GraphicsCanvas
                (target as Function2<Any?, Any?, Any?>).invoke(canvas, null)
                return Unit
            }
            5 -> {
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            6 -> {
                receiver as PropertyReceiver
                val queue = target as HandlePosition
                receiver.set(
                    SelectionSemantics.handleInfoKey,
                    HandleInfo(HandleKind.Cursor, queue.position(), 2, true)
                )
                return Unit
            }
            7 -> {
                val floats = (receiver as TransformMatrix).values
                val leaf = target as PlacedNode
                // A detached node leaves the matrix values unchanged.
                if (leaf.isAttached()) {
                    NodeOwners.requireOwner(leaf).transformToScreen(leaf, floats)
                }
                return Unit
            }
            8 -> {
                // Returns the step actually applied. With offset 90, maximum 100 and step 20, the
                // step shrinks to 10 and the offset becomes 100. With offset 5 and step -8, the
                // step becomes -5 and the offset 0.
                var step = (receiver as Number).toFloat()
                val range = target as TextScrollState
                val current = range.offset
                val next = current.floatValue + step
                val max = range.maxOffset
                // Keeps the offset between zero and the maximum.
                if (next > max.floatValue) {
                    step = max.floatValue - current.floatValue
                } else if (next < 0.0f) {
                    step = -current.floatValue
                }
                current.floatValue = current.floatValue + step
                return step
            }
            // The identity check prints a placeholder when the collection contains itself, which
            // stops toString from recursing forever.
            9 -> return if (receiver === (target as BaseCollection<*>)) "(this Collection)" else receiver.toString()
            10 -> {
                receiver as Map.Entry<*, *>
                val mapLocal = target as BaseMap<*, *>
                return buildString {
                    // Key and value are checked separately, so an entry whose key or value is the
                    // map itself prints the placeholder in that spot.
                    append(if (receiver.key === mapLocal) "(this Map)" else receiver.key.toString())
                    append('=')
                    append(if (receiver.value === mapLocal) "(this Map)" else receiver.value.toString())
                }
            }
            11 -> {
                val operation = receiver as EditOperation
                val context = target as ConnectionDelegate
                context.applyEdit(operation)
                return Unit
            }
            12 -> {
                (target as ClosablePort<*>).close(null)
                return Unit
            }
            13 -> {
                (target as JournalCache).hasJournalErrors = true
                return Unit
            }
            14 -> {
                receiver as TrackedScope
                val callback = (target as ScopeCallback)
                callback.invoke(receiver)
                // The finish call runs only after the callback returns, so a callback that throws
                // leaves the scope unfinished.
                receiver.finish()
                return Unit
            }
            15 -> {
                receiver as LayerScope
                val scope = target as ShadowGraphicsLayerElement
                val elevation = scope.elevation.value
                // Elevation is scaled by density, so an elevation of 4 at density 2.5 gives a
                // shadow elevation of 10.
                receiver.setShadowElevation(receiver.graphicsDensity.density * elevation)
                receiver.setShape(scope.shape)
                receiver.setClip(scope.clip)
                receiver.setAmbientShadowColor(scope.ambientColor)
                receiver.setSpotShadowColor(scope.spotColor)
                return Unit
            }
            16 -> {
                // Only a non-null throwable cancels the signal; null leaves it untouched.
                if ((receiver as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                return Unit
            }
            17 -> {
                receiver as PropertyReceiver
                val sheet = target as ElementRole
                SemanticsSetters.setRole(receiver, sheet.value)
                return Unit
            }
            18 -> {
                val destination = receiver as MutableList<Any?>
                val source = target as FloatSource
                destination.add(source.invoke() as Float?)
                // Always returns true after appending, even when the source yields null.
                return true
            }
            19 -> {
                val layer = receiver as LayerScope
                val properties = target as LayerProperties
                layer.setScaleX(properties.scaleX)
                layer.setScaleY(properties.scaleY)
                layer.setAlpha(properties.alpha)
                // Translation and camera distance are written directly and flagged as changed.
                val translationX = properties.translationX
                // Each mask bit is set only when the value really differs, so reapplying equal
                // values leaves the mask as it was.
                if (layer.translationX != translationX) {
                    layer.mutatedFields = layer.mutatedFields or 0x8
                    layer.translationX = translationX
                }
                val translationY = properties.translationY
                if (layer.translationY != translationY) {
                    layer.mutatedFields = layer.mutatedFields or 0x10
                    layer.translationY = translationY
                }
                layer.setShadowElevation(properties.shadowElevation)
                val cameraDistance = properties.cameraDistance
                if (layer.cameraDistance != cameraDistance) {
                    layer.mutatedFields = layer.mutatedFields or 0x800
                    layer.cameraDistance = cameraDistance
                }
                layer.setTransformOrigin(properties.transformOrigin)
                layer.setShape(properties.shape)
                layer.setClip(properties.clip)
                layer.setAmbientShadowColor(properties.ambientShadowColor)
                layer.setSpotShadowColor(properties.spotShadowColor)
                return Unit
            }
            20 -> {
                (target as SyncPermit).release()
                return Unit
            }
            21 -> return if (receiver === (target as CompactList<*>)) "(this)" else receiver.toString()
            22 -> {
                val tracker = target as TaskTracker
                // Both writes happen under the tracker lock, so code that also takes the lock sees
                // the new state and the cleared result together.
                synchronized(tracker.lock) {
                    tracker.state = 5
                    tracker.pendingResult = null
                }
                return Unit
            }
            23 -> {
                val job = target as Job
                // Cancels the job with no cause; the receiver is ignored.
                job.cancel(null)
                return Unit
            }
            24 -> {
                val offset = (receiver as PackedOffset).packedValue
                val ctrl = target as DragController
                // The packed offset goes unchanged into the job started in the controller's scope.
                BuildersKt.launch(ctrl.coroutineScope, null, DragStartJob(ctrl, offset, null, 1), 3)
                return Unit
            }
            25 -> {
                val layer = receiver as LayerScope
                val scale = ((target as FloatAnimation).value as Number).toFloat()
                val dx = ScaleMath.scaledExtent(layer, scale)
                val dy = ScaleMath.baseExtent(layer, scale)
                // Vertical scale is the ratio of the two extents, so 50 over 100 gives 0.5. A zero
                // base extent gives 1 instead of dividing by zero.
                layer.setScaleY(if (dy == 0.0f) 1.0f else dx / dy)
                layer.setTransformOrigin(ScaleMath.transformOrigin)
                return Unit
            }
            26 -> {
                val owner = (target as SizeTransition).targetSizes.get(receiver) as ValueState<*>?
                val snap = if (owner != null) (owner.value as PackedSize).packedValue else 0L
                return PackedSize(snap)
            }
            27 -> {
                val vector = receiver as FloatVector4
                // Components are clamped to Oklab ranges before the color is built: lightness and
                // alpha to 0..1, and the two chroma axes to -0.5..0.5, so a v3 of 0.7 becomes 0.5.
                // The Oklab color is then converted to the target color space.
                val lightness = vector.v2.coerceIn(0.0f, 1.0f)
                val greenRed = vector.v3.coerceIn(-0.5f, 0.5f)
                val blueYellow = vector.v4.coerceIn(-0.5f, 0.5f)
                val alpha = vector.v1.coerceIn(0.0f, 1.0f)
                val converted = ColorValue.convert(
                    ColorFactory.color(lightness, greenRed, blueYellow, alpha, ColorSpaceSet.oklab),
                    target as ColorSpaceModel
                )
                return ColorValue(converted)
            }
            28 -> {
                receiver as Throwable?
                val summary = target as FutureBridge
                if (receiver != null) {
                    // Cancellation cancels the future. Other errors set its exception, using the
                    // cause when there is one, so a wrapper with cause X stores X.
                    if (receiver is CancellationException)
                        summary.future.cancel(true)
                    else
                        summary.future.setException(receiver.cause ?: receiver)
                } else if (!summary.future.isDone) {
                    throw IllegalArgumentException(
                        "Failed requirement.",
                    )
                }
                return Unit
            }
            else -> {
                val event = receiver as PointerInputEvent
                val dispatcher = target as EventDispatcher
                // The optional listener is called only after the dispatcher has handled the event.
                dispatcher.dispatch(event)
                val listener = dispatcher.onEvent
                if (listener != null) {
                    listener.invoke(event)
                }
                return Unit
            }
        }
    }
}

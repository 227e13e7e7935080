/*
 * Bundles several unrelated callbacks in one class whose single untyped field, obj, holds whatever
 * object the chosen constructor stored, and each method casts obj to the type it needs. Depending
 * on that object, it logs profile install results and passes the code to a receiver, keeps a UI
 * state flow whose updates follow a priority rule, hides the keyboard or moves focus for a view,
 * writes traced requests through a session, and schedules or cancels delayed steps on a queue's
 * handler. Calling a method on an instance built around a different object fails at the cast, so
 * callers must pair each method with the matching constructor.
 */
package app.profile

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.ResultCallback
import codec.Codecs
import errors.UnknownStateException
import focus.FocusTask
import java.io.InputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import nodes.Entry
import nodes.Node
import nodes.Observer
import nodes.Queue
import nodes.ScopedNode
import nodes.Step
import presenter.NodePresenter
import presenter.PreparationComposables
import presenter.TabSelectAction
import profiling.ProfileCallback
import stream.RequestWriter
import stream.Session
import support.ColumnList
import support.ComposeHost
import support.StepListener
import support.StepRunnable
import tracing.Tracer
import transport.RequestSink
import uistate.Final
import uistate.Idle
import uistate.Loading
import uistate.Ranked
import uistate.UiState

open class ProfileInstallAdapter : ResultCallback, StepListener,
    PreparationComposables, Observer,
    TabSelectAction, ProfileCallback {
    /**
     * Each constructor sets this once; it picks what the id constructor stores in obj and whether
     * toString formats obj as key/value pairs.
     */
    @JvmField
    val _id: Int

    /**
     * The type held here depends on the constructor or on later assignment, and a method that
     * casts it to another type throws.
     */
    @JvmField
    var obj: Any? = null

    /**
     * Only valid when obj is a MutableStateFlow, as the id 5 constructor creates.
     */
    val state: UiState
        get() = (obj as MutableStateFlow<UiState>).value

    /**
     * The flag is ignored and obj stays null.
     */
    constructor(id: Int, flag: Boolean) {
        this._id = id
    }

    constructor(value: Any?, id: Int) {
        this._id = id
        obj = value
    }

    /**
     * For example, id 5 starts a flow at Idle, 17 nests a fresh instance with id 16, 24 leaves obj
     * null, and any other id gets an AtomicInteger at zero.
     */
    constructor(id: Int) {
        this._id = id
        obj = when (id) {
            5 -> MutableStateFlow<UiState>(Idle)
            17 -> ProfileInstallAdapter(16, false)
            24 -> null
            else -> AtomicInteger(0)
        }
    }

    /**
     * The items are copied into an array that toString reads as alternating keys and values.
     */
    constructor(list: ColumnList) {
        this._id = 13
        val items = list.items
        obj = items.toTypedArray()
    }

    /**
     * Held weakly so the holder can still be garbage collected.
     */
    constructor(holder: SaveableStateHolder) {
        this._id = 18
        obj = WeakReference(holder)
    }

    /**
     * Only the scope is stored; name and callback are not kept.
     */
    constructor(name: String, callback: Function1<*, *>, scope: CoroutineScope) {
        this._id = 6
        obj = scope
    }

    fun setState(newState: UiState) {
        val stateFlow = obj as MutableStateFlow<UiState>
        // Retries when another thread changed the value between the read and compareAndSet, so no
        // update is computed from a stale state; e.g. a Ranked current value of priority 3 stays
        // for a new priority of 3 and is replaced by priority 4.
        do {
            val currentState = stateFlow.value
            // final states and updates of lower or equal priority keep the current value
            val nextState = when (currentState) {
                is Loading, Idle -> newState
                is Ranked -> if (newState.priority <= currentState.priority) currentState else newState
                is Final -> currentState
                else -> throw UnknownStateException(0)
            }
        } while (!stateFlow.compareAndSet(currentState, nextState))
    }

    /**
     * Clears obj so the stream is handed out once; a second call returns null.
     */
    fun takeInputStream(): InputStream? {
        val inputStream = this.obj as InputStream?
        this.obj = null
        return inputStream
    }

    override fun onCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Code 9 and any unlisted code log an empty message; the throwable must be a Throwable or
     * null, or the cast throws.
     */
    override fun onResult(resultCode: Int, throwable: Serializable?) {
        val resultMsg = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors together with the throwable.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultMsg)
        } else {
            Log.e("ProfileInstaller", resultMsg, throwable as Throwable?)
        }
        (this.obj as ProfileInstallReceiver).setResultCode(resultCode)
    }

    fun hideKeyboard() {
        val view = this.obj as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun toString(): String {
        val str: String
        when (this._id) {
            13 -> {
                // Pairs are counted by integer division, so an odd trailing key is dropped; e.g.
                // [a, 1, b, 2, c] prints "a: 1" and "b: 2".
                val keyValues = this.obj as Array<String?>
                val sb = StringBuilder()
                val size = keyValues.size / 2
                for (i in 0..<size) {
                    sb.append(keyValues.getOrNull(i * 2)).append(": ").append(keyValues.getOrNull(i * 2 + 1))
                        .append("\n")
                }
                str = sb.toString()
            }

            else -> return super.toString()
        }
        return str
    }

    /**
     * A text-editing view takes focus itself; otherwise the root's current focus, then its content
     * view, is used, and the FocusTask is posted only if that view's window has focus.
     */
    fun requestViewFocus() {
        val view = this.obj as View?
        if (view != null) {
            var findFocus: View?
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                findFocus = view
            } else {
                findFocus = view.getRootView().findFocus()
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById<View?>(android.R.id.content)
            }
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(FocusTask(findFocus, 8))
            }
        }
    }

    fun updateFlag(flag: Boolean) {
        val stateContainer = obj as ComposeHost
        stateContainer.updater.update(stateContainer.key, flag)
    }

    /**
     * Removes only callbacks posted with this node as token, which is how scheduleStep posts them.
     */
    override fun cancel(node: Node?, step: Step?) {
        (obj as Queue).handler.removeCallbacksAndMessages(node)
    }

    fun writeRequest(sink: RequestSink?, payload: ByteArray?) {
        Tracer.startTask()
        try {
            val session = this.obj as Session
            var path = "/" + session.endpoint.path
            // The payload is Base64-encoded into the query string and the session is marked as
            // having a body.
            if (payload != null) {
                session.bodyAttached = true
                path = path + "?" + Codecs.Base64.encode(payload)
            }
            synchronized(session.writer.lock) {
                RequestWriter.write(session.writer, sink, path)
            }
        } catch (e1: Throwable) {
            // On failure the same Tracer.impl access still runs, and any error it raises is
            // attached as suppressed so the original error is the one rethrown.
            try {
                Tracer.impl.javaClass
            } catch (e2: Throwable) {
                e1.addSuppressed(e2)
            }
            throw e1
        }
        // closes the traced section
        Tracer.impl.javaClass
    }

    override fun scheduleStep(node: Node?, step: Step?) {
        val queue = obj as Queue
        val handler = queue.handler
        // A null token removes every pending callback, including those of other nodes.
        handler.removeCallbacksAndMessages(null)
        val entries = queue.entries
        val count: Int = entries.size
        // position of the entry that holds the node
        var lastIndexOf = -1
        var i = 0
        while (true) {
            if (i >= count) {
                break
            }
            // Identity comparison: the first entry holding this exact node wins; with no match
            // nothing is posted.
            if (node === entries.get(i).node) {
                lastIndexOf = i
                break
            }
            i++
        }
        if (lastIndexOf == -1) {
            return
        }
        val lastIndex: Int = lastIndexOf + 1
        var entryAtIndex: Entry? = null
        // With entries [A, B, C], node B yields entry C, while node C yields null.
        if (lastIndex < entries.size) {
            entryAtIndex = entries.get(lastIndex)
        }
        val runnable: Runnable = StepRunnable(this, entryAtIndex, step, node, 5)
        val uptimeMillis: Long = SystemClock.uptimeMillis()
        // Runs 200 ms later, tokened by the node so cancel can remove it.
        queue.handler.postAtTime(runnable, node, uptimeMillis + 200L)
    }

    override fun onRemoved(node: Node?, forget: Boolean) {
        if (node is ScopedNode) {
            // A scoped node's lock is released before the callback is told.
            node.state.lock().release(false)
        }
        val callback = (obj as NodePresenter).callback
        callback?.onRemoved(node, forget)
    }

    override fun onOpen(node: Node?): Boolean {
        val presenter = obj as NodePresenter
        // The root node never opens; any other node must be a ScopedNode or the cast throws.
        if (node === presenter.rootNode) {
            return false
        }
        // a scoped node must carry its item
        (node as ScopedNode).item!!
        val callback = presenter.callback
        if (callback != null) {
            return callback.onOpen(node)
        }
        return false
    }
}

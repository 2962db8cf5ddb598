/*
 * Lets one object, held in target, serve many unrelated callback interfaces, with kind choosing
 * the behaviour where one interface has several uses. Each override casts target to the type its
 * call expects and forwards the work to it. A dispatcher built with a target that does not fit the
 * method being called fails with ClassCastException at call time, not at construction. Only
 * construct, onActivityResult, onReply, onMessage, onSuccess and attachCompleter read kind. The
 * other methods ignore it, and the two constructor values are the only state, never changed after
 * construction.
 */
package app.dispatch

import callbacks.ErrorCallback
import callbacks.SuccessCallback
import callbacks.TaskRunnable

import channel.MessageReply

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper

import concurrent.FutureResolver
import concurrent.ResultListener

import content.CompatContentBuilder
import content.ContentBuilder
import content.ContentReceivers
import content.PlatformContentBuilder

import core.CameraRequestHolder
import core.PigeonUtils

import function.Mapper

import imaging.ImageAvailableListener
import imaging.ImageReader

import io.flutter.plugins.imagepicker.InputContent

import lists.ListUtils

import mapping.MappedValue

import messaging.MessageHandler
import messaging.ReplyHandler

import resources.ResourceHolder

import results.LaunchResult
import results.LaunchResultCallback

import session.CompleteListener
import session.SessionConfigUpdater

import tasks.FailureListener
import tasks.OnCompleteCallback
import tasks.Subscription
import tasks.SuccessListener

import text.CharPredicate

import util.Callback
import util.Logger

import views.ViewFilter

import widget.ReceivingView

import zsl.ZslControl

import android.content.ClipData
import android.content.ClipData.Item
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputConnection
import android.webkit.WebStorage

import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher
import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler
import com.microsoft.identity.common.java.net.HttpResponse
import com.microsoft.identity.common.java.providers.oauth2.ITokenResponseHandler
import com.microsoft.identity.common.java.providers.oauth2.OAuth2Strategy
import com.microsoft.identity.common.java.providers.oauth2.TokenResult

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.BitSet

/**
 * The when blocks below compare kind with fixed values, and any value they don't list falls
 * through to that method's else branch. So an unlisted kind gets whatever target type that branch
 * expects, and target is cast anew on every call.
 */
class ChannelDispatcher(val kind: Int, val target: Any) :
    ReplyHandler,
    MessageHandler,
    Mapper,
    CharPredicate,
    ViewFilter,
    ObjectConstructor<Any>,
    LaunchResultCallback,
    ITokenResponseHandler,
    SuccessListener,
    FailureListener,
    OnCompleteCallback,
    FutureResolver,
    ImageAvailableListener {

    /**
     * Closes the target ResourceHolder when the subscription completes; the Subscription argument
     * itself is not read.
     */
    override fun onComplete(it: Subscription) {
        (target as ResourceHolder).close()
    }

    /**
     * The callback's return value is cast to MappedValue, so a Callback returning any other type
     * throws ClassCastException here rather than inside the callback.
     */
    override fun apply(value: Any?): MappedValue {
        return (target as Callback).invoke(value) as MappedValue
    }

    /**
     * Moves the newest image from the reader into the ZslControl's imageSink; older pending images
     * are not queued by this method.
     */
    override fun onImageAvailable(reader: ImageReader) {
        val control = target as ZslControl
        try {
            val image = reader.acquireLatestImage()
            // acquireLatestImage can return null when nothing is pending, in which case nothing is
            // queued and the method simply returns.
            if (image != null) {
                control.imageSink.enqueue(image)
                return
            }
        } catch (exception: IllegalStateException) {
            Logger.error(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = " + exception.message,
            )
        }
    }

    /**
     * Treats the BitSet as a set of UTF-16 code units, so 'A' tests bit 65. c.code is never
     * negative, and bits past the set's length read as false, so no index error can occur.
     */
    override fun matches(c: Char): Boolean {
        return (target as BitSet).get(c.code)
    }

    /**
     * Wraps IME content into a ClipData payload and offers it to the target ReceivingView. It
     * returns false when the permission request fails, and otherwise true only when
     * ContentReceivers.performReceiveContent returns null.
     */
    fun commitContent(inputContent: InputContent, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle

        // The permission step runs only on API 25 and above and only when the read-URI grant flag
        // is set. Otherwise the caller's bundle is passed on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContent.info.requestPermission()
            } catch (exception: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    exception,
                )
                // On a failed requestPermission no content is delivered and the caller sees false.
                return false
            }

            // The unwrapped input-content info is stored under a fixed key in the extras,
            // alongside whatever the caller supplied.
            val parcelable = inputContent.info.unwrap() as Parcelable?
            extras =
                if (extras == null) {
                    Bundle()
                } else {
                    // Copying the bundle keeps the putParcelable below from modifying the Bundle
                    // instance the caller passed in.
                    Bundle(extras)
                }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val info = inputContent.info
        // The clip holds a single item carrying the content URI, described by the info's
        // description.
        val data = ClipData(info.getDescription(), Item(info.getContentUri()))
        val builder: ContentBuilder

        // API 31 and above builds through PlatformContentBuilder; earlier versions fill a
        // CompatContentBuilder's fields directly, both tagging the source as input method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = PlatformContentBuilder(data, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val compatBuilder = CompatContentBuilder()
            compatBuilder.clip = data
            compatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD
            builder = compatBuilder
        }

        // Link URI and extras are applied after the builder is chosen, so both paths get them;
        // extras may still be null when the permission branch was skipped.
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(extras)

        val payload = builder.build()
        return ContentReceivers.performReceiveContent(target as ReceivingView, payload) == null
    }

    /**
     * Kind 14 runs a no-argument constructor, while any other kind allocates the class through
     * UnsafeAllocator without running a constructor, so fields keep their default values.
     */
    override fun construct(): Any {
        when (kind) {
            14 -> {
                val constructor = target as Constructor<*>

                try {
                    return constructor.newInstance()
                } catch (exception: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args",
                        exception,
                    )
                } catch (exception: InvocationTargetException) {
                    // The constructor's own exception is taken from
                    // InvocationTargetException.cause, so the RuntimeException's cause is the
                    // error thrown inside the constructor rather than the reflective wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args",
                        exception.cause,
                    )
                } catch (exception: IllegalAccessException) {
                    // An IllegalAccessException is rethrown with its own message, apart from the
                    // two construction failures above.
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        exception,
                    )
                }
            }

            else -> {
                // In this branch target must be a Class; any allocation failure, whatever its
                // type, is wrapped with advice on registering a creator or adapter.
                val c = target as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(c)
                } catch (exception: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $c. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        exception,
                    )
                }
            }
        }
    }

    /**
     * Kind 16 expects a LaunchResult and hands it to InstallCertActivityLauncher. Every other kind
     * expects a Boolean for CameraPermissionRequestHandler, and a result of the wrong type throws
     * ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            16 -> {
                InstallCertActivityLauncher.handleResult(target as InstallCertActivityLauncher, result as LaunchResult)
            }

            else -> {
                CameraPermissionRequestHandler.handleResult(target as CameraPermissionRequestHandler, result as Boolean)
            }
        }
    }

    /**
     * Returns true as soon as any class in the array matches the view, subclasses included, and
     * false for an empty array. For example, an array holding only TextView accepts an EditText.
     */
    override fun accepts(view: View): Boolean {
        val classes = target as Array<Class<*>>

        val length = classes.size
        var i = 0

        while (true) {
            if (i >= length) {
                return false
            }

            if (classes[i].isInstance(view)) {
                return true
            }

            i++
        }
    }

    /**
     * Handles the reply to a pigeon_newInstance call, where every kind follows the same steps and
     * differs only in the type name reported. A List with more than one element is read as code,
     * message and details of an error.
     */
    override fun onReply(result: Any?) {
        when (kind) {
            // Kinds map to type names: 0 WebResourceError, 1 WebResourceRequest, 2
            // WebResourceResponse, 3 WebSettings, 4 WebStorage, 6 WebView, 7 WebViewClient, 9
            // WebViewPoint.
            0 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    // An empty or one-element list means success, and nothing is reported to the
                    // callback.
                    if (list.size > 1) {
                        // Elements 0 and 1 are cast to non-null String and element 2 to nullable
                        // String; a list of other types throws ClassCastException.
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebResourceError", callback)
                    }
                } else {
                    // Any non-List result, null included, is reported as a failure to reach the
                    // channel, with an empty details string.
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceError.pigeon_newInstance'.",
                        "",
                        "WebResourceError",
                        callback,
                    )
                }
            }

            1 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebResourceRequest", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance'.",
                        "",
                        "WebResourceRequest",
                        callback,
                    )
                }
            }

            2 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebResourceResponse", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.",
                        "",
                        "WebResourceResponse",
                        callback,
                    )
                }
            }

            3 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebSettings", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.",
                        "",
                        "WebSettings",
                        callback,
                    )
                }
            }

            4 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebStorage", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.",
                        "",
                        "WebStorage",
                        callback,
                    )
                }
            }

            6 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebView", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                        "",
                        "WebView",
                        callback,
                    )
                }
            }

            7 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebViewClient", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                        "",
                        "WebViewClient",
                        callback,
                    )
                }
            }

            9 -> {
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "WebViewPoint", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                        "",
                        "WebViewPoint",
                        callback,
                    )
                }
            }

            else -> {
                // Any kind not matched above, including 5 and 8, is reported under
                // X509Certificate.
                val isList = result is List<*>
                val callback = (target as ChannelHolder).callback

                if (isList) {
                    val list = result as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?

                        PigeonUtils.reportError(ChannelError(code, message, details), "X509Certificate", callback)
                    }
                } else {
                    PigeonUtils.reportChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                        "",
                        "X509Certificate",
                        callback,
                    )
                }
            }
        }
    }

    /**
     * Delegates the HTTP response to the target OAuth2Strategy, which produces the TokenResult.
     */
    override fun handleTokenResponse(response: HttpResponse): TokenResult {
        return (target as OAuth2Strategy).getTokenResultFromHttpResponse(response)
    }

    /**
     * Registers an instance under the id taken from the message and replies with a one-element
     * list holding null, or with a three-element error list. Kind 5 registers the WebStorage
     * singleton, and every other kind registers a new ZslListener bound to the target api.
     */
    override fun onMessage(message: Any?, reply: MessageReply) {
        var list: List<*>
        when (kind) {
            5 -> {
                val api = target as PigeonApi
                // The message must be a List whose first element is a Long. These casts sit
                // outside the try, so a malformed message throws out of onMessage and reply is
                // never called.
                val longValue = (message as List<*>)[0] as Long

                try {
                    api.registrar.instanceRegistry.addInstance(longValue, WebStorage.getInstance())
                    list = ListUtils.singleton(null)
                } catch (exception: Throwable) {
                    // A ChannelError keeps its own code, message and details. Any other Throwable
                    // is reported as its simple class name, its toString, and a cause/stacktrace
                    // text built by describeCause.
                    if (exception is ChannelError) {
                        val values = arrayOfNulls<Any>(3)
                        values[0] = exception.code
                        values[1] = exception.errorMessage
                        values[2] = exception.details
                        list = ListUtils.fromArray(values)
                    } else {
                        val parts = arrayOfNulls<String>(3)
                        parts[0] = exception.javaClass.simpleName
                        parts[1] = exception.toString()
                        parts[2] = PigeonUtils.describeCause(
                            "Cause: ",
                            ", Stacktrace: ",
                            Log.getStackTraceString(exception),
                            exception.cause,
                        )
                        list = ListUtils.fromArray(parts)
                    }
                }
            }

            else -> {
                val api = target as ListenerApi
                val longValue = (message as List<*>)[0] as Long

                try {
                    // Each call creates a fresh ZslListener, so registering the same id twice
                    // depends on how addInstance handles duplicates.
                    api.registrar.instanceRegistry.addInstance(longValue, ZslListener(api))
                    list = ListUtils.singleton(null)
                } catch (exception: Throwable) {
                    if (exception is ChannelError) {
                        val values = arrayOfNulls<Any>(3)
                        values[0] = exception.code
                        values[1] = exception.errorMessage
                        values[2] = exception.details
                        list = ListUtils.fromArray(values)
                    } else {
                        val parts = arrayOfNulls<String>(3)
                        parts[0] = exception.javaClass.simpleName
                        parts[1] = exception.toString()
                        parts[2] = PigeonUtils.describeCause(
                            "Cause: ",
                            ", Stacktrace: ",
                            Log.getStackTraceString(exception),
                            exception.cause,
                        )
                        list = ListUtils.fromArray(parts)
                    }
                }
            }
        }

        // Exactly one reply is sent for each message that gets past the id parsing, whether
        // registration succeeded or failed.
        reply.reply(list)
    }

    /**
     * Passes localizedMessage to the ErrorCallback, falling back to toString when it is null, so
     * the callback never receives null.
     */
    override fun onFailure(exception: Exception) {
        val s = exception.localizedMessage ?: exception.toString()
        (target as ErrorCallback).invoke(s)
    }

    /**
     * Kind 20 forwards to a SuccessCallback; every other kind expects a plain Callback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            20 -> (target as SuccessCallback).invoke(result)
            else -> (target as Callback).invoke(result)
        }
    }

    /**
     * Kinds 24 and 26 run a TaskRunnable on the target's executor with the completer, and the
     * completer is resolved by that task, not here. Any other kind only stores the completer on
     * the CompleteListener, and each path returns a descriptive string.
     */
    override fun attachCompleter(completer: ResultListener): Any {
        when (kind) {
            24 -> {
                val updater = target as SessionConfigUpdater
                val task = TaskRunnable(5, updater, completer)
                updater.executor.execute(task)
                return "updateSessionConfigAsync"
            }

            26 -> {
                val holder = target as CameraRequestHolder
                holder.executor.execute(TaskRunnable(10, holder, completer))
                return "FetchData for CameraAvailability"
            }

            else -> {
                val listener = target as CompleteListener
                listener.completer = completer
                // The returned string embeds the listener's toString, so its content depends on
                // that class.
                return "RequestCompleteListener[${listener}]"
            }
        }
    }
}

/*
 * Tests ChannelDispatcher, one class whose behavior is chosen by a kind number and by the type of
 * its target. The cases cover pigeon reply and message handling, reflective construction, activity
 * and token results, content commits, image delivery, completer attachment, task listeners, and
 * char and view predicates. Most results reach the assertions through the shared got list.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.TextView;
import callbacks.ErrorCallback;
import callbacks.SuccessCallback;
import com.android.internal.inputmethod.IInputContentUriToken;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;
import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;
import com.microsoft.identity.common.java.net.HttpResponse;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2Strategy;
import concurrent.ResultListener;
import core.CameraRequestHolder;
import inputcontent.ContentInfoImpl;
import io.flutter.plugins.imagepicker.InputContent;
import java.util.*;
import mapping.MappedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import resources.ResourceHolder;
import results.LaunchResult;
import session.CompleteListener;
import session.SessionConfigUpdater;
import tasks.Subscription;
import util.Callback;
import widget.ReceivingView;
import zsl.ZslControl;

@RunWith(RobolectricTestRunner.class)
public class ChannelDispatcherTest {
    /**
     * Extras key under which commitContent stores the original InputContentInfo.
     */
    static final String KEY = "androidx.core.view.extra.INPUT_CONTENT_INFO";
    final List<Object> got = new ArrayList<>();

    public static class A { int v = 7; }

    /**
     * B's constructor always throws, so only a construction path that skips constructors can build
     * one.
     */
    public static class B extends A { public B() { throw new IllegalStateException(); } }

    static ChannelDispatcher d(int kind, Object target) {
        return new ChannelDispatcher(kind, target);
    }

    static void err(Object o, String code, String message, Object details) {
        ChannelError e = (ChannelError) o;
        assertEquals(Arrays.asList(code, message, details), Arrays.asList(e.code, e.errorMessage, e.details));
    }

    @Test
    public void onReplyReportsByKind() {
        // Kinds pair with channel type names by index; 9 comes before 8 here, giving WebViewPoint
        // and X509Certificate.
        int[] kinds = {0, 1, 2, 3, 4, 6, 7, 9, 8};
        String[] types = {"WebResourceError", "WebResourceRequest", "WebResourceResponse", "WebSettings",
            "WebStorage", "WebView", "WebViewClient", "WebViewPoint", "X509Certificate"};
        for (int i = 0; i < kinds.length; i++) {
            got.clear();
            ChannelDispatcher d = d(kinds[i], new ChannelHolder(got::add));
            d.onReply(Arrays.asList("c", "m", "x"));
            d.onReply(null);
            d.onReply(5);
            d.onReply(Collections.singletonList("c"));
            // Four replies give three reports. The three-part list becomes a ChannelError with
            // those parts. Two of the other replies become channel-error naming that kind's
            // pigeon_newInstance channel, such as WebStorage for kind 4.
            assertEquals(3, got.size());
            err(got.get(0), "c", "m", "x");
            for (int j = 1; j < 3; j++) err(got.get(j), "channel-error", "Unable to establish connection on channel: "
                + "'dev.flutter.pigeon.webview_flutter_android." + types[i] + ".pigeon_newInstance'.", "");
        }
    }

    @Test
    public void onMessageRegistersAndReplies() {
        InstanceRegistry reg = new InstanceRegistry();
        Registrar r = new Registrar(reg);
        // Kind 5 registers a new WebStorage under the id in the message and replies with the
        // one-element list [null].
        d(5, new PigeonApi(r)).onMessage(Arrays.asList(1L), got::add);
        assertTrue(reg.instances.get(1L) instanceof WebStorage);
        ChannelDispatcher z = d(3, new ListenerApi(r));
        z.onMessage(Arrays.asList(2L), got::add);
        assertTrue(reg.instances.get(2L) instanceof ZslListener);
        // The registry refuses a repeated id 2, and the refusal comes back as an error reply.
        z.onMessage(Arrays.asList(2L), got::add);
        InstanceRegistry bad = new InstanceRegistry() {
            @Override public void addInstance(Long id, Object o) { throw new ChannelError("c", "m", 4); }
        };
        // A thrown ChannelError is replied as its own code, message and details.
        d(5, new PigeonApi(new Registrar(bad))).onMessage(Arrays.asList(3L), got::add);
        List<Object> ok = Arrays.asList((Object) null);
        assertEquals(Arrays.asList(ok, ok), got.subList(0, 2));
        List<?> e = (List<?>) got.get(2);
        assertEquals("IllegalArgumentException", e.get(0));
        // Other exceptions are replied as the simple class name, the exception's toString, and a
        // string holding the cause and stack trace.
        assertEquals("java.lang.IllegalArgumentException: Identifier has already been added: 2", e.get(1));
        assertTrue(((String) e.get(2)).startsWith("Cause: null, Stacktrace: " + e.get(1) + "\n\tat "));
        assertEquals(Arrays.asList("c", "m", 4), got.get(3));
    }

    @Test
    public void construct() throws Exception {
        assertEquals(7, ((A) d(14, A.class.getConstructor()).construct()).v);
        try {
            // A throwing constructor is rethrown as a RuntimeException that keeps the cause and
            // names the constructor.
            d(14, B.class.getConstructor()).construct();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
            assertTrue(e.getMessage().contains("Test$B()"));
        }
        // Kind 1 builds a B from its Class without running any constructor, so even A's
        // initializer is skipped and v stays 0.
        assertEquals(0, ((B) d(1, B.class).construct()).v);
    }

    @Test
    public void onActivityResult() {
        InstallCertActivityLauncher l = new InstallCertActivityLauncher();
        LaunchResult r = new LaunchResult();
        // Kind 16 passes the result to the launcher target as the same instance.
        d(16, l).onActivityResult(r);
        assertSame(r, l.result);
        CameraPermissionRequestHandler h = new CameraPermissionRequestHandler();
        d(0, h).onActivityResult(true);
        assertTrue(h.granted);
    }

    @Test
    public void handleTokenResponse() {
        HttpResponse r = new HttpResponse();
        assertSame(r, d(0, new OAuth2Strategy()).handleTokenResponse(r).response);
    }

    @Test
    public void commitContent() {
        Uri uri = Uri.parse("content://a/1"), link = Uri.parse("https://b/2");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("d", new String[] {"image/png"}), link);
        int[] takes = {0};
        // take succeeds once and throws RemoteException on every later call, which drives the
        // second commit.
        info.setUriToken(new IInputContentUriToken.Default() {
            @Override public void take() throws RemoteException { if (takes[0]++ > 0) throw new RemoteException(); }
        });
        InputContent in = new InputContent(new ContentInfoImpl(info));
        Bundle b = new Bundle();
        b.putString("k", "v");
        // Flag 1 takes the read permission once, and the receiver consumes the payload by
        // returning null, so the commit reports true.
        assertTrue(d(0, (ReceivingView) p -> got.add(p) ? null : p).commitContent(in, 1, b));
        ContentInfo p = (ContentInfo) got.get(0);
        assertEquals(1, takes[0]);
        assertSame(uri, p.getClip().getItemAt(0).getUri());
        assertEquals("image/png", p.getClip().getDescription().getMimeType(0));
        // The payload carries source 2, the link URI, the InputContentInfo under KEY, and the
        // caller's extras.
        assertEquals(Arrays.<Object>asList(2, link, info, "v"),
            Arrays.<Object>asList(p.getSource(), p.getLinkUri(), p.getExtras().getParcelable(KEY), p.getExtras().getString("k")));
        // The caller's Bundle never gains KEY, so the extras were copied.
        assertFalse(b.containsKey(KEY));
        // The second take throws, so the commit fails before the receiver runs and got keeps one
        // entry.
        assertFalse(d(0, (ReceivingView) q -> got.add(q)).commitContent(in, 1, null));
        assertEquals(1, got.size());
        // Flag 0 skips the permission, and a receiver that returns the whole payload leaves it
        // unconsumed, giving false.
        assertFalse(d(0, (ReceivingView) q -> q).commitContent(in, 0, null));
    }

    @Test
    public void onImageAvailable() {
        ChannelDispatcher d = d(0, new ZslControl(got::add));
        Object image = new Object();
        // A supplied image goes to the sink and a null image is skipped. A thrown acquire failure
        // is logged under ZslControlImpl instead of being rethrown.
        d.onImageAvailable(() -> image);
        d.onImageAvailable(() -> null);
        d.onImageAvailable(() -> { throw new IllegalStateException("busy"); });
        assertEquals(Arrays.asList(image), got);
        assertEquals("Failed to acquire latest image IllegalStateException = busy",
            ShadowLog.getLogsForTag("ZslControlImpl").get(0).msg);
    }

    @Test
    public void attachCompleter() {
        List<Runnable> queue = new ArrayList<>();
        boolean[] ran = {false};
        ResultListener c = got::add;
        // Kind 24 returns its label and only queues a task; the update and the completion both
        // wait for that task to run.
        assertEquals("updateSessionConfigAsync", d(24, new SessionConfigUpdater(queue::add, () -> ran[0] = true)).attachCompleter(c));
        assertTrue(got.isEmpty() && !ran[0]);
        queue.get(0).run();
        assertTrue(ran[0]);
        assertEquals("FetchData for CameraAvailability", d(26, new CameraRequestHolder(queue::add, "data")).attachCompleter(c));
        queue.get(1).run();
        // The first task completes with null, and the kind 26 task completes with the holder's
        // data string.
        assertEquals(Arrays.asList(null, "data"), got);
        CompleteListener l = new CompleteListener();
        // A CompleteListener just stores the completer, and its label embeds the listener's
        // toString.
        assertEquals("RequestCompleteListener[" + l + "]", d(0, l).attachCompleter(c));
        assertSame(c, l.completer);
    }

    @Test
    public void taskListeners() {
        d(20, (SuccessCallback) got::add).onSuccess("s");
        d(0, (Callback) got::add).onSuccess("c");
        ErrorCallback e = got::add;
        d(0, e).onFailure(new Exception("m"));
        // An exception without a message is reported by its class name instead.
        d(0, e).onFailure(new Exception());
        d(0, (ResourceHolder) () -> got.add("closed")).onComplete(new Subscription() {});
        MappedValue m = new MappedValue() {};
        // apply returns whatever the Callback maps its argument to.
        assertSame(m, d(0, (Callback) v -> "x".equals(v) ? m : null).apply("x"));
        assertEquals(Arrays.asList("s", "c", "m", "java.lang.Exception", "closed"), got);
    }

    @Test
    public void predicates() {
        BitSet bits = new BitSet();
        bits.set('a');
        bits.set('c');
        ChannelDispatcher p = d(0, bits);
        // A BitSet target matches a char whose bit is set; here only 'a' and 'c' are set.
        assertEquals(Arrays.asList(true, false, false), Arrays.asList(p.matches('a'), p.matches('b'), p.matches('z')));
        View v = new TextView(RuntimeEnvironment.getApplication());
        // A Class array accepts a view that is an instance of any entry, so an empty array accepts
        // no view.
        assertTrue(d(0, new Class<?>[] {Button.class, View.class}).accepts(v));
        assertFalse(d(0, new Class<?>[] {Button.class}).accepts(v));
        assertFalse(d(0, new Class<?>[0]).accepts(v));
    }
}

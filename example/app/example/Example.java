/*
 * Builds credential creation options with two excluded descriptors and several extensions,
 * round-trips them through an Android Parcel, then drives the logging, method-call and dispatch
 * classes one after another, printing what each returns. The sections share no objects; within
 * each, the order of calls matters as noted below.
 */
package app.example;

import android.os.Parcel;

import app.channel.MapMethodCall;
import app.dispatch.ChannelDispatcher;
import app.dispatch.InstanceRegistry;
import app.dispatch.PigeonApi;
import app.dispatch.Registrar;
import app.logging.DelegatingLogger;
import app.logging.LoggerRegistry;
import app.parcel.*;

import com.google.android.gms.fido.common.Transport;

import logevent.RecordingLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A caller's part, run under Robolectric by `mvn -B -q -Pexample test`: it makes its own input,
 * calls the library and prints what each call returns. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // One descriptor lists two transports and the other passes null for its transport list.
        ArrayList exclude = new ArrayList(Arrays.asList(
                new PublicKeyCredentialDescriptor("public-key", new byte[] {1, 2}, new ArrayList(Arrays.asList(Transport.USB, Transport.NFC))),
                new PublicKeyCredentialDescriptor("public-key", new byte[] {3, 4}, null)));
        AuthenticationExtensionsClientInputs extensions = new AuthenticationExtensionsClientInputs(
                new AppIdExtension("https://example.com"), null, new AuthenticatorSelectionCriteria(true),
                null, null, null, new CredBlobExtension(true), null, null, new PrfExtension());
        PublicKeyCredentialCreationOptions options = new PublicKeyCredentialCreationOptions(
                new byte[] {9, 8, 7}, 60.0, "alice", exclude, 1, null, "platform", extensions, 300L);
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Reading must start at offset 0, since writeToParcel leaves the position at the end of
        // the data written.
        parcel.setDataPosition(0);
        Object back = PublicKeyCredentialCreationOptions.CREATOR.createFromParcel(parcel);
        System.out.println("creation options: " + parcel.dataSize() + " bytes, read back equal: " + options.equals(back));

        byte[] prf = new byte[64];
        // Fills the 64 bytes with 0 to 63, so each byte equals its own index.
        for (int i = 0; i < prf.length; i++) prf[i] = (byte) i;
        System.out.println("prf outputs: " + new PrfExtensionOutputs(prf, true).toJson());

        LoggerRegistry registry = new LoggerRegistry();
        DelegatingLogger logger = (DelegatingLogger) registry.getLogger("example");
        // Both events are logged while the logger has no delegate, before the first count is
        // printed.
        logger.info("first");
        logger.warn("x", "second");
        System.out.println("events queued before a delegate: " + registry.eventQueue.size());
        // The delegate gets its name and its own queue before logger.delegate is assigned, so it
        // is complete when the third event is logged.
        RecordingLogger delegate = new RecordingLogger();
        delegate.name = "delegate";
        delegate.eventQueue = new LinkedBlockingQueue();
        logger.delegate = delegate;
        logger.error("third");
        System.out.println("after the delegate is set: queued " + registry.eventQueue.size() + ", delegate got " + delegate.eventQueue.size());

        HashMap arguments = new HashMap();
        arguments.put("method", "sum");
        MapMethodCall call = new MapMethodCall(arguments, false);
        // The result is completed with 42 before addSuccessReply is asked to fill the empty reply
        // list.
        call.result().success(42);
        ArrayList reply = new ArrayList();
        call.addSuccessReply(reply);
        System.out.println("method " + call.method() + " replies " + reply);

        InstanceRegistry instances = new InstanceRegistry();
        // The registry reaches the dispatcher through Registrar and PigeonApi, so the keys printed
        // next come from that same map.
        ChannelDispatcher dispatcher = new ChannelDispatcher(5, new PigeonApi(new Registrar(instances)));
        dispatcher.onMessage(Arrays.asList(7L), value -> System.out.println("register id 7: " + value));
        System.out.println("registered: " + instances.instances.keySet());
        // Sends id 7 again; InstanceRegistry.addInstance throws for an id it already holds, and
        // this reply is taken as a list and cut to its first two entries.
        dispatcher.onMessage(Arrays.asList(7L), value -> System.out.println("register id 7 again: " + ((java.util.List) value).subList(0, 2)));
    }
}

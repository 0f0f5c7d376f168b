/*
 * Carries named events with a parameter map between Android and Dart over two Flutter message
 * channels. Both directions share one codec instance, which writes a Message as a marker byte
 * followed by its toMap form and rebuilds it with fromMap on read. HostApi.setup installs a
 * handler that unpacks the argument list Dart sends, calls onEvent and replies with a map holding
 * either a null result or an error. FlutterApi.sendMessage sends a one-element list and tells its
 * callback when Dart answers, without passing the answer on.
 */
package boost;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Pigeon messages of the event bridge: events both ways between native and Dart. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class ActivityComponentBase {

  /** An event: its name and parameters. */
  public static class Message {
    /**
     * Neither field is checked for null: toMap writes nulls as they are, and fromMap leaves a
     * field null when its key is missing.
     */
    private String name;
    private Map<Object, Object> parameters;

    public String getName() { return name; }
    public void setName(String setterArg) { this.name = setterArg; }
    public Map<Object, Object> getParameters() { return parameters; }
    public void setParameters(Map<Object, Object> setterArg) { this.parameters = setterArg; }

    public static final class Builder {
      private String name;
      private Map<Object, Object> parameters;

      public Builder setName(String setterArg) {
        this.name = setterArg;
        return this;
      }

      public Builder setParameters(Map<Object, Object> setterArg) {
        this.parameters = setterArg;
        return this;
      }

      public Message build() {
        Message pigeonReturn = new Message();
        pigeonReturn.setName(name);
        pigeonReturn.setParameters(parameters);
        return pigeonReturn;
      }
    }

    /**
     * The keys written here are the ones fromMap reads back, so renaming one on only one side
     * loses that field after a round trip.
     */
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("name", name);
      toMapResult.put("parameters", parameters);
      return toMapResult;
    }

    static Message fromMap(Map<String, Object> map) {
      Message fromMapResult = new Message();
      fromMapResult.setName((String) map.get("name"));
      fromMapResult.setParameters((Map<Object, Object>) map.get("parameters"));
      return fromMapResult;
    }
  }

  private static class PigeonCodec extends StandardMessageCodec {
    public static final PigeonCodec INSTANCE = new PigeonCodec();

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      // (byte) 128 is -128; stream.write(128) in writeValue keeps the low eight bits, 0x80, which
      // reads back as that same byte, so both sides agree on the marker.
      if (type == (byte) 128) {
        return Message.fromMap((Map<String, Object>) readValue(buffer));
      }
      return super.readValueOfType(type, buffer);
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
      // This check has to come before super.writeValue, whose standard types do not include
      // Message.
      if (value instanceof Message) {
        stream.write(128);
        writeValue(stream, ((Message) value).toMap());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /** Handles the events that Dart sends. */
  public interface HostApi {
    void onEvent(Message message);

    static MessageCodec<Object> getCodec() {
      return PigeonCodec.INSTANCE;
    }

    /** Sets up an instance of `HostApi` to handle messages from the `binaryMessenger`; null clears it. */
    static void setup(BinaryMessenger binaryMessenger, HostApi api) {
      // A new channel object is made on each call; it reaches Dart only if Dart listens on the
      // same channel name with a matching codec.
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.HostApi.onEvent", getCodec());
      if (api == null) {
        channel.setMessageHandler(null);
        return;
      }
      channel.setMessageHandler((message, reply) -> {
        Map<String, Object> wrapped = new HashMap<>();
        try {
          // Dart sends the arguments as a list whose first element the codec has already turned
          // into a Message; any other shape throws here and becomes an error reply.
          ArrayList<Object> args = (ArrayList<Object>) message;
          Message messageArg = (Message) args.get(0);
          if (messageArg == null) {
            throw new NullPointerException("messageArg unexpectedly null.");
          }
          api.onEvent(messageArg);
          wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
          Map<String, Object> error = new HashMap<>();
          error.put("message", exception.toString());
          // The code is the simple class name, for example NullPointerException for a null
          // argument, and the message is the exception's toString.
          error.put("code", exception.getClass().getSimpleName());
          error.put("details", null);
          wrapped.put("error", error);
        }
        reply.reply(wrapped);
      });
    }
  }

  /** Sends events to Dart. */
  public static class FlutterApi {
    private final BinaryMessenger binaryMessenger;

    public FlutterApi(BinaryMessenger argBinaryMessenger) {
      this.binaryMessenger = argBinaryMessenger;
    }

    public interface Reply<T> {
      void reply(T reply);
    }

    static MessageCodec<Object> getCodec() {
      return PigeonCodec.INSTANCE;
    }

    /**
     * Whatever Dart answers is dropped, and the callback always receives null; the callback must
     * not be null, since the reply lambda calls it.
     */
    public void sendMessage(Message messageArg, Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.FlutterApi.sendMessage", getCodec());
      ArrayList<Object> args = new ArrayList<>();
      args.add(messageArg);
      channel.send(args, channelReply -> callback.reply(null));
    }
  }
}

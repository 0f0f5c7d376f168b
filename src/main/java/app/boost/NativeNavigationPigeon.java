/*
 * Carries navigation requests from Flutter to native code over three BasicMessageChannels: push,
 * pushWebView and pop. PigeonMessageCodec extends the standard codec so that PopMessage and
 * PushMessage travel as a type tag byte followed by a map of their fields. setUp installs one
 * handler per channel on the given messenger. Each handler takes the first element of the argument
 * list, calls the matching NativeNavigationApi method and always replies with a map holding either
 * "result" or "error". Passing a null api to setUp removes all three handlers.
 */
package app.boost;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Generated class from Pigeon that represents Flutter messages that can be called from Java.
 */
@SuppressWarnings(value = "unchecked")
public abstract class NativeNavigationPigeon {
  /** Generated class from Pigeon that represents data sent in messages. */
  public static class PopMessage {
    /**
     * Required field: the setter rejects null with IllegalStateException, so fromMap fails on a
     * map without "key".
     */
    private String key;
    public String getKey() { return key; }
    public void setKey(String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"key\" is null.");
      }
      this.key = setterArg;
    }

    /**
     * Optional raw map; null is accepted and stored as is.
     */
    private Map result;
    public Map getResult() { return result; }
    public void setResult(Map setterArg) {
      this.result = setterArg;
    }

    /** Constructor is private to enforce null safety; instances come from {@link #fromMap}. */
    private PopMessage() {}
    /**
     * Both keys are always written, even when null; the codec encodes this map after tag 128.
     */
    Map toMap() {
      Map toMapResult = new HashMap();
      toMapResult.put("key", key);
      toMapResult.put("result", result);
      return toMapResult;
    }
    /**
     * Fields are read by name. A missing or null "key" throws IllegalStateException, and a value
     * of the wrong type throws ClassCastException at the cast.
     */
    static PopMessage fromMap(Map map) {
      PopMessage fromMapResult = new PopMessage();
      Object key = map.get("key");
      fromMapResult.setKey((String)key);
      Object result = map.get("result");
      fromMapResult.setResult((Map)result);
      return fromMapResult;
    }
  }

  /** Generated class from Pigeon that represents data sent in messages. */
  public static class PushMessage {
    /**
     * Required, like the Boolean fields that follow; each setter throws IllegalStateException on
     * null.
     */
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"url\" is null.");
      }
      this.url = setterArg;
    }

    private Boolean isFlutter;
    public Boolean getIsFlutter() { return isFlutter; }
    public void setIsFlutter(Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isFlutter\" is null.");
      }
      this.isFlutter = setterArg;
    }

    private Boolean finishContainer;
    public Boolean getFinishContainer() { return finishContainer; }
    public void setFinishContainer(Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"finishContainer\" is null.");
      }
      this.finishContainer = setterArg;
    }

    private Boolean withAnimation;
    public Boolean getWithAnimation() { return withAnimation; }
    public void setWithAnimation(Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"withAnimation\" is null.");
      }
      this.withAnimation = setterArg;
    }

    /**
     * Required like the others but has no getter, so its value is only read back through toMap.
     */
    private Boolean iosSideSlip;
    public void setIosSideSlip(Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"iosSideSlip\" is null.");
      }
      this.iosSideSlip = setterArg;
    }

    /**
     * The only optional field of PushMessage: null is stored without a check.
     */
    private String pageId;
    public void setPageId(String setterArg) {
      this.pageId = setterArg;
    }

    /** Constructor is private to enforce null safety; instances come from {@link #fromMap}. */
    private PushMessage() {}
    /**
     * Writes all six fields, so nulls appear as explicit entries under their keys.
     */
    Map toMap() {
      Map toMapResult = new HashMap();
      toMapResult.put("url", url);
      toMapResult.put("isFlutter", isFlutter);
      toMapResult.put("finishContainer", finishContainer);
      toMapResult.put("withAnimation", withAnimation);
      toMapResult.put("iosSideSlip", iosSideSlip);
      toMapResult.put("pageId", pageId);
      return toMapResult;
    }
    /**
     * Setters run in field order, so for a map missing both "url" and "isFlutter" the exception
     * names "url". A map needs url plus all four Booleans to decode.
     */
    static PushMessage fromMap(Map map) {
      PushMessage fromMapResult = new PushMessage();
      Object url = map.get("url");
      fromMapResult.setUrl((String)url);
      Object isFlutter = map.get("isFlutter");
      fromMapResult.setIsFlutter((Boolean)isFlutter);
      Object finishContainer = map.get("finishContainer");
      fromMapResult.setFinishContainer((Boolean)finishContainer);
      Object withAnimation = map.get("withAnimation");
      fromMapResult.setWithAnimation((Boolean)withAnimation);
      Object iosSideSlip = map.get("iosSideSlip");
      fromMapResult.setIosSideSlip((Boolean)iosSideSlip);
      Object pageId = map.get("pageId");
      fromMapResult.setPageId((String)pageId);
      return fromMapResult;
    }
  }

  /**
   * Standard codec plus two custom type tags, 128 for PopMessage and 129 for PushMessage. Other
   * values fall through to the standard encoding.
   */
  private static class PigeonMessageCodec extends StandardMessageCodec {
    public static final PigeonMessageCodec INSTANCE = new PigeonMessageCodec();
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      // The cast makes 128 match the signed byte the buffer yields. For example, tag 129 decodes
      // the next value as a map and builds a PushMessage from it.
      switch (type) {
        case (byte)128:         
          return PopMessage.fromMap((Map) readValue(buffer));
        
        case (byte)129:         
          return PushMessage.fromMap((Map) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      if (value instanceof PopMessage) {
        // Tag first, then the field map as an ordinary value, which is the order readValueOfType
        // expects when it reads back.
        stream.write(128);
        writeValue(stream, ((PopMessage) value).toMap());
      } else 
      if (value instanceof PushMessage) {
        stream.write(129);
        writeValue(stream, ((PushMessage) value).toMap());
      } else 
{
        // Lists, maps, strings and other standard types keep the parent encoding.
        super.writeValue(stream, value);
      }
    }
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter.*/
  public interface NativeNavigationApi {
    void push(PushMessage msg);
    void pushWebView(Map params);
    void pop(PopMessage msg);

    /** The codec used by NativeNavigationApi. */
    static MessageCodec getCodec() {
      // One shared codec instance serves all three channels, so both message types can be decoded
      // on any of them.
      return PigeonMessageCodec.INSTANCE;
    }
        /**Sets up an instance of `NativeNavigationApi` to handle messages from the `binaryMessenger`. */
    static void setUp(BinaryMessenger binaryMessenger, NativeNavigationApi api) {
      {
        // A handler receives messages only when they are sent under this exact channel name.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeNavigationApi.push", getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> {
            Map<String, Object> wrapped = new HashMap<String, Object>();
            try {
              // Arguments arrive as a list; the PushMessage is its first element, already decoded
              // by the codec.
              ArrayList<Object> args = (ArrayList<Object>) message;
              PushMessage msgArg = (PushMessage) args.get(0);
              if (msgArg == null) {
                throw new NullPointerException("paramsArg unexpectedly null.");
              }
              api.push(msgArg);
              // Success is signalled by a "result" entry whose value is null, since push returns
              // nothing.
              wrapped.put("result", null);
            }
            catch (Error | RuntimeException exception) {
              // Errors and runtime exceptions from the cast or from api.push become an error map
              // rather than escaping the handler.
              wrapped.put("error", errorToMap(exception));
            }
            // A reply is sent on both paths, so the caller always gets an answer.
            reply.reply(wrapped);
          });
        } else {
          // Clears any handler set earlier on this channel.
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeNavigationApi.pushWebView", getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> {
            Map<String, Object> wrapped = new HashMap<String, Object>();
            try {
              ArrayList<Object> args = (ArrayList<Object>) message;
              // Raw parameter map; a null map is turned into an error reply before api.pushWebView
              // runs.
              Map paramsArg = (Map) args.get(0);
              if (paramsArg == null) {
                throw new NullPointerException("paramsArg unexpectedly null.");
              }
              api.pushWebView(paramsArg);
              wrapped.put("result", null);
            }
            catch (Error | RuntimeException exception) {
              wrapped.put("error", errorToMap(exception));
            }
            reply.reply(wrapped);
          });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeNavigationApi.pop", getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> {
            Map<String, Object> wrapped = new HashMap<String, Object>();
            try {
              ArrayList<Object> args = (ArrayList<Object>) message;
              // Unlike push, there is no null check here, so a null message reaches api.pop as
              // null.
              PopMessage msgArg = (PopMessage) args.get(0);
              api.pop(msgArg);
              wrapped.put("result", null);
            }
            catch (Error | RuntimeException exception) {
              wrapped.put("error", errorToMap(exception));
            }
            reply.reply(wrapped);
          });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
  }
  /**
   * For example, a NullPointerException gives code "NullPointerException", its toString as the
   * message, and its cause plus full stack trace as the details.
   */
  private static Map errorToMap(Throwable error) {
    Map<String, Object> errorMap = new HashMap();
    errorMap.put("message", error.toString());
    errorMap.put("code", error.getClass().getSimpleName());
    errorMap.put("details", "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    return errorMap;
  }
}

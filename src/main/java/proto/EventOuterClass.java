package proto;

import java.util.Map;

public final class EventOuterClass {
  private EventOuterClass() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static final class EventPackage extends
      com.google.protobuf.GeneratedMessageLite<
          EventPackage, EventPackage.Builder> implements
      EventPackageOrBuilder {
    private EventPackage() {
      events_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int DEVICE_FIELD_NUMBER = 2;
    private DeviceInfo device_;
    @Override
    public boolean hasDevice() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public DeviceInfo getDevice() {
      return device_ == null ? DeviceInfo.getDefaultInstance() : device_;
    }
    private void setDevice(DeviceInfo value) {
      value.getClass();
  device_ = value;
      bitField0_ |= 0x00000001;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeDevice(DeviceInfo value) {
      value.getClass();
  if (device_ != null &&
        device_ != DeviceInfo.getDefaultInstance()) {
      device_ =
        DeviceInfo.newBuilder(device_).mergeFrom(value).buildPartial();
    } else {
      device_ = value;
    }
    bitField0_ |= 0x00000001;
  }
    private void clearDevice() {  device_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int EVENTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Event> events_;
    @Override
    public java.util.List<Event> getEventsList() {
      return events_;
    }
    public java.util.List<? extends EventOrBuilder>
        getEventsOrBuilderList() {
      return events_;
    }
    @Override
    public int getEventsCount() {
      return events_.size();
    }
    @Override
    public Event getEvents(int index) {
      return events_.get(index);
    }
    public EventOrBuilder getEventsOrBuilder(
        int index) {
      return events_.get(index);
    }
    private void ensureEventsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Event> tmp = events_;
      if (!tmp.isModifiable()) {
        events_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setEvents(
        int index, Event value) {
      value.getClass();
  ensureEventsIsMutable();
      events_.set(index, value);
    }
    private void addEvents(Event value) {
      value.getClass();
  ensureEventsIsMutable();
      events_.add(value);
    }
    private void addEvents(
        int index, Event value) {
      value.getClass();
  ensureEventsIsMutable();
      events_.add(index, value);
    }
    private void addAllEvents(
        Iterable<? extends Event> values) {
      ensureEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, events_);
    }
    private void clearEvents() {
      events_ = emptyProtobufList();
    }
    private void removeEvents(int index) {
      ensureEventsIsMutable();
      events_.remove(index);
    }

    public static final int EXTRA_FIELD_NUMBER = 100;

    private com.google.protobuf.MapFieldLite<
        String, String> extra_ =
        com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetExtra() {
      return extra_;
    }
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableExtra() {
      if (!extra_.isMutable()) {
        extra_ = extra_.mutableCopy();
      }
      return extra_;
    }
    @Override
    public int getExtraCount() {
      return internalGetExtra().size();
    }
    @Override
    public boolean containsExtra(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtra().containsKey(key);
    }
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getExtra() {
      return getExtraMap();
    }
    @Override
    public java.util.Map<String, String> getExtraMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetExtra());
    }
    @Override
    public String getExtraOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetExtra();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public String getExtraOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetExtra();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    private Map<String, String>
    getMutableExtraMap() {
      return internalGetMutableExtra();
    }

    public static EventPackage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EventPackage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EventPackage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EventPackage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EventPackage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EventPackage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EventPackage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EventPackage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EventPackage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EventPackage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EventPackage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EventPackage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EventPackage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          EventPackage, Builder> implements
        EventPackageOrBuilder {
      // Construct using EventOuterClass.EventPackage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public boolean hasDevice() {
        return instance.hasDevice();
      }
      @Override
      public DeviceInfo getDevice() {
        return instance.getDevice();
      }
      public Builder setDevice(DeviceInfo value) {
        copyOnWrite();
        instance.setDevice(value);
        return this;
        }
      public Builder setDevice(
          DeviceInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setDevice(builderForValue.build());
        return this;
      }
      public Builder mergeDevice(DeviceInfo value) {
        copyOnWrite();
        instance.mergeDevice(value);
        return this;
      }
      public Builder clearDevice() {  copyOnWrite();
        instance.clearDevice();
        return this;
      }

      @Override
      public java.util.List<Event> getEventsList() {
        return java.util.Collections.unmodifiableList(
            instance.getEventsList());
      }
      @Override
      public int getEventsCount() {
        return instance.getEventsCount();
      }
      @Override
      public Event getEvents(int index) {
        return instance.getEvents(index);
      }
      public Builder setEvents(
          int index, Event value) {
        copyOnWrite();
        instance.setEvents(index, value);
        return this;
      }
      public Builder setEvents(
          int index, Event.Builder builderForValue) {
        copyOnWrite();
        instance.setEvents(index,
            builderForValue.build());
        return this;
      }
      public Builder addEvents(Event value) {
        copyOnWrite();
        instance.addEvents(value);
        return this;
      }
      public Builder addEvents(
          int index, Event value) {
        copyOnWrite();
        instance.addEvents(index, value);
        return this;
      }
      public Builder addEvents(
          Event.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(builderForValue.build());
        return this;
      }
      public Builder addEvents(
          int index, Event.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllEvents(
          Iterable<? extends Event> values) {
        copyOnWrite();
        instance.addAllEvents(values);
        return this;
      }
      public Builder clearEvents() {
        copyOnWrite();
        instance.clearEvents();
        return this;
      }
      public Builder removeEvents(int index) {
        copyOnWrite();
        instance.removeEvents(index);
        return this;
      }

      @Override
      public int getExtraCount() {
        return instance.getExtraMap().size();
      }
      @Override
      public boolean containsExtra(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return instance.getExtraMap().containsKey(key);
      }
      /**
       * Use {@link #getExtraMap()} instead.
       */
      @Override
      @Deprecated
      public java.util.Map<String, String> getExtra() {
        return getExtraMap();
      }
      @Override
      public java.util.Map<String, String> getExtraMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getExtraMap());
      }
      @Override
      public String getExtraOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            instance.getExtraMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override
      public String getExtraOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            instance.getExtraMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearExtra() {
        copyOnWrite();
        instance.getMutableExtraMap().clear();
        return this;
      }

      public Builder removeExtra(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtraMap().remove(key);
        return this;
      }
      public Builder putExtra(
          String key,
          String value) {
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtraMap().put(key, value);
        return this;
      }

      public Builder putAllExtra(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtraMap().putAll(values);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EventPackage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "timestamp_",
              "device_",
              "events_",
              Event.class,
              "extra_",
              ExtraDefaultEntryHolder.defaultEntry,
            };
            String info =
                "\u0000\u0004\u0000\u0001\u0001d\u0004\u0001\u0001\u0000\u0001\u0002\u0002\u1009"+
                "\u0000\u0003\u001bd2";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<EventPackage> parser = PARSER;
          if (parser == null) {
            synchronized (EventPackage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<EventPackage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final EventPackage DEFAULT_INSTANCE;
    static {
      EventPackage defaultInstance = new EventPackage();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EventPackage.class, defaultInstance);
    }

    public static EventPackage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EventPackage> PARSER;

    public static com.google.protobuf.Parser<EventPackage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private static final class ExtraDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
  }

  public interface EventPackageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getTimestamp();

    boolean hasDevice();
    DeviceInfo getDevice();

    java.util.List<Event> 
        getEventsList();
    Event getEvents(int index);
    int getEventsCount();

    int getExtraCount();
    boolean containsExtra(
        String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getExtra();
    java.util.Map<String, String>
    getExtraMap();

    String getExtraOrDefault(
        String key,
        String defaultValue);

    String getExtraOrThrow(
        String key);

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public static final class DeviceInfo extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceInfo, DeviceInfo.Builder> implements
      DeviceInfoOrBuilder {
    private DeviceInfo() {
      advertisingId_ = "";
      deviceId_ = "";
      userId_ = "";
      appVersion_ = "";
      osVersion_ = "";
      model_ = "";
      projectName_ = "";
    }
    private int bitField0_;
    public enum OSType
        implements com.google.protobuf.Internal.EnumLite {
      Null(0),
      Android(1),
      iOS(2),
      WEB(3),
      Others(4),
      UNRECOGNIZED(-1),
      ;

      public static final int Null_VALUE = 0;
      public static final int Android_VALUE = 1;
      public static final int iOS_VALUE = 2;
      public static final int WEB_VALUE = 3;
      public static final int Others_VALUE = 4;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static OSType valueOf(int value) {
        return forNumber(value);
      }

      public static OSType forNumber(int value) {
        switch (value) {
          case 0: return Null;
          case 1: return Android;
          case 2: return iOS;
          case 3: return WEB;
          case 4: return Others;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<OSType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          OSType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<OSType>() {
              @Override
              public OSType findValueByNumber(int number) {
                return OSType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return OSTypeVerifier.INSTANCE;
      }

      private static final class OSTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier {
              public static final com.google.protobuf.Internal.EnumVerifier
                  INSTANCE = new OSTypeVerifier();
              @Override
              public boolean isInRange(int number) {
                return OSType.forNumber(number) != null;
              }
            };

      private final int value;

      private OSType(int value) {
        this.value = value;
      }
    }

    public static final int ADVERTISING_ID_FIELD_NUMBER = 1;
    private String advertisingId_;
    @Override
    public String getAdvertisingId() {
      return advertisingId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getAdvertisingIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(advertisingId_);
    }
    private void setAdvertisingId(
        String value) {
      value.getClass();
  advertisingId_ = value;
    }
    private void clearAdvertisingId() {
      
      advertisingId_ = getDefaultInstance().getAdvertisingId();
    }
    private void setAdvertisingIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      advertisingId_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    private String deviceId_;
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
        String value) {
      value.getClass();
  deviceId_ = value;
    }
    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
      
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    private String userId_;
    @Override
    public String getUserId() {
      return userId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    private void setUserId(
        String value) {
      value.getClass();
  userId_ = value;
    }
    private void clearUserId() {
      
      userId_ = getDefaultInstance().getUserId();
    }
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
      
    }

    public static final int APP_VERSION_FIELD_NUMBER = 4;
    private String appVersion_;
    @Override
    public String getAppVersion() {
      return appVersion_;
    }
    @Override
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    private void setAppVersion(
        String value) {
      value.getClass();
  appVersion_ = value;
    }
    private void clearAppVersion() {
      
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();
      
    }

    public static final int OS_TYPE_FIELD_NUMBER = 5;
    private int osType_;
    @Override
    public int getOsTypeValue() {
      return osType_;
    }
    @Override
    public OSType getOsType() {
      OSType result = OSType.forNumber(osType_);
      return result == null ? OSType.UNRECOGNIZED : result;
    }
    private void setOsTypeValue(int value) {
        osType_ = value;
    }
    private void setOsType(OSType value) {
      osType_ = value.getNumber();
      
    }
    private void clearOsType() {
      
      osType_ = 0;
    }

    public static final int REFERRER_INFO_FIELD_NUMBER = 6;
    private ReferrerDeviceInfo referrerInfo_;
    @Override
    public boolean hasReferrerInfo() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public ReferrerDeviceInfo getReferrerInfo() {
      return referrerInfo_ == null ? ReferrerDeviceInfo.getDefaultInstance() : referrerInfo_;
    }
    private void setReferrerInfo(ReferrerDeviceInfo value) {
      value.getClass();
  referrerInfo_ = value;
      bitField0_ |= 0x00000001;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeReferrerInfo(ReferrerDeviceInfo value) {
      value.getClass();
  if (referrerInfo_ != null &&
        referrerInfo_ != ReferrerDeviceInfo.getDefaultInstance()) {
      referrerInfo_ =
        ReferrerDeviceInfo.newBuilder(referrerInfo_).mergeFrom(value).buildPartial();
    } else {
      referrerInfo_ = value;
    }
    bitField0_ |= 0x00000001;
  }
    private void clearReferrerInfo() {  referrerInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int OS_VERSION_FIELD_NUMBER = 7;
    private String osVersion_;
    @Override
    public String getOsVersion() {
      return osVersion_;
    }
    @Override
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
    }
    private void setOsVersion(
        String value) {
      value.getClass();
  osVersion_ = value;
    }
    private void clearOsVersion() {
      
      osVersion_ = getDefaultInstance().getOsVersion();
    }
    private void setOsVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      osVersion_ = value.toStringUtf8();
      
    }

    public static final int MODEL_FIELD_NUMBER = 8;
    private String model_;
    @Override
    public String getModel() {
      return model_;
    }
    @Override
    public com.google.protobuf.ByteString
        getModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(model_);
    }
    private void setModel(
        String value) {
      value.getClass();
  model_ = value;
    }
    private void clearModel() {
      
      model_ = getDefaultInstance().getModel();
    }
    private void setModelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      model_ = value.toStringUtf8();
      
    }

    public static final int PROJECT_NAME_FIELD_NUMBER = 9;
    private String projectName_;
    @Override
    public String getProjectName() {
      return projectName_;
    }
    @Override
    public com.google.protobuf.ByteString
        getProjectNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(projectName_);
    }
    private void setProjectName(
        String value) {
      value.getClass();
  projectName_ = value;
    }
    private void clearProjectName() {
      
      projectName_ = getDefaultInstance().getProjectName();
    }
    private void setProjectNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      projectName_ = value.toStringUtf8();
      
    }

    public static DeviceInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          DeviceInfo, Builder> implements
        DeviceInfoOrBuilder {
      // Construct using EventOuterClass.DeviceInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getAdvertisingId() {
        return instance.getAdvertisingId();
      }
      @Override
      public com.google.protobuf.ByteString
          getAdvertisingIdBytes() {
        return instance.getAdvertisingIdBytes();
      }
      public Builder setAdvertisingId(
          String value) {
        copyOnWrite();
        instance.setAdvertisingId(value);
        return this;
      }
      public Builder clearAdvertisingId() {
        copyOnWrite();
        instance.clearAdvertisingId();
        return this;
      }
      public Builder setAdvertisingIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAdvertisingIdBytes(value);
        return this;
      }

      @Override
      public String getDeviceId() {
        return instance.getDeviceId();
      }
      @Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      public Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      @Override
      public String getUserId() {
        return instance.getUserId();
      }
      @Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      public Builder setUserId(
          String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      @Override
      public String getAppVersion() {
        return instance.getAppVersion();
      }
      @Override
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      public Builder setAppVersion(
          String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      public Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      @Override
      public int getOsTypeValue() {
        return instance.getOsTypeValue();
      }
      public Builder setOsTypeValue(int value) {
        copyOnWrite();
        instance.setOsTypeValue(value);
        return this;
      }
      @Override
      public OSType getOsType() {
        return instance.getOsType();
      }
      public Builder setOsType(OSType value) {
        copyOnWrite();
        instance.setOsType(value);
        return this;
      }
      public Builder clearOsType() {
        copyOnWrite();
        instance.clearOsType();
        return this;
      }

      @Override
      public boolean hasReferrerInfo() {
        return instance.hasReferrerInfo();
      }
      @Override
      public ReferrerDeviceInfo getReferrerInfo() {
        return instance.getReferrerInfo();
      }
      public Builder setReferrerInfo(ReferrerDeviceInfo value) {
        copyOnWrite();
        instance.setReferrerInfo(value);
        return this;
        }
      public Builder setReferrerInfo(
          ReferrerDeviceInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setReferrerInfo(builderForValue.build());
        return this;
      }
      public Builder mergeReferrerInfo(ReferrerDeviceInfo value) {
        copyOnWrite();
        instance.mergeReferrerInfo(value);
        return this;
      }
      public Builder clearReferrerInfo() {  copyOnWrite();
        instance.clearReferrerInfo();
        return this;
      }

      @Override
      public String getOsVersion() {
        return instance.getOsVersion();
      }
      @Override
      public com.google.protobuf.ByteString
          getOsVersionBytes() {
        return instance.getOsVersionBytes();
      }
      public Builder setOsVersion(
          String value) {
        copyOnWrite();
        instance.setOsVersion(value);
        return this;
      }
      public Builder clearOsVersion() {
        copyOnWrite();
        instance.clearOsVersion();
        return this;
      }
      public Builder setOsVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOsVersionBytes(value);
        return this;
      }

      @Override
      public String getModel() {
        return instance.getModel();
      }
      @Override
      public com.google.protobuf.ByteString
          getModelBytes() {
        return instance.getModelBytes();
      }
      public Builder setModel(
          String value) {
        copyOnWrite();
        instance.setModel(value);
        return this;
      }
      public Builder clearModel() {
        copyOnWrite();
        instance.clearModel();
        return this;
      }
      public Builder setModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModelBytes(value);
        return this;
      }

      @Override
      public String getProjectName() {
        return instance.getProjectName();
      }
      @Override
      public com.google.protobuf.ByteString
          getProjectNameBytes() {
        return instance.getProjectNameBytes();
      }
      public Builder setProjectName(
          String value) {
        copyOnWrite();
        instance.setProjectName(value);
        return this;
      }
      public Builder clearProjectName() {
        copyOnWrite();
        instance.clearProjectName();
        return this;
      }
      public Builder setProjectNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProjectNameBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "advertisingId_",
              "deviceId_",
              "userId_",
              "appVersion_",
              "osType_",
              "referrerInfo_",
              "osVersion_",
              "model_",
              "projectName_",
            };
            String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208"+
                "\u0004\u0208\u0005\f\u0006\u1009\u0000\u0007\u0208\b\u0208\t\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<DeviceInfo> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final DeviceInfo DEFAULT_INSTANCE;
    static {
      DeviceInfo defaultInstance = new DeviceInfo();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceInfo.class, defaultInstance);
    }

    public static DeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceInfo> PARSER;

    public static com.google.protobuf.Parser<DeviceInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getAdvertisingId();
    com.google.protobuf.ByteString
        getAdvertisingIdBytes();

    String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();

    String getAppVersion();
    com.google.protobuf.ByteString
        getAppVersionBytes();

    int getOsTypeValue();
    DeviceInfo.OSType getOsType();

    boolean hasReferrerInfo();
    ReferrerDeviceInfo getReferrerInfo();

    String getOsVersion();
    com.google.protobuf.ByteString
        getOsVersionBytes();

    String getModel();
    com.google.protobuf.ByteString
        getModelBytes();

    String getProjectName();
    com.google.protobuf.ByteString
        getProjectNameBytes();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public static final class ReferrerQueryInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ReferrerQueryInfo, ReferrerQueryInfo.Builder> implements
      ReferrerQueryInfoOrBuilder {
    private ReferrerQueryInfo() {
      utmSource_ = "";
      utmMedium_ = "";
      utmCampaign_ = "";
      originalURL_ = "";
    }
    public static final int UTM_SOURCE_FIELD_NUMBER = 1;
    private String utmSource_;
    @Override
    public String getUtmSource() {
      return utmSource_;
    }
    @Override
    public com.google.protobuf.ByteString
        getUtmSourceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(utmSource_);
    }
    private void setUtmSource(
        String value) {
      value.getClass();
  utmSource_ = value;
    }
    private void clearUtmSource() {
      
      utmSource_ = getDefaultInstance().getUtmSource();
    }
    private void setUtmSourceBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      utmSource_ = value.toStringUtf8();
      
    }

    public static final int UTM_MEDIUM_FIELD_NUMBER = 2;
    private String utmMedium_;
    @Override
    public String getUtmMedium() {
      return utmMedium_;
    }
    @Override
    public com.google.protobuf.ByteString
        getUtmMediumBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(utmMedium_);
    }
    private void setUtmMedium(
        String value) {
      value.getClass();
  utmMedium_ = value;
    }
    private void clearUtmMedium() {
      
      utmMedium_ = getDefaultInstance().getUtmMedium();
    }
    private void setUtmMediumBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      utmMedium_ = value.toStringUtf8();
      
    }

    public static final int UTM_CAMPAIGN_FIELD_NUMBER = 3;
    private String utmCampaign_;
    @Override
    public String getUtmCampaign() {
      return utmCampaign_;
    }
    @Override
    public com.google.protobuf.ByteString
        getUtmCampaignBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(utmCampaign_);
    }
    private void setUtmCampaign(
        String value) {
      value.getClass();
  utmCampaign_ = value;
    }
    private void clearUtmCampaign() {
      
      utmCampaign_ = getDefaultInstance().getUtmCampaign();
    }
    private void setUtmCampaignBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      utmCampaign_ = value.toStringUtf8();
      
    }

    public static final int ORIGINAL_URL_FIELD_NUMBER = 4;
    private String originalURL_;
    @Override
    public String getOriginalURL() {
      return originalURL_;
    }
    @Override
    public com.google.protobuf.ByteString
        getOriginalURLBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(originalURL_);
    }
    private void setOriginalURL(
        String value) {
      value.getClass();
  originalURL_ = value;
    }
    private void clearOriginalURL() {
      
      originalURL_ = getDefaultInstance().getOriginalURL();
    }
    private void setOriginalURLBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      originalURL_ = value.toStringUtf8();
      
    }

    public static ReferrerQueryInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReferrerQueryInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReferrerQueryInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReferrerQueryInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReferrerQueryInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReferrerQueryInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReferrerQueryInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReferrerQueryInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReferrerQueryInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReferrerQueryInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReferrerQueryInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReferrerQueryInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ReferrerQueryInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ReferrerQueryInfo, Builder> implements
        ReferrerQueryInfoOrBuilder {
      // Construct using EventOuterClass.ReferrerQueryInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getUtmSource() {
        return instance.getUtmSource();
      }
      @Override
      public com.google.protobuf.ByteString
          getUtmSourceBytes() {
        return instance.getUtmSourceBytes();
      }
      public Builder setUtmSource(
          String value) {
        copyOnWrite();
        instance.setUtmSource(value);
        return this;
      }
      public Builder clearUtmSource() {
        copyOnWrite();
        instance.clearUtmSource();
        return this;
      }
      public Builder setUtmSourceBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUtmSourceBytes(value);
        return this;
      }

      @Override
      public String getUtmMedium() {
        return instance.getUtmMedium();
      }
      @Override
      public com.google.protobuf.ByteString
          getUtmMediumBytes() {
        return instance.getUtmMediumBytes();
      }
      public Builder setUtmMedium(
          String value) {
        copyOnWrite();
        instance.setUtmMedium(value);
        return this;
      }
      public Builder clearUtmMedium() {
        copyOnWrite();
        instance.clearUtmMedium();
        return this;
      }
      public Builder setUtmMediumBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUtmMediumBytes(value);
        return this;
      }

      @Override
      public String getUtmCampaign() {
        return instance.getUtmCampaign();
      }
      @Override
      public com.google.protobuf.ByteString
          getUtmCampaignBytes() {
        return instance.getUtmCampaignBytes();
      }
      public Builder setUtmCampaign(
          String value) {
        copyOnWrite();
        instance.setUtmCampaign(value);
        return this;
      }
      public Builder clearUtmCampaign() {
        copyOnWrite();
        instance.clearUtmCampaign();
        return this;
      }
      public Builder setUtmCampaignBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUtmCampaignBytes(value);
        return this;
      }

      @Override
      public String getOriginalURL() {
        return instance.getOriginalURL();
      }
      @Override
      public com.google.protobuf.ByteString
          getOriginalURLBytes() {
        return instance.getOriginalURLBytes();
      }
      public Builder setOriginalURL(
          String value) {
        copyOnWrite();
        instance.setOriginalURL(value);
        return this;
      }
      public Builder clearOriginalURL() {
        copyOnWrite();
        instance.clearOriginalURL();
        return this;
      }
      public Builder setOriginalURLBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOriginalURLBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ReferrerQueryInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "utmSource_",
              "utmMedium_",
              "utmCampaign_",
              "originalURL_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208"+
                "\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ReferrerQueryInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ReferrerQueryInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ReferrerQueryInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ReferrerQueryInfo DEFAULT_INSTANCE;
    static {
      ReferrerQueryInfo defaultInstance = new ReferrerQueryInfo();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReferrerQueryInfo.class, defaultInstance);
    }

    public static ReferrerQueryInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReferrerQueryInfo> PARSER;

    public static com.google.protobuf.Parser<ReferrerQueryInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReferrerQueryInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getUtmSource();
    com.google.protobuf.ByteString
        getUtmSourceBytes();

    String getUtmMedium();
    com.google.protobuf.ByteString
        getUtmMediumBytes();

    String getUtmCampaign();
    com.google.protobuf.ByteString
        getUtmCampaignBytes();

    String getOriginalURL();
    com.google.protobuf.ByteString
        getOriginalURLBytes();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public static final class ReferrerDeviceInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ReferrerDeviceInfo, ReferrerDeviceInfo.Builder> implements
      ReferrerDeviceInfoOrBuilder {
    private ReferrerDeviceInfo() {
      type_ = "";
      advertisingId_ = "";
      userId_ = "";
      channel_ = "";
      deviceId_ = "";
      targetId_ = "";
      extra_ = "";
      appsflyerId_ = "";
      installTime_ = "";
    }
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private String type_;
    @Override
    public String getType() {
      return type_;
    }
    @Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    private void setType(
        String value) {
      value.getClass();
  type_ = value;
    }
    private void clearType() {
      
      type_ = getDefaultInstance().getType();
    }
    private void setTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();
      
    }

    public static final int ADVERTISING_ID_FIELD_NUMBER = 2;
    private String advertisingId_;
    @Override
    public String getAdvertisingId() {
      return advertisingId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getAdvertisingIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(advertisingId_);
    }
    private void setAdvertisingId(
        String value) {
      value.getClass();
  advertisingId_ = value;
    }
    private void clearAdvertisingId() {
      
      advertisingId_ = getDefaultInstance().getAdvertisingId();
    }
    private void setAdvertisingIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      advertisingId_ = value.toStringUtf8();
      
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    private String userId_;
    @Override
    public String getUserId() {
      return userId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    private void setUserId(
        String value) {
      value.getClass();
  userId_ = value;
    }
    private void clearUserId() {
      
      userId_ = getDefaultInstance().getUserId();
    }
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
      
    }

    public static final int CHANNEL_FIELD_NUMBER = 4;
    private String channel_;
    @Override
    public String getChannel() {
      return channel_;
    }
    @Override
    public com.google.protobuf.ByteString
        getChannelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channel_);
    }
    private void setChannel(
        String value) {
      value.getClass();
  channel_ = value;
    }
    private void clearChannel() {
      
      channel_ = getDefaultInstance().getChannel();
    }
    private void setChannelBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      channel_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 5;
    private String deviceId_;
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
        String value) {
      value.getClass();
  deviceId_ = value;
    }
    private void clearDeviceId() {
      
      deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
      
    }

    public static final int TARGET_ID_FIELD_NUMBER = 6;
    private String targetId_;
    @Override
    public String getTargetId() {
      return targetId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getTargetIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(targetId_);
    }
    private void setTargetId(
        String value) {
      value.getClass();
  targetId_ = value;
    }
    private void clearTargetId() {
      
      targetId_ = getDefaultInstance().getTargetId();
    }
    private void setTargetIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      targetId_ = value.toStringUtf8();
      
    }

    public static final int EXTRA_FIELD_NUMBER = 7;
    private String extra_;
    @Override
    public String getExtra() {
      return extra_;
    }
    @Override
    public com.google.protobuf.ByteString
        getExtraBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra_);
    }
    private void setExtra(
        String value) {
      value.getClass();
  extra_ = value;
    }
    private void clearExtra() {
      
      extra_ = getDefaultInstance().getExtra();
    }
    private void setExtraBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      extra_ = value.toStringUtf8();
      
    }

    public static final int APPSFLYER_ID_FIELD_NUMBER = 8;
    private String appsflyerId_;
    @Override
    public String getAppsflyerId() {
      return appsflyerId_;
    }
    @Override
    public com.google.protobuf.ByteString
        getAppsflyerIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appsflyerId_);
    }
    private void setAppsflyerId(
        String value) {
      value.getClass();
  appsflyerId_ = value;
    }
    private void clearAppsflyerId() {
      
      appsflyerId_ = getDefaultInstance().getAppsflyerId();
    }
    private void setAppsflyerIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appsflyerId_ = value.toStringUtf8();
      
    }

    public static final int INSTALL_TIME_FIELD_NUMBER = 9;
    private String installTime_;
    @Override
    public String getInstallTime() {
      return installTime_;
    }
    @Override
    public com.google.protobuf.ByteString
        getInstallTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(installTime_);
    }
    private void setInstallTime(
        String value) {
      value.getClass();
  installTime_ = value;
    }
    private void clearInstallTime() {
      
      installTime_ = getDefaultInstance().getInstallTime();
    }
    private void setInstallTimeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      installTime_ = value.toStringUtf8();
      
    }

    public static final int EXTRA_INFO_FIELD_NUMBER = 100;
    private ReferrerQueryInfo extraInfo_;
    @Override
    public boolean hasExtraInfo() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public ReferrerQueryInfo getExtraInfo() {
      return extraInfo_ == null ? ReferrerQueryInfo.getDefaultInstance() : extraInfo_;
    }
    private void setExtraInfo(ReferrerQueryInfo value) {
      value.getClass();
  extraInfo_ = value;
      bitField0_ |= 0x00000001;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeExtraInfo(ReferrerQueryInfo value) {
      value.getClass();
  if (extraInfo_ != null &&
        extraInfo_ != ReferrerQueryInfo.getDefaultInstance()) {
      extraInfo_ =
        ReferrerQueryInfo.newBuilder(extraInfo_).mergeFrom(value).buildPartial();
    } else {
      extraInfo_ = value;
    }
    bitField0_ |= 0x00000001;
  }
    private void clearExtraInfo() {  extraInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static ReferrerDeviceInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReferrerDeviceInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReferrerDeviceInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReferrerDeviceInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReferrerDeviceInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReferrerDeviceInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReferrerDeviceInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReferrerDeviceInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReferrerDeviceInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReferrerDeviceInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReferrerDeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReferrerDeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ReferrerDeviceInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ReferrerDeviceInfo, Builder> implements
        ReferrerDeviceInfoOrBuilder {
      // Construct using EventOuterClass.ReferrerDeviceInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getType() {
        return instance.getType();
      }
      @Override
      public com.google.protobuf.ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }
      public Builder setType(
          String value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }

      @Override
      public String getAdvertisingId() {
        return instance.getAdvertisingId();
      }
      @Override
      public com.google.protobuf.ByteString
          getAdvertisingIdBytes() {
        return instance.getAdvertisingIdBytes();
      }
      public Builder setAdvertisingId(
          String value) {
        copyOnWrite();
        instance.setAdvertisingId(value);
        return this;
      }
      public Builder clearAdvertisingId() {
        copyOnWrite();
        instance.clearAdvertisingId();
        return this;
      }
      public Builder setAdvertisingIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAdvertisingIdBytes(value);
        return this;
      }

      @Override
      public String getUserId() {
        return instance.getUserId();
      }
      @Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      public Builder setUserId(
          String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      @Override
      public String getChannel() {
        return instance.getChannel();
      }
      @Override
      public com.google.protobuf.ByteString
          getChannelBytes() {
        return instance.getChannelBytes();
      }
      public Builder setChannel(
          String value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }
      public Builder setChannelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelBytes(value);
        return this;
      }

      @Override
      public String getDeviceId() {
        return instance.getDeviceId();
      }
      @Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return instance.getDeviceIdBytes();
      }
      public Builder setDeviceId(
          String value) {
        copyOnWrite();
        instance.setDeviceId(value);
        return this;
      }
      public Builder clearDeviceId() {
        copyOnWrite();
        instance.clearDeviceId();
        return this;
      }
      public Builder setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceIdBytes(value);
        return this;
      }

      @Override
      public String getTargetId() {
        return instance.getTargetId();
      }
      @Override
      public com.google.protobuf.ByteString
          getTargetIdBytes() {
        return instance.getTargetIdBytes();
      }
      public Builder setTargetId(
          String value) {
        copyOnWrite();
        instance.setTargetId(value);
        return this;
      }
      public Builder clearTargetId() {
        copyOnWrite();
        instance.clearTargetId();
        return this;
      }
      public Builder setTargetIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTargetIdBytes(value);
        return this;
      }

      @Override
      public String getExtra() {
        return instance.getExtra();
      }
      @Override
      public com.google.protobuf.ByteString
          getExtraBytes() {
        return instance.getExtraBytes();
      }
      public Builder setExtra(
          String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }
      public Builder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
      public Builder setExtraBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

      @Override
      public String getAppsflyerId() {
        return instance.getAppsflyerId();
      }
      @Override
      public com.google.protobuf.ByteString
          getAppsflyerIdBytes() {
        return instance.getAppsflyerIdBytes();
      }
      public Builder setAppsflyerId(
          String value) {
        copyOnWrite();
        instance.setAppsflyerId(value);
        return this;
      }
      public Builder clearAppsflyerId() {
        copyOnWrite();
        instance.clearAppsflyerId();
        return this;
      }
      public Builder setAppsflyerIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppsflyerIdBytes(value);
        return this;
      }

      @Override
      public String getInstallTime() {
        return instance.getInstallTime();
      }
      @Override
      public com.google.protobuf.ByteString
          getInstallTimeBytes() {
        return instance.getInstallTimeBytes();
      }
      public Builder setInstallTime(
          String value) {
        copyOnWrite();
        instance.setInstallTime(value);
        return this;
      }
      public Builder clearInstallTime() {
        copyOnWrite();
        instance.clearInstallTime();
        return this;
      }
      public Builder setInstallTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInstallTimeBytes(value);
        return this;
      }

      @Override
      public boolean hasExtraInfo() {
        return instance.hasExtraInfo();
      }
      @Override
      public ReferrerQueryInfo getExtraInfo() {
        return instance.getExtraInfo();
      }
      public Builder setExtraInfo(ReferrerQueryInfo value) {
        copyOnWrite();
        instance.setExtraInfo(value);
        return this;
        }
      public Builder setExtraInfo(
          ReferrerQueryInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setExtraInfo(builderForValue.build());
        return this;
      }
      public Builder mergeExtraInfo(ReferrerQueryInfo value) {
        copyOnWrite();
        instance.mergeExtraInfo(value);
        return this;
      }
      public Builder clearExtraInfo() {  copyOnWrite();
        instance.clearExtraInfo();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ReferrerDeviceInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "type_",
              "advertisingId_",
              "userId_",
              "channel_",
              "deviceId_",
              "targetId_",
              "extra_",
              "appsflyerId_",
              "installTime_",
              "extraInfo_",
            };
            String info =
                "\u0000\n\u0000\u0001\u0001d\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208"+
                "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208d\u1009\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ReferrerDeviceInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ReferrerDeviceInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ReferrerDeviceInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ReferrerDeviceInfo DEFAULT_INSTANCE;
    static {
      ReferrerDeviceInfo defaultInstance = new ReferrerDeviceInfo();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReferrerDeviceInfo.class, defaultInstance);
    }

    public static ReferrerDeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReferrerDeviceInfo> PARSER;

    public static com.google.protobuf.Parser<ReferrerDeviceInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReferrerDeviceInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getType();
    com.google.protobuf.ByteString
        getTypeBytes();

    String getAdvertisingId();
    com.google.protobuf.ByteString
        getAdvertisingIdBytes();

    String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();

    String getChannel();
    com.google.protobuf.ByteString
        getChannelBytes();

    String getDeviceId();
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    String getTargetId();
    com.google.protobuf.ByteString
        getTargetIdBytes();

    String getExtra();
    com.google.protobuf.ByteString
        getExtraBytes();

    String getAppsflyerId();
    com.google.protobuf.ByteString
        getAppsflyerIdBytes();

    String getInstallTime();
    com.google.protobuf.ByteString
        getInstallTimeBytes();

    boolean hasExtraInfo();
    ReferrerQueryInfo getExtraInfo();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public static final class Event extends
      com.google.protobuf.GeneratedMessageLite<
          Event, Event.Builder> implements
      EventOrBuilder {
    private Event() {
    }
    private int bitField0_;
    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;
    @Override
    public int getActionValue() {
      return action_;
    }
    @Override
    public ActionOuterClass.Action getAction() {
      ActionOuterClass.Action result = ActionOuterClass.Action.forNumber(action_);
      return result == null ? ActionOuterClass.Action.UNRECOGNIZED : result;
    }
    private void setActionValue(int value) {
        action_ = value;
    }
    private void setAction(ActionOuterClass.Action value) {
      action_ = value.getNumber();
      
    }
    private void clearAction() {
      
      action_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 20;
    private long timestamp_;
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int LOCATION_FIELD_NUMBER = 21;
    private Page location_;
    @Override
    public boolean hasLocation() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public Page getLocation() {
      return location_ == null ? Page.getDefaultInstance() : location_;
    }
    private void setLocation(Page value) {
      value.getClass();
  location_ = value;
      bitField0_ |= 0x00000001;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeLocation(Page value) {
      value.getClass();
  if (location_ != null &&
        location_ != Page.getDefaultInstance()) {
      location_ =
        Page.newBuilder(location_).mergeFrom(value).buildPartial();
    } else {
      location_ = value;
    }
    bitField0_ |= 0x00000001;
  }
    private void clearLocation() {  location_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int TARGET_FIELD_NUMBER = 22;
    private Page target_;
    @Override
    public boolean hasTarget() {
      return ((bitField0_ & 2) != 0);
    }
    @Override
    public Page getTarget() {
      return target_ == null ? Page.getDefaultInstance() : target_;
    }
    private void setTarget(Page value) {
      value.getClass();
  target_ = value;
      bitField0_ |= 0x00000002;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeTarget(Page value) {
      value.getClass();
  if (target_ != null &&
        target_ != Page.getDefaultInstance()) {
      target_ =
        Page.newBuilder(target_).mergeFrom(value).buildPartial();
    } else {
      target_ = value;
    }
    bitField0_ |= 0x00000002;
  }
    private void clearTarget() {  target_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int STATUS_FIELD_NUMBER = 23;
    private StatusMessage status_;
    @Override
    public boolean hasStatus() {
      return ((bitField0_ & 4) != 0);
    }
    @Override
    public StatusMessage getStatus() {
      return status_ == null ? StatusMessage.getDefaultInstance() : status_;
    }
    private void setStatus(StatusMessage value) {
      value.getClass();
  status_ = value;
      bitField0_ |= 0x00000004;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeStatus(StatusMessage value) {
      value.getClass();
  if (status_ != null &&
        status_ != StatusMessage.getDefaultInstance()) {
      status_ =
        StatusMessage.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    bitField0_ |= 0x00000004;
  }
    private void clearStatus() {  status_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int EXTRA_FIELD_NUMBER = 100;

    private com.google.protobuf.MapFieldLite<
        String, String> extra_ =
        com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetExtra() {
      return extra_;
    }
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableExtra() {
      if (!extra_.isMutable()) {
        extra_ = extra_.mutableCopy();
      }
      return extra_;
    }
    @Override
    public int getExtraCount() {
      return internalGetExtra().size();
    }
    @Override
    public boolean containsExtra(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtra().containsKey(key);
    }
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getExtra() {
      return getExtraMap();
    }
    @Override
    public java.util.Map<String, String> getExtraMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetExtra());
    }
    @Override
    public String getExtraOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetExtra();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public String getExtraOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetExtra();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    private Map<String, String>
    getMutableExtraMap() {
      return internalGetMutableExtra();
    }

    public static Event parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Event parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Event parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Event parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Event parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Event parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Event parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Event parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Event parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Event parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Event parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Event parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Event prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Event, Builder> implements
        EventOrBuilder {
      // Construct using EventOuterClass.Event.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getActionValue() {
        return instance.getActionValue();
      }
      public Builder setActionValue(int value) {
        copyOnWrite();
        instance.setActionValue(value);
        return this;
      }
      @Override
      public ActionOuterClass.Action getAction() {
        return instance.getAction();
      }
      public Builder setAction(ActionOuterClass.Action value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }

      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      @Override
      public Page getLocation() {
        return instance.getLocation();
      }
      public Builder setLocation(Page value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }
      public Builder setLocation(
          Page.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue.build());
        return this;
      }
      public Builder mergeLocation(Page value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      @Override
      public boolean hasTarget() {
        return instance.hasTarget();
      }
      @Override
      public Page getTarget() {
        return instance.getTarget();
      }
      public Builder setTarget(Page value) {
        copyOnWrite();
        instance.setTarget(value);
        return this;
        }
      public Builder setTarget(
          Page.Builder builderForValue) {
        copyOnWrite();
        instance.setTarget(builderForValue.build());
        return this;
      }
      public Builder mergeTarget(Page value) {
        copyOnWrite();
        instance.mergeTarget(value);
        return this;
      }
      public Builder clearTarget() {  copyOnWrite();
        instance.clearTarget();
        return this;
      }

      @Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      @Override
      public StatusMessage getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(StatusMessage value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
        }
      public Builder setStatus(
          StatusMessage.Builder builderForValue) {
        copyOnWrite();
        instance.setStatus(builderForValue.build());
        return this;
      }
      public Builder mergeStatus(StatusMessage value) {
        copyOnWrite();
        instance.mergeStatus(value);
        return this;
      }
      public Builder clearStatus() {  copyOnWrite();
        instance.clearStatus();
        return this;
      }

      @Override
      public int getExtraCount() {
        return instance.getExtraMap().size();
      }
      @Override
      public boolean containsExtra(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return instance.getExtraMap().containsKey(key);
      }
      /**
       * Use {@link #getExtraMap()} instead.
       */
      @Override
      @Deprecated
      public java.util.Map<String, String> getExtra() {
        return getExtraMap();
      }
      @Override
      public java.util.Map<String, String> getExtraMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getExtraMap());
      }
      @Override
      public String getExtraOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            instance.getExtraMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override
      public String getExtraOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            instance.getExtraMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearExtra() {
        copyOnWrite();
        instance.getMutableExtraMap().clear();
        return this;
      }

      public Builder removeExtra(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtraMap().remove(key);
        return this;
      }
      public Builder putExtra(
          String key,
          String value) {
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtraMap().put(key, value);
        return this;
      }

      public Builder putAllExtra(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtraMap().putAll(values);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Event();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "action_",
              "timestamp_",
              "location_",
              "target_",
              "status_",
              "extra_",
              ExtraDefaultEntryHolder.defaultEntry,
            };
            String info =
                "\u0000\u0006\u0000\u0001\u0001d\u0006\u0001\u0000\u0000\u0001\f\u0014\u0002\u0015\u1009"+
                "\u0000\u0016\u1009\u0001\u0017\u1009\u0002d2";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Event> parser = PARSER;
          if (parser == null) {
            synchronized (Event.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Event>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Event DEFAULT_INSTANCE;
    static {
      Event defaultInstance = new Event();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Event.class, defaultInstance);
    }

    public static Event getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Event> PARSER;

    public static com.google.protobuf.Parser<Event> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private static final class ExtraDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
  }

  public interface EventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getActionValue();
    ActionOuterClass.Action getAction();

    long getTimestamp();

    boolean hasLocation();
    Page getLocation();

    boolean hasTarget();
    Page getTarget();

    boolean hasStatus();
    StatusMessage getStatus();

    int getExtraCount();
    boolean containsExtra(
        String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getExtra();
    java.util.Map<String, String>
    getExtraMap();

    String getExtraOrDefault(
        String key,
        String defaultValue);

    String getExtraOrThrow(
        String key);

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public static final class Page extends
      com.google.protobuf.GeneratedMessageLite<
          Page, Page.Builder> implements
      PageOrBuilder {
    private Page() {
    }

    public static final int PAGE_NAME_FIELD_NUMBER = 1;
    private int pageName_;
    @Override
    public int getPageNameValue() {
      return pageName_;
    }
    @Override
    public proto.Page.PageName getPageName() {
      proto.Page.PageName result = proto.Page.PageName.forNumber(pageName_);
      return result == null ? proto.Page.PageName.UNRECOGNIZED : result;
    }
    private void setPageNameValue(int value) {
        pageName_ = value;
    }
    private void setPageName(proto.Page.PageName value) {
      pageName_ = value.getNumber();
      
    }
    private void clearPageName() {
      
      pageName_ = 0;
    }

    public static final int PARAMS_FIELD_NUMBER = 20;

    private com.google.protobuf.MapFieldLite<
        String, String> params_ =
        com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetParams() {
      return params_;
    }
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableParams() {
      if (!params_.isMutable()) {
        params_ = params_.mutableCopy();
      }
      return params_;
    }
    @Override
    public int getParamsCount() {
      return internalGetParams().size();
    }
    @Override
    public boolean containsParams(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetParams().containsKey(key);
    }
    /**
     * Use {@link #getParamsMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getParams() {
      return getParamsMap();
    }
    @Override
    public java.util.Map<String, String> getParamsMap() {
      return java.util.Collections.unmodifiableMap(
          internalGetParams());
    }
    @Override
    public String getParamsOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetParams();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public String getParamsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetParams();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    private Map<String, String>
    getMutableParamsMap() {
      return internalGetMutableParams();
    }

    public static Page parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Page parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Page parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Page parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Page parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Page parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Page parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Page parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Page parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Page parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Page parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Page parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Page prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Page, Builder> implements
        PageOrBuilder {
      // Construct using EventOuterClass.Page.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getPageNameValue() {
        return instance.getPageNameValue();
      }
      public Builder setPageNameValue(int value) {
        copyOnWrite();
        instance.setPageNameValue(value);
        return this;
      }
      @Override
      public proto.Page.PageName getPageName() {
        return instance.getPageName();
      }
      public Builder setPageName(proto.Page.PageName value) {
        copyOnWrite();
        instance.setPageName(value);
        return this;
      }
      public Builder clearPageName() {
        copyOnWrite();
        instance.clearPageName();
        return this;
      }

      @Override
      public int getParamsCount() {
        return instance.getParamsMap().size();
      }
      @Override
      public boolean containsParams(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return instance.getParamsMap().containsKey(key);
      }
      /**
       * Use {@link #getParamsMap()} instead.
       */
      @Override
      @Deprecated
      public java.util.Map<String, String> getParams() {
        return getParamsMap();
      }
      @Override
      public java.util.Map<String, String> getParamsMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getParamsMap());
      }
      @Override
      public String getParamsOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            instance.getParamsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override
      public String getParamsOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
            instance.getParamsMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearParams() {
        copyOnWrite();
        instance.getMutableParamsMap().clear();
        return this;
      }

      public Builder removeParams(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableParamsMap().remove(key);
        return this;
      }
      public Builder putParams(
          String key,
          String value) {
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableParamsMap().put(key, value);
        return this;
      }

      public Builder putAllParams(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableParamsMap().putAll(values);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Page();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "pageName_",
              "params_",
              ParamsDefaultEntryHolder.defaultEntry,
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0014\u0002\u0001\u0000\u0000\u0001\f\u00142";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Page> parser = PARSER;
          if (parser == null) {
            synchronized (Page.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Page>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Page DEFAULT_INSTANCE;
    static {
      Page defaultInstance = new Page();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Page.class, defaultInstance);
    }

    public static Page getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Page> PARSER;

    public static com.google.protobuf.Parser<Page> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private static final class ParamsDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
  }

  public interface PageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getPageNameValue();
    proto.Page.PageName getPageName();

    int getParamsCount();
    boolean containsParams(
        String key);
    /**
     * Use {@link #getParamsMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getParams();
    java.util.Map<String, String>
    getParamsMap();

    String getParamsOrDefault(
        String key,
        String defaultValue);

    String getParamsOrThrow(
        String key);

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public static final class StatusMessage extends
      com.google.protobuf.GeneratedMessageLite<
          StatusMessage, StatusMessage.Builder> implements
      StatusMessageOrBuilder {
    private StatusMessage() {
      errorCode_ = "";
      errorMessage_ = "";
    }
    public enum Status
        implements com.google.protobuf.Internal.EnumLite {
      StatusNull(0),
      Failure(1),
      Success(2),
      UNRECOGNIZED(-1),
      ;

      public static final int StatusNull_VALUE = 0;
      public static final int Failure_VALUE = 1;
      public static final int Success_VALUE = 2;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Status valueOf(int value) {
        return forNumber(value);
      }

      public static Status forNumber(int value) {
        switch (value) {
          case 0: return StatusNull;
          case 1: return Failure;
          case 2: return Success;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Status>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Status> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Status>() {
              @Override
              public Status findValueByNumber(int number) {
                return Status.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return StatusVerifier.INSTANCE;
      }

      private static final class StatusVerifier implements 
           com.google.protobuf.Internal.EnumVerifier {
              public static final com.google.protobuf.Internal.EnumVerifier
                  INSTANCE = new StatusVerifier();
              @Override
              public boolean isInRange(int number) {
                return Status.forNumber(number) != null;
              }
            };

      private final int value;

      private Status(int value) {
        this.value = value;
      }
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    @Override
    public int getStatusValue() {
      return status_;
    }
    @Override
    public Status getStatus() {
      Status result = Status.forNumber(status_);
      return result == null ? Status.UNRECOGNIZED : result;
    }
    private void setStatusValue(int value) {
        status_ = value;
    }
    private void setStatus(Status value) {
      status_ = value.getNumber();
      
    }
    private void clearStatus() {
      
      status_ = 0;
    }

    public static final int HTTP_CODE_FIELD_NUMBER = 2;
    private int httpCode_;
    @Override
    public int getHttpCode() {
      return httpCode_;
    }
    private void setHttpCode(int value) {
      
      httpCode_ = value;
    }
    private void clearHttpCode() {
      
      httpCode_ = 0;
    }

    public static final int ERROR_CODE_FIELD_NUMBER = 3;
    private String errorCode_;
    @Override
    public String getErrorCode() {
      return errorCode_;
    }
    @Override
    public com.google.protobuf.ByteString
        getErrorCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorCode_);
    }
    private void setErrorCode(
        String value) {
      value.getClass();
  errorCode_ = value;
    }
    private void clearErrorCode() {
      
      errorCode_ = getDefaultInstance().getErrorCode();
    }
    private void setErrorCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorCode_ = value.toStringUtf8();
      
    }

    public static final int ERROR_MESSAGE_FIELD_NUMBER = 4;
    private String errorMessage_;
    @Override
    public String getErrorMessage() {
      return errorMessage_;
    }
    @Override
    public com.google.protobuf.ByteString
        getErrorMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(errorMessage_);
    }
    private void setErrorMessage(
        String value) {
      value.getClass();
  errorMessage_ = value;
    }
    private void clearErrorMessage() {
      
      errorMessage_ = getDefaultInstance().getErrorMessage();
    }
    private void setErrorMessageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      errorMessage_ = value.toStringUtf8();
      
    }

    public static StatusMessage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StatusMessage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StatusMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StatusMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StatusMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StatusMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StatusMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StatusMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StatusMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StatusMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StatusMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          StatusMessage, Builder> implements
        StatusMessageOrBuilder {
      // Construct using EventOuterClass.StatusMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getStatusValue() {
        return instance.getStatusValue();
      }
      public Builder setStatusValue(int value) {
        copyOnWrite();
        instance.setStatusValue(value);
        return this;
      }
      @Override
      public Status getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(Status value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      @Override
      public int getHttpCode() {
        return instance.getHttpCode();
      }
      public Builder setHttpCode(int value) {
        copyOnWrite();
        instance.setHttpCode(value);
        return this;
      }
      public Builder clearHttpCode() {
        copyOnWrite();
        instance.clearHttpCode();
        return this;
      }

      @Override
      public String getErrorCode() {
        return instance.getErrorCode();
      }
      @Override
      public com.google.protobuf.ByteString
          getErrorCodeBytes() {
        return instance.getErrorCodeBytes();
      }
      public Builder setErrorCode(
          String value) {
        copyOnWrite();
        instance.setErrorCode(value);
        return this;
      }
      public Builder clearErrorCode() {
        copyOnWrite();
        instance.clearErrorCode();
        return this;
      }
      public Builder setErrorCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorCodeBytes(value);
        return this;
      }

      @Override
      public String getErrorMessage() {
        return instance.getErrorMessage();
      }
      @Override
      public com.google.protobuf.ByteString
          getErrorMessageBytes() {
        return instance.getErrorMessageBytes();
      }
      public Builder setErrorMessage(
          String value) {
        copyOnWrite();
        instance.setErrorMessage(value);
        return this;
      }
      public Builder clearErrorMessage() {
        copyOnWrite();
        instance.clearErrorMessage();
        return this;
      }
      public Builder setErrorMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setErrorMessageBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StatusMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "status_",
              "httpCode_",
              "errorCode_",
              "errorMessage_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0004\u0003"+
                "\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<StatusMessage> parser = PARSER;
          if (parser == null) {
            synchronized (StatusMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<StatusMessage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final StatusMessage DEFAULT_INSTANCE;
    static {
      StatusMessage defaultInstance = new StatusMessage();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        StatusMessage.class, defaultInstance);
    }

    public static StatusMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StatusMessage> PARSER;

    public static com.google.protobuf.Parser<StatusMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StatusMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getStatusValue();
    StatusMessage.Status getStatus();

    int getHttpCode();

    String getErrorCode();
    com.google.protobuf.ByteString
        getErrorCodeBytes();

    String getErrorMessage();
    com.google.protobuf.ByteString
        getErrorMessageBytes();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}

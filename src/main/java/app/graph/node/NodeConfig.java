/*
 * Defines a protobuf-lite message holding a handler name, which defaults to
 * "DefaultInputStreamHandler", an options submessage and an int bit field. The protobuf runtime
 * calls the dispatch method with an operation selector to get schema info, new instances,
 * builders, the shared default instance or a parser. A static block creates and registers the
 * default instance when the class loads, before any dispatch call reads it.
 */
package app.graph.node;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * NodeConfig: protobuf message holding an input stream handler name and its options.
 */
public final class NodeConfig extends GeneratedMessageLite<
        NodeConfig, NodeConfig.Builder> implements MessageLiteOrBuilder {
    private int bitField0_;
    public static final int INPUT_STREAM_HANDLER_FIELD_NUMBER = 1;
    private java.lang.String inputStreamHandler_;
    public static final int OPTIONS_FIELD_NUMBER = 3;
    private ExtendableOptions options_;

    public NodeConfig() {
        inputStreamHandler_ = "DefaultInputStreamHandler";
    }

    /**
     * Starts at 2, apart from the 0 or 1 that SET_MEMOIZED_IS_INITIALIZED stores, so a cached
     * result can be told from none.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    public final java.lang.Object t(
            GeneratedMessageLite.MethodToInvoke method,
            GeneratedMessageLite arg0) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return memoizedIsInitialized;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // A null argument records 0 and any non-null argument records 1.
                memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime finds these fields by name, so each string must match a declared
                // field exactly.
                java.lang.Object[] objects = new java.lang.Object[] {
                    "bitField0_",
                    "inputStreamHandler_",
                    "options_",
                };
                java.lang.String info = "";
                return new RawMessageInfo(
                    DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new NodeConfig();
            }
            case NEW_BUILDER: {
                return new Builder(DEFAULT_INSTANCE);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NodeConfig> parser = PARSER;
                if (parser == null) {
                  synchronized (NodeConfig.class) {
                    // Re-read under the lock because another thread may have built the parser
                    // while this one waited, so only one parser is ever stored.
                    parser = PARSER;
                    if (parser == null) {
                      parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser<NodeConfig>(DEFAULT_INSTANCE);
                      PARSER = parser;
                    }
                  }
                }
                return parser;
            }
        }
        // Any operation not matched above ends here.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                NodeConfig, Builder> implements MessageLiteOrBuilder {
        public Builder(GeneratedMessageLite defaultInstance) {
          super(defaultInstance);
        }
    }

    private static final NodeConfig DEFAULT_INSTANCE;
    static {
        NodeConfig defaultInstance = new NodeConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime look up this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(
            NodeConfig.class, defaultInstance);
    }

    /**
     * Volatile, so a parser published inside the lock is fully visible to threads that read it
     * without locking.
     */
    private static volatile Parser<NodeConfig> PARSER;
}

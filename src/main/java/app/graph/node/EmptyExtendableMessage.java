/*
 * Declares a message type with no fields of its own, built on v_2.d_2, with a builder built on
 * v_2.c_2. Its t method returns the initialization flag, a b1_2 with no field list, a new instance
 * or builder, the shared default instance, or a parser created once under a class lock.
 */
package app.graph.node;

import com.google.protobuf.b1_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;

public final class EmptyExtendableMessage extends v_2.d_2<EmptyExtendableMessage, EmptyExtendableMessage.EmptyExtendableMessageBuilder> {
    private static volatile w0_2<EmptyExtendableMessage> PARSER = null;
    private static final EmptyExtendableMessage DEFAULT_INSTANCE = new EmptyExtendableMessage();
    /**
     * Starts at 2, which case 1 never stores; case 1 writes 0 for a null argument and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    public static final class EmptyExtendableMessageBuilder extends v_2.c_2<EmptyExtendableMessage, EmptyExtendableMessageBuilder> {
        public EmptyExtendableMessageBuilder(v_2 defaultInstance) {
            super(defaultInstance);
        }
    }

    static {
        v_2.y(EmptyExtendableMessage.class, DEFAULT_INSTANCE);
    }

    // Generated-message hook selected by the operation's ordinal.
    @Override
    public final Object t(v_2.g_2 method, v_2 arg0) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                return null;
            case 2:
                // The null array passes no field names, since the type declares no fields.
                return new b1_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyExtendableMessage();
            case 4:
                // This builder takes the default instance as a constructor argument, so it is
                // passed here explicitly.
                return new EmptyExtendableMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                w0_2<EmptyExtendableMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyExtendableMessage.class) {
                        w0_2<EmptyExtendableMessage> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            v_2.b_2<EmptyExtendableMessage> newParser = new v_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

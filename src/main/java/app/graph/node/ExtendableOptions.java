/*
 * Declares a message type with no fields of its own, built on v_2.d_2; CalculatorGraphConfig and
 * ExecutorConfig hold it as their options_ field. t returns the flag, an empty b1_2, a new
 * instance or builder, the shared default, or a parser created once under a class lock.
 */
package app.graph.node;

import com.google.protobuf.b1_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;

public final class ExtendableOptions extends v_2.d_2<ExtendableOptions, ExtendableOptions.ExtendableOptionsBuilder> {
    private static volatile w0_2<ExtendableOptions> PARSER = null;
    private static final ExtendableOptions DEFAULT_INSTANCE = new ExtendableOptions();
    /**
     * Holds 2 until case 1 of t stores 0 for a null argument or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    public static final class ExtendableOptionsBuilder extends v_2.c_2<ExtendableOptions, ExtendableOptionsBuilder> {
        public ExtendableOptionsBuilder(v_2 defaultInstance) {
            super(defaultInstance);
        }
    }

    static {
        v_2.y(ExtendableOptions.class, DEFAULT_INSTANCE);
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
                // No field names are passed, since the type declares none.
                return new b1_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ExtendableOptions();
            case 4:
                // The builder constructor needs the default instance, so it is passed here.
                return new ExtendableOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read, the class lock and the second read ensure only one v_2.b_2 is
                // ever assigned to PARSER.
                w0_2<ExtendableOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ExtendableOptions.class) {
                        w0_2<ExtendableOptions> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            v_2.b_2<ExtendableOptions> newParser = new v_2.b_2<>(DEFAULT_INSTANCE);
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

/*
 * Describes one executor as three fields: a name, a type and an ExtendableOptions message. No
 * accessors exist here, so all access runs through t, which switches on the ordinal to return the
 * flag, a b1_2 field list, a new instance or builder, the default instance, or a lazily created
 * parser.
 */
package app.graph.node;

import com.google.protobuf.b1_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;

public final class ExecutorConfig extends v_2<ExecutorConfig, ExecutorConfig.ExecutorConfigBuilder> implements p0_2 {
    /**
     * Field numbers run name 1, type 2, options 3, and the array in case 2 of t lists the fields
     * in that same order.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OPTIONS_FIELD_NUMBER = 3;
    private static volatile w0_2<ExecutorConfig> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 2;
    private static final ExecutorConfig DEFAULT_INSTANCE = new ExecutorConfig();
    private ExtendableOptions options_;
    private byte memoizedIsInitialized = 2;
    /**
     * Both strings start empty rather than null.
     */
    private String name_ = "";
    private String type_ = "";

    public static final class ExecutorConfigBuilder extends v_2.a_2<ExecutorConfig, ExecutorConfigBuilder> implements p0_2 {
        public ExecutorConfigBuilder(v_2 defaultInstance) {
            super(defaultInstance);
        }
    }

    static {
        v_2.y(ExecutorConfig.class, DEFAULT_INSTANCE);
    }

    // Generated-message hook selected by the operation's ordinal.
    @Override
    public final Object t(v_2.g_2 method, v_2 arg0) {
        Object[] objArr;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                return null;
            case 2:
                // Names only, with no Class entries, because none of these three fields is
                // repeated.
                objArr = new Object[]{"name_", "type_", "options_"};
                return new b1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ExecutorConfig();
            case 4:
                return new ExecutorConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read, the lock on ExecutorConfig.class and the second read make
                // concurrent first callers share a single v_2.b_2 parser.
                w0_2<ExecutorConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ExecutorConfig.class) {
                        w0_2<ExecutorConfig> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            v_2.b_2<ExecutorConfig> newParser = new v_2.b_2<>(DEFAULT_INSTANCE);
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

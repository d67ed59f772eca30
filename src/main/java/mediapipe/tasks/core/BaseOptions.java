/*
 * Bundles the settings shared by a task: the model file as an ExternalFile, a stream-mode flag and
 * an Acceleration choice. Each static setter writes one field on the instance it receives and ORs
 * that field's bit into bitField0_. The bits therefore record which fields were assigned, even
 * when the value equals the default. The shared default instance seeds newBuilder and each
 * builder. t answers requests by ordinal with new instances, builders, field metadata or a lazily
 * built parser.
 */
package mediapipe.tasks.core;

import com.google.protobuf.b1_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;

/**
 * <pre>
 * Base options
 * </pre>
 */
public  final class BaseOptions extends
        com.google.protobuf.v_2<
                BaseOptions, BaseOptions.BaseOptionsBuilder> implements
        p0_2 {

    /**
     * Presence bits: 0x1 model asset, 0x2 stream mode, 0x4 acceleration. No code here clears a
     * bit, so setting the model asset and then acceleration leaves 0x5.
     */
    private int bitField0_;
    private ExternalFile modelAsset_;
    private boolean useStreamMode_;
    private Acceleration acceleration_;

    @SuppressWarnings("serial")
    private static final BaseOptions DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BaseOptions();
        v_2.y(
                BaseOptions.class, DEFAULT_INSTANCE);
    }

    public static BaseOptions
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile w0_2<BaseOptions>
            PARSER;

    public static final int MODEL_ASSET_FIELD_NUMBER = 1;

    /**
     * <pre>
     * The external model asset file.
     * </pre>
     */
    public static void setModelAsset(BaseOptions options, ExternalFile value) {
        options.modelAsset_ = value;
        options.bitField0_ |= 0x00000001;
    }

    public static final int USE_STREAM_MODE_FIELD_NUMBER = 2;

    /**
     * <pre>
     * Use stream mode.
     * </pre>
     *
     * @param value The useStreamMode to set.
     */
    public static void setUseStreamMode(BaseOptions options, boolean value) {
        // The bit is set even when value is false, so an explicit false differs from never calling
        // this.
        options.bitField0_ |= 0x00000002;
        options.useStreamMode_ = value;
    }

    public static final int ACCELERATION_FIELD_NUMBER = 3;

    public static void setAcceleration(BaseOptions options, Acceleration value) {
        // Keeps the caller's reference, so later setGpu or setTflite calls on that same
        // Acceleration show up here.
        options.acceleration_ = value;
        options.bitField0_ |= 0x00000004;
    }

    public static BaseOptionsBuilder newBuilder() {
        return (BaseOptionsBuilder) DEFAULT_INSTANCE.s();
    }

    public static final class BaseOptionsBuilder extends
            a_2<
                    BaseOptions, BaseOptions.BaseOptionsBuilder> implements
            p0_2 {
        public BaseOptionsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object t(
            v_2.g_2 method,
            v_2 arg) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 3: { // new instance
                return new BaseOptions();
            }
            case 4: { // new builder
                return new BaseOptionsBuilder();
            }
            case 2: { // message info
                // bitField0_ comes first, then the three fields in field-number order.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "modelAsset_",
                        "useStreamMode_",
                        "acceleration_"
                };
                String info =
                        "";
                return new b1_2(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // parser
                // Same double-checked locking as the other messages: only the first caller to win
                // the class lock creates the parser.
                com.google.protobuf.w0_2<BaseOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (BaseOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new v_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized initialization state
                // Reports 1 for every instance without inspecting its fields.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

}

/*
 * Holds one delegate choice as a one-of: delegate_ stores a single option message, and
 * delegateCase_ records the field number it came from. The static setters write straight into the
 * instance they are given, and each call replaces whatever delegate was there before. A shared
 * default instance is created and registered in the static block when the class loads. It seeds
 * every builder and is what t returns for default-instance and parser requests.
 */
package mediapipe.tasks.core;

import com.google.protobuf.b1_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;
import le.GpuOptions;
import le.TfliteOptions;
import le.XnnpackOptions;

/**
 * <pre>
 * Options for different delegates.
 * </pre>
 */
public  final class Acceleration extends
        com.google.protobuf.v_2<
                mediapipe.tasks.core.Acceleration, Acceleration.AccelerationBuilder> implements
                p0_2 {

    private int bitField0_;
    /**
     * 0 until a delegate is set, then the field number of the stored option: 2 after setGpu, 4
     * after setTflite.
     */
    private int delegateCase_ = 0;
    /**
     * Its runtime type is fixed only by delegateCase_, so any cast of it must follow the case
     * value.
     */
    private Object delegate_;

    @SuppressWarnings("serial")
    private static final Acceleration DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Acceleration();
        v_2.y(
                Acceleration.class, DEFAULT_INSTANCE);
    }

    public static Acceleration
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile w0_2<Acceleration>
            PARSER;

    public static final int XNNPACK_FIELD_NUMBER = 1;

    public static final int GPU_FIELD_NUMBER = 2;

    /**
     * Stores the gpu options as the active delegate.
     */
    public static void setGpu(Acceleration acceleration, GpuOptions value) {
        // rejects null
        value.getClass();
        // A null value has already thrown NullPointerException on the check above, before either
        // field changes. Otherwise value and tag are replaced together, so calling setTflite after
        // setGpu leaves only the tflite options.
        acceleration.delegate_ = value;
        acceleration.delegateCase_ = 2;
    }

    /**
     * Number 3 is unused: xnnpack is 1, gpu 2 and tflite 4, and these match the tags that setGpu
     * and setTflite write.
     */
    public static final int TFLITE_FIELD_NUMBER = 4;

    /**
     * Stores the tflite options as the active delegate.
     */
    public static void setTflite(Acceleration acceleration, TfliteOptions value) {
        // rejects null
        value.getClass();
        acceleration.delegate_ = value;
        acceleration.delegateCase_ = 4;
    }

    public static AccelerationBuilder newBuilder() {
        return (AccelerationBuilder) DEFAULT_INSTANCE.s();
    }

    public static final class AccelerationBuilder extends
            a_2<
                    Acceleration, Acceleration.AccelerationBuilder> implements
            p0_2 {
        public AccelerationBuilder() {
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
                return new Acceleration();
            }
            case 4: { // new builder
                return new AccelerationBuilder();
            }
            case 2: { // message info
                // Names the one-of value and case fields, then bitField0_, then the three option
                // classes that may be stored in delegate_.
                Object[] objects = new Object[]{
                        "delegate_",
                        "delegateCase_",
                        "bitField0_",
                        XnnpackOptions.class,
                        GpuOptions.class,
                        TfliteOptions.class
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
                // Double-checked locking: the volatile PARSER is read without a lock, then re-read
                // under the class lock, so racing first calls build only one parser.
                com.google.protobuf.w0_2<Acceleration> parser = PARSER;
                if (parser == null) {
                    synchronized (Acceleration.class) {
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
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

}

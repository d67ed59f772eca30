/*
 * Describes a memory region by a start address in pointer_ and a length in length_, both long.
 * Unlike the other messages here, its builder takes the starting instance as a constructor
 * argument, and t passes the shared default instance when it creates one. t also serves new
 * instances, field metadata, the default instance and a lazily built parser by ordinal.
 */
package mediapipe.tasks.core;

import com.google.protobuf.b1_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;

/**
 * <pre>
 * The pointer to memory region.
 * </pre>
 */
public  final class FilePointerMeta extends
        com.google.protobuf.v_2<
                FilePointerMeta, FilePointerMeta.FilePointerMetaBuilder> implements
                p0_2 {

    private int bitField0_;
    /**
     * long holds a full 64-bit address.
     */
    private long pointer_;
    private long length_;

    @SuppressWarnings("serial")
    private static final FilePointerMeta DEFAULT_INSTANCE;

    static {
        // Created once when the class loads and registered through v_2.y under this class.
        DEFAULT_INSTANCE = new FilePointerMeta();
        v_2.y(
                FilePointerMeta.class, DEFAULT_INSTANCE);
    }


    private static volatile w0_2<FilePointerMeta>
            PARSER;

    public static final int POINTER_FIELD_NUMBER = 1;

    public static final int LENGTH_FIELD_NUMBER = 2;

    /**
     * <pre>
     * The pointer to memory region.
     * </pre>
     */
    public static final class FilePointerMetaBuilder extends
            a_2<
                    FilePointerMeta, FilePointerMeta.FilePointerMetaBuilder> implements
            p0_2 {
        /**
         * Starts from whatever instance it is given; the new-builder branch of t passes
         * DEFAULT_INSTANCE.
         */
        public FilePointerMetaBuilder(v_2 instance) {
            super(instance);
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
                return new FilePointerMeta();
            }
            case 4: { // new builder
                return new FilePointerMetaBuilder(DEFAULT_INSTANCE);
            }
            case 2: { // message info
                // bitField0_ comes first, then pointer_ and length_ in field-number order.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "pointer_",
                        "length_"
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
                // Double-checked locking on the volatile PARSER keeps concurrent first calls from
                // creating two parsers.
                com.google.protobuf.w0_2<FilePointerMeta> parser = PARSER;
                if (parser == null) {
                    synchronized (FilePointerMeta.class) {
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
        // Ordinals with no case above, such as 7 or more, end in UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

}

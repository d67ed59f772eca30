/*
 * Describes a file descriptor by its number together with a length and an offset. Only fd has a
 * setter here: setFd writes the number into a given instance and marks bit 0x1. Instances come
 * from the shared default instance through newBuilder and the builder constructor. t serves that
 * same instance, new builders, field metadata and a lazily built parser by ordinal.
 */
package mediapipe.tasks.core;

import com.google.protobuf.b1_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;

/**
 * <pre>
 * The metadata to describe a file descriptor
 * </pre>
 */
public  final class FileDescriptorMeta extends
        com.google.protobuf.v_2<
                FileDescriptorMeta, FileDescriptorMeta.FileDescriptorMetaBuilder> implements
                p0_2 {

    private int bitField0_;
    /**
     * fd_ is an int, while length_ and offset_ are long and can hold values beyond the int range.
     */
    private int fd_;
    private long length_;
    private long offset_;

    @SuppressWarnings("serial")
    private static final FileDescriptorMeta DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FileDescriptorMeta();
        v_2.y(
                FileDescriptorMeta.class, DEFAULT_INSTANCE);
    }

    public static FileDescriptorMeta
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile w0_2<FileDescriptorMeta>
            PARSER;

    public static final int FD_FIELD_NUMBER = 1;

    /**
     * @param value The fd to set.
     */
    public static void setFd(FileDescriptorMeta meta, int value) {
        // The bit is marked even for fd 0, so an explicit 0 differs from an unset descriptor.
        meta.bitField0_ |= 0x00000001;
        meta.fd_ = value;
    }

    public static final int LENGTH_FIELD_NUMBER = 2;

    public static final int OFFSET_FIELD_NUMBER = 3;


    public static FileDescriptorMetaBuilder newBuilder() {
        // s() is called on the shared default instance, and its result is cast to this builder
        // type.
        return (FileDescriptorMetaBuilder) DEFAULT_INSTANCE.s();
    }

    /**
     * <pre>
     * The metadata to describe a file descriptor
     * </pre>
     */
    public static final class FileDescriptorMetaBuilder extends
            a_2<
                    FileDescriptorMeta, FileDescriptorMeta.FileDescriptorMetaBuilder> implements
            p0_2 {
        public FileDescriptorMetaBuilder() {
            // Every builder starts from the shared default instance.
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
                return new FileDescriptorMeta();
            }
            case 4: { // new builder
                return new FileDescriptorMetaBuilder();
            }
            case 2: { // message info
                Object[] objects = new Object[]{
                        "bitField0_",
                        "",
                        "length_",
                        "offset_"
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
                // Double-checked locking: the volatile PARSER is read first without a lock and
                // re-read under the class lock, so only one parser is ever created.
                com.google.protobuf.w0_2<FileDescriptorMeta> parser = PARSER;
                if (parser == null) {
                    synchronized (FileDescriptorMeta.class) {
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
                // Returns 1 for every instance, whatever its fields hold.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

}

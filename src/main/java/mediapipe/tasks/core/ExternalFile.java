/*
 * Names a model file by raw bytes, a file name, file descriptor metadata or memory pointer
 * metadata. The constructor puts i_2.n_3 in fileContent_ and the empty string in fileName_, so
 * neither is null on a fresh instance; both metadata fields start null. Each setter marks only its
 * own bit in bitField0_ and leaves the others alone, so several sources can be set on one instance
 * at once. The default instance and t work as in the other messages here, serving builders, field
 * metadata and a lazily made parser.
 */
package mediapipe.tasks.core;

import com.google.protobuf.b1_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.w0_2;

/**
 * <pre>
 * ExternalFile points to an external file by content, name, file
 * descriptor or memory pointer.
 * </pre>
 */
public  final class ExternalFile extends
        com.google.protobuf.v_2<
                ExternalFile, ExternalFile.ExternalFileBuilder> implements
                p0_2 {
    public ExternalFile() {
        fileContent_ = i_2.n_3;
        fileName_ = "";
    }

    /**
     * Presence bits: 0x1 content, 0x2 name, 0x4 descriptor metadata. Setting the name and then the
     * content gives 0x3.
     */
    private int bitField0_;
    private i_2 fileContent_;
    private String fileName_;
    private FileDescriptorMeta fileDescriptorMeta_;
    private FilePointerMeta filePointerMeta_;

    @SuppressWarnings("serial")
    private static final ExternalFile DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExternalFile();
        v_2.y(
                ExternalFile.class, DEFAULT_INSTANCE);
    }

    public static ExternalFile
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile w0_2<ExternalFile>
            PARSER;

    public static final int FILE_CONTENT_FIELD_NUMBER = 1;

    /**
     * @param value The fileContent to set.
     */
    public static void setFileContent(ExternalFile file, i_2.f_2 value) {
        // Takes the narrower i_2.f_2 type but stores it in the i_2 field, which the assignment
        // below allows because f_2 is a subtype of i_2.
        file.bitField0_ |= 0x00000001;
        file.fileContent_ = value;
    }

    public static final int FILE_NAME_FIELD_NUMBER = 2;

    /**
     * @param value The fileName to set.
     */
    public static void setFileName(
            ExternalFile file,
            String value) {
        // rejects null
        value.getClass();
        // A null name has already thrown NullPointerException above, so a failed call changes
        // neither the bit nor the name.
        file.bitField0_ |= 0x00000002;
        file.fileName_ = value;
    }

    public static final int FILE_DESCRIPTOR_META_FIELD_NUMBER = 3;

    public static void setFileDescriptorMeta(ExternalFile file, FileDescriptorMeta value) {
        // Stores the caller's reference as is, so later setFd calls on that same
        // FileDescriptorMeta are seen here.
        file.fileDescriptorMeta_ = value;
        file.bitField0_ |= 0x00000004;
    }

    public static final int FILE_POINTER_META_FIELD_NUMBER = 4;


    public static ExternalFileBuilder newBuilder() {
        return (ExternalFileBuilder) DEFAULT_INSTANCE.s();
    }

    public static final class ExternalFileBuilder extends
            a_2<
                    ExternalFile, ExternalFile.ExternalFileBuilder> implements
            p0_2 {
        public ExternalFileBuilder() {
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
                return new ExternalFile();
            }
            case 4: { // new builder
                return new ExternalFileBuilder();
            }
            case 2: { // message info
                // bitField0_ comes first, then the four fields in field-number order, matching the
                // numbers 1 to 4 above.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "fileContent_",
                        "fileName_",
                        "fileDescriptorMeta_",
                        "filePointerMeta_"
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
                // Built once under the class lock and cached in the volatile PARSER for later
                // calls.
                com.google.protobuf.w0_2<ExternalFile> parser = PARSER;
                if (parser == null) {
                    synchronized (ExternalFile.class) {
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
